package ai.velnovio.android.subscriptions;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_unlock_header_text = 2131165429;

    private drawable() {
    }
  }

  public static final class string {
    public static final int anual_text = 2131755037;

    public static final int basic_text_1 = 2131755043;

    public static final int basic_text_2 = 2131755044;

    public static final int get_off_text = 2131755276;

    public static final int get_plus_label = 2131755277;

    public static final int montly_text = 2131755342;

    public static final int off_text = 2131755410;

    public static final int plus_text_1 = 2131755450;

    public static final int plus_text_2 = 2131755451;

    public static final int plus_text_3 = 2131755452;

    public static final int plus_text_4 = 2131755453;

    public static final int plus_text_5 = 2131755454;

    public static final int plus_text_7 = 2131755455;

    public static final int purchase_button_success = 2131755460;

    public static final int purchases_success = 2131755461;

    public static final int purchases_success_title = 2131755462;

    public static final int subscription_subtitle_current_plan = 2131755484;

    public static final int subscription_title = 2131755485;

    public static final int subscription_title_basic = 2131755486;

    public static final int subscription_title_ending = 2131755487;

    public static final int subscription_title_plus = 2131755488;

    private string() {
    }
  }
}
