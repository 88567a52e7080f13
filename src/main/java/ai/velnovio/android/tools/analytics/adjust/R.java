package ai.velnovio.android.tools.analytics.adjust;

public final class R {
  private R() {
  }
}
