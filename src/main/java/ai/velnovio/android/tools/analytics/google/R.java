package ai.velnovio.android.tools.analytics.google;

public final class R {
  private R() {
  }
}
