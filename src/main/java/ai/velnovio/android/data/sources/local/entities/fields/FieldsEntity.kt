package ai.velnovio.android.data.sources.local.entities.fields

import com.google.errorprone.annotations.Keep

/**
 * fieldId falls back to 0; characterLimit and idx accept any Int, as nothing here checks their
 * range.
 */
@Keep
data class FieldsEntity(
    val fieldId: Long = 0,
    val characterLimit: Int,
    val idx: Int,
    val name: String,
    val placeholderText: String,
)
