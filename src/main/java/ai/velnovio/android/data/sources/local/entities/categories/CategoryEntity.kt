/*
 * Room entity for a category. The field names differ from the stored column names, so raw SQL must
 * use categoryTitle, categoryDescription, categoryIcon and categoryFavorite.
 */
package ai.velnovio.android.data.sources.local.entities.categories

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.errorprone.annotations.Keep

/**
 * With autoGenerate, an insert with categoryId 0 gets a fresh id from SQLite.
 */
@Keep
@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey(autoGenerate = true)
    val categoryId: Long,
    @ColumnInfo(name = "categoryTitle")
    val title: String,
    @ColumnInfo(name = "categoryDescription")
    val description: String,
    @ColumnInfo(name = "categoryIcon")
    val icon: String,
    @ColumnInfo(name = "categoryFavorite")
    val isFavorite: Boolean = false,
    val isVisibleToUser: Boolean = true
)
