package ai.velnovio.android.settings;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_discord = 2131165390;

    public static final int ic_faq = 2131165394;

    public static final int ic_instagram = 2131165399;

    public static final int ic_rate = 2131165414;

    public static final int ic_redeem = 2131165416;

    public static final int ic_report = 2131165418;

    public static final int ic_share = 2131165422;

    public static final int ic_subscription_management = 2131165427;

    public static final int ic_support = 2131165428;

    private drawable() {
    }
  }

  public static final class string {
    public static final int discord_app_title = 2131755152;

    public static final int faq = 2131755174;

    public static final int follow_us_online_title = 2131755179;

    public static final int instagram_app_title = 2131755291;

    public static final int logout_user = 2131755297;

    public static final int privacy_policy_label = 2131755456;

    public static final int rate_us = 2131755465;

    public static final int redeem = 2131755466;

    public static final int report_a_problem = 2131755468;

    public static final int settings_title = 2131755475;

    public static final int share_app = 2131755476;

    public static final int subscription_management = 2131755483;

    public static final int support = 2131755490;

    public static final int terms_label = 2131755494;

    public static final int upgrade_to_plus = 2131755509;

    private string() {
    }
  }
}
