package ai.velnovio.android.tools.analytics.adjust;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "ai.velnovio.android.tools.analytics.adjust";

  public static final String BUILD_TYPE = "release";

  public static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
}
