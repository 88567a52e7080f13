package ai.velnovio.android.data.sources.local.entities.categories

import androidx.room.ColumnInfo

import com.google.errorprone.annotations.Keep

// Partial update of CategoryEntity; columns map onto the entity's own column names.
@Keep
data class CategoryEntityPartial(
    val categoryId: Long,
    @ColumnInfo(name = "categoryTitle")
    val categoryTitle: String,
    @ColumnInfo(name = "categoryDescription")
    val categoryDescription: String,
    @ColumnInfo(name = "categoryIcon")
    val categoryIcon: String
)
