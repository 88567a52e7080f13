/*
 * Bundles a template's details view with the subscription flag for one screen.
 */
package ai.velnovio.android.home.screens.details.entities

data class TemplateDetailsState(
    val productDescriptionItemView: ProductDescriptionItemView,
    val hasSubscription: Boolean,
)
