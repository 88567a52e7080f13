package ai.velnovio.android;

public interface VelnovioApplication_GeneratedInjector {
  /**
   * SingletonC implements this, so the application-wide component injects the application's
   * fields.
   */
  void injectVelnovioApplication(VelnovioApplication velnovioApplication);
}
