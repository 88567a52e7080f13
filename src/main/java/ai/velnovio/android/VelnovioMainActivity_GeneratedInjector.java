/*
 * Injection hook for the main activity; ActivityC implements it.
 */
package ai.velnovio.android;

public interface VelnovioMainActivity_GeneratedInjector {
  void injectVelnovioMainActivity(VelnovioMainActivity velnovioMainActivity);
}
