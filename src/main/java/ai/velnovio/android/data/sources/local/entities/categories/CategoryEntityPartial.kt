package ai.velnovio.android.data.sources.local.entities.categories

import androidx.room.ColumnInfo

import com.google.errorprone.annotations.Keep

// Partial update of CategoryEntity; columns map onto the entity's own names.
@Keep
data class CategoryEntityPartial(
    val categoryId: Long,
    @ColumnInfo(name = "title")
    val categoryTitle: String,
    @ColumnInfo(name = "description")
    val categoryDescription: String,
    @ColumnInfo(name = "icon")
    val categoryIcon: String
)
