package ai.velnovio.android.playStore;

public final class R {
  private R() {
  }
}
