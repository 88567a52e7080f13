package ai.velnovio.android.tools.analytics.adjust

object AdjustEnvironment {
    /**
     * Passed as the environment argument of AdjustConfig in setup.
     */
    const val ENVIRONMENT = "production"
}
