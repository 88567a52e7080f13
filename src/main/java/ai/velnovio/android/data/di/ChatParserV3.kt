/*
 * Dagger qualifier that tells apart injected bindings tagged ChatParserV3.
 */
package ai.velnovio.android.data.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ChatParserV3
