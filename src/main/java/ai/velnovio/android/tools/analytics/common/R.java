package ai.velnovio.android.tools.analytics.common;

public final class R {
  private R() {
  }
}
