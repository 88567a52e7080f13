/*
 * Qualifier annotation, kept in class files, selecting ChatRetrofitApi-tagged bindings.
 */
package ai.velnovio.android.data.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ChatRetrofitApi
