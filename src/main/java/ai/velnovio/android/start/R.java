package ai.velnovio.android.start;

public final class R {
  private R() {
  }

  public static final class bool {
    public static final int hasWindowLightStatusBar = 2130968581;

    private bool() {
    }
  }

  public static final class color {
    public static final int background = 2131034141;

    private color() {
    }
  }

  public static final class drawable {
    public static final int ic_amazon_logo = 2131165379;

    public static final int ic_blog = 2131165382;

    public static final int ic_content_converts = 2131165387;

    public static final int ic_craigslist_logo = 2131165388;

    public static final int ic_create_multiple_languages = 2131165389;

    public static final int ic_ebay_logo = 2131165391;

    public static final int ic_etsy_logo = 2131165392;

    public static final int ic_expedia_logo = 2131165393;

    public static final int ic_fun = 2131165395;

    public static final int ic_generate_ideas = 2131165396;

    public static final int ic_groupon_logo = 2131165397;

    public static final int ic_increase_output = 2131165398;

    public static final int ic_marketing = 2131165406;

    public static final int ic_meta_logo = 2131165407;

    public static final int ic_oracle_logo = 2131165412;

    public static final int ic_rating = 2131165415;

    public static final int ic_remax_logo = 2131165417;

    public static final int ic_seo = 2131165421;

    public static final int ic_social_media_ads = 2131165423;

    public static final int ic_video_scripts = 2131165430;

    public static final int ic_wayfair_logo = 2131165431;

    public static final int ic_wish_logo = 2131165432;

    public static final int ic_write_professional = 2131165433;

    private drawable() {
    }
  }

  public static final class id {
    public static final int container_buttons = 2131230881;

    public static final int custom_anonymous_signin_button = 2131230897;

    public static final int custom_apple_signin_button = 2131230898;

    public static final int custom_email_signin_button = 2131230899;

    public static final int custom_fb_signin_button = 2131230900;

    public static final int custom_google_signin_button = 2131230901;

    public static final int custom_phone_number_signin_button = 2131230902;

    public static final int custom_tos_pp = 2131230903;

    public static final int image = 2131231002;

    public static final int items = 2131231015;

    private id() {
    }
  }

  public static final class layout {
    public static final int layout_firebase_auth = 2131427407;

    private layout() {
    }
  }

  public static final class string {
    public static final int error_logging_in = 2131755160;

    public static final int onboarding_blog_post_title = 2131755412;

    public static final int onboarding_button_finish_label = 2131755413;

    public static final int onboarding_button_next_label = 2131755414;

    public static final int onboarding_button_skip_label = 2131755415;

    public static final int onboarding_content_converts_subtitle = 2131755416;

    public static final int onboarding_content_converts_title = 2131755417;

    public static final int onboarding_create_languages_subtitle = 2131755418;

    public static final int onboarding_create_languages_title = 2131755419;

    public static final int onboarding_fun_title = 2131755420;

    public static final int onboarding_generate_ideas_subtitle = 2131755421;

    public static final int onboarding_generate_ideas_title = 2131755422;

    public static final int onboarding_increase_output_subtitle = 2131755423;

    public static final int onboarding_increase_output_title = 2131755424;

    public static final int onboarding_marketing_title = 2131755425;

    public static final int onboarding_professional_writing_subtitle = 2131755426;

    public static final int onboarding_professional_writing_title = 2131755427;

    public static final int onboarding_seo_title = 2131755428;

    public static final int onboarding_social_media_ads_title = 2131755429;

    public static final int onboarding_title_1 = 2131755430;

    public static final int onboarding_title_1_gradient = 2131755431;

    public static final int onboarding_title_2 = 2131755432;

    public static final int onboarding_title_2_end = 2131755433;

    public static final int onboarding_title_2_gradient = 2131755434;

    public static final int onboarding_title_3 = 2131755435;

    public static final int onboarding_title_3_gradient = 2131755436;

    public static final int onboarding_title_ending = 2131755437;

    public static final int onboarding_title_over = 2131755438;

    public static final int onboarding_trusted_by_title = 2131755439;

    public static final int onboarding_video_title = 2131755440;

    private string() {
    }
  }

  public static final class style {
    public static final int FirebaseUI = 2131820829;

    public static final int FirebaseUITheme = 2131820881;

    public static final int FirebaseUI_Button = 2131820833;

    public static final int FirebaseUI_TextInputLayout = 2131820870;

    public static final int UIAnonymousButton = 2131821348;

    public static final int UIAppleButton = 2131821349;

    public static final int UIEmailButton = 2131821350;

    public static final int UIFBButton = 2131821351;

    public static final int UIGoogleButton = 2131821352;

    public static final int UIPhoneButton = 2131821353;

    private style() {
    }
  }
}
