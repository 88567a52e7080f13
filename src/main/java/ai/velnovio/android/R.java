package ai.velnovio.android;

public final class R {
  private R() {}

  public static final class color {
    public static final int ic_launcher_background = 0x7f05008b;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_launcher_background = 0x7f0700d9;

    public static final int ic_launcher_foreground = 0x7f0700da;

    private drawable() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_foreground = 0x7f0d0001;

    public static final int ic_launcher_round = 0x7f0d0002;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f10001e;

    public static final int app_update_success = 0x7f10001f;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f10003c;

    public static final int default_web_client_id = 0x7f10008a;

    public static final int gcm_defaultSenderId = 0x7f100109;

    public static final int google_api_key = 0x7f10010e;

    public static final int google_app_id = 0x7f10010f;

    public static final int google_crash_reporting_api_key = 0x7f100110;

    public static final int google_storage_bucket = 0x7f100111;

    public static final int project_id = 0x7f1001c3;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Velnovio = 0x7f110269;

    private style() {}
  }
}
