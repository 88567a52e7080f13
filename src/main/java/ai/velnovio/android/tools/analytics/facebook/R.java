package ai.velnovio.android.tools.analytics.facebook;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int facebook_app_id = 2131755167;

    public static final int facebook_application_id = 2131755168;

    public static final int facebook_client_token = 2131755169;

    private string() {
    }
  }
}
