/*
 * Qualifier annotation for injecting the binding tagged DispatchersIO specifically.
 */
package ai.velnovio.android.data.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DispatchersIO
