/*
 * Dagger qualifier, kept in class files through BINARY retention, for telling apart bindings of
 * one type.
 */
package ai.velnovio.android.data.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UsersCollection
