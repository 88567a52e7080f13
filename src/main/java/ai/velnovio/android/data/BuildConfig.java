package ai.velnovio.android.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "ai.velnovio.android.data";

  public static final String BUILD_TYPE = "release";

  public static final long BUILD_TIMESTAMP = 1686729536339L;
}
