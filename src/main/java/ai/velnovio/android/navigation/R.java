package ai.velnovio.android.navigation;

public final class R {
  private R() {
  }
}
