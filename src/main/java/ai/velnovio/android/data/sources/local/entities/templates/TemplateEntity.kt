/*
 * Defines the templates table, one row per template, keyed by an id the caller supplies.
 */
package ai.velnovio.android.data.sources.local.entities.templates

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.errorprone.annotations.Keep

/**
 * templateId has no autoGenerate, so every insert must carry its own unique id. The prefixed
 * column names match TemplateEntityPartial's properties, and isFavorite defaults to false when
 * omitted.
 */
@Keep
@Entity(tableName = "templates")
data class TemplateEntity(
    @PrimaryKey
    val templateId: Long,
    @ColumnInfo(name = "templateDescription")
    val description: String,
    @ColumnInfo(name = "templateIcon")
    val icon: String,
    @ColumnInfo(name = "templateName")
    val name: String,
    @ColumnInfo(name = "templatePromptText")
    val promptText: String,
    @ColumnInfo(name = "templateIsPro")
    val isPro: Boolean,
    @ColumnInfo(name = "templateFavorite")
    val isFavorite: Boolean = false,
)
