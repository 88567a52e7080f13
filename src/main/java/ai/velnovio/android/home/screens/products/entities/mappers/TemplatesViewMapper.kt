/*
 * Turns a domain TemplateDTO into the TemplateItemView shown on screen by copying fields one to
 * one, except that the DTO's name becomes the title; its constructor takes no arguments.
 */
package ai.velnovio.android.home.screens.products.entities.mappers

import ai.velnovio.android.domain.entities.TemplateDTO
import ai.velnovio.android.home.screens.products.entities.TemplateItemView

import javax.inject.Inject

class TemplatesViewMapper @Inject constructor() {

    operator fun invoke(promptDTO: TemplateDTO): TemplateItemView {
        return TemplateItemView(
            icon = promptDTO.icon,
            title = promptDTO.name,
            description = promptDTO.description,
            id = promptDTO.id,
            isFavourite = promptDTO.isFavourite,
            isPro = promptDTO.isPro
        )
    }
}
