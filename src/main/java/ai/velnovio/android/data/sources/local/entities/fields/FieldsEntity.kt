package ai.velnovio.android.data.sources.local.entities.fields

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.errorprone.annotations.Keep

/**
 * fieldId falls back to 0; characterLimit and idx accept any Int, as nothing here checks their
 * range.
 */
@Keep
@Entity(tableName = "fields")
data class FieldsEntity(
    @PrimaryKey(autoGenerate = true)
    val fieldId: Long = 0,
    val characterLimit: Int,
    val idx: Int,
    val name: String,
    val placeholderText: String,
)
