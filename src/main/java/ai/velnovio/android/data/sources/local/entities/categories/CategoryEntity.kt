package ai.velnovio.android.data.sources.local.entities.categories

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.errorprone.annotations.Keep

@Keep
@Entity
data class CategoryEntity(
    @PrimaryKey(true)
    val categoryId: Long,
    val title: String,
    val description: String,
    val icon: String,
    val isFavorite: Boolean = false,
    val isVisibleToUser: Boolean = true
)
