package ai.velnovio.android.home.screens.details.entities

/**
 * The header and the fields of a template's details screen.
 */
data class ProductDescriptionItemView(
    val id: Long,
    val icon: String,
    val title: String,
    val isPro: Boolean,
    val fields: List<FieldsItemView>,
)

/**
 * One input field of a template; the text typed into it replaces the placeholder of the
 * template's prompt that belongs to idx.
 */
data class FieldsItemView(
    val idx: Int,
    val name: String,
    val placeholderText: String,
    val characterLimit: Int,
)
