/*
 * Marker annotation kept only in source and discarded at compile time.
 */
package ai.velnovio.android.domain.entities

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class MessageUserRole
