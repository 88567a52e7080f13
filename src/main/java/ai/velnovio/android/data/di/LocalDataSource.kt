/*
 * Qualifier annotation selecting the LocalDataSource-tagged binding at injection sites.
 */
package ai.velnovio.android.data.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LocalDataSource
