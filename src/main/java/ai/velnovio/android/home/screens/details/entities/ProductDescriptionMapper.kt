/*
 * Turns a TemplateDTO into the ProductDescriptionItemView of the details screen. It copies id,
 * icon and the pro flag, uses name as the title, and maps each field into a FieldsItemView.
 */
package ai.velnovio.android.home.screens.details.entities

import ai.velnovio.android.domain.entities.TemplateDTO
import javax.inject.Inject

class ProductDescriptionMapper @Inject constructor() {

    /**
     * Fields are shown in the order of their idx.
     */
    operator fun invoke(templateDTO: TemplateDTO) = ProductDescriptionItemView(
        id = templateDTO.id,
        icon = templateDTO.icon,
        title = templateDTO.name,
        isPro = templateDTO.isPro,
        fields = templateDTO.fields
            .sortedBy { it.idx }
            .map {
                // sortedBy is stable, so fields with the same idx keep their original order; an
                // empty field list gives no fields.
                FieldsItemView(
                    idx = it.idx,
                    name = it.name,
                    placeholderText = it.placeholderText,
                    characterLimit = it.characterLimit,
                )
            },
    )
}
