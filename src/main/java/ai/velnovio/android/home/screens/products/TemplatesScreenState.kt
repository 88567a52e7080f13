package ai.velnovio.android.home.screens.products

import ai.velnovio.android.home.screens.products.entities.TemplateItemView

/**
 * A category's templates with the page title taken from the category; hasSubscription decides
 * whether pro templates are shown locked.
 */
data class TemplatesScreenState(
    val pageTitle: String = "",
    val listOfTemplates: List<TemplateItemView> = emptyList(),
    val hasSubscription: Boolean = false,
)
