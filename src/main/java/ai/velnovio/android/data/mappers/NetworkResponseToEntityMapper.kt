/*
 * Converts server response objects for fields, templates and categories into local entities,
 * replacing each missing string with "" and missing flags or limits with false or 0. A missing id
 * is derived from the name with UUID.nameUUIDFromBytes, so the same name yields the same id on
 * every refresh. Each method catches any exception, logs it with Timber and returns null, so
 * callers receive null for entries that failed to map.
 */
package ai.velnovio.android.data.mappers

import ai.velnovio.android.data.sources.local.entities.categories.CategoryEntity
import ai.velnovio.android.data.sources.local.entities.fields.FieldsEntity
import ai.velnovio.android.data.sources.local.entities.templates.TemplateEntity
import ai.velnovio.android.data.sources.remote.entities.responses.CategoriesResponse
import ai.velnovio.android.data.sources.remote.entities.responses.FieldResponse
import ai.velnovio.android.data.sources.remote.entities.responses.PromptResponse
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class NetworkResponseToEntityMapper @Inject constructor() {

    /**
     * The fallback idx takes the upper 64 bits of the name-based UUID, and toInt keeps only their
     * low 32 bits, e.g. 0x0000000100000002 becomes 2, so distinct names can share an idx.
     */
    fun mapFieldResponseToFieldEntity(fieldResponse: FieldResponse): FieldsEntity? = try {
        FieldsEntity(
            idx = fieldResponse.idx
                ?: UUID
                    .nameUUIDFromBytes(fieldResponse.name?.toByteArray())
                    .mostSignificantBits.toInt(),
            characterLimit = fieldResponse.characterLimit ?: 0,
            name = fieldResponse.name ?: "",
            placeholderText = fieldResponse.placeholderText ?: "",
        )
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    fun mapResponseToEntity(promptResponse: PromptResponse): TemplateEntity? {
        return try {
            // Unlike the field idx, the fallback templateId keeps all 64 upper bits as a Long.
            TemplateEntity(
                description = promptResponse.description ?: "",
                icon = promptResponse.icon ?: "",
                name = promptResponse.name ?: "",
                promptText = promptResponse.promptText ?: "",
                isPro = promptResponse.isPro ?: false,
                templateId = promptResponse.id ?: UUID
                    .nameUUIDFromBytes(promptResponse.name?.toByteArray())
                    .mostSignificantBits
            )
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    fun mapCategoryResponseToEntity(categoriesResponse: CategoriesResponse): CategoryEntity? {
        return try {
            // The title is taken from the response's name; the id fallback works the same way as
            // for templates.
            CategoryEntity(
                categoryId = categoriesResponse.id ?: UUID
                    .nameUUIDFromBytes(categoriesResponse.name?.toByteArray())
                    .mostSignificantBits,
                title = categoriesResponse.name ?: "",
                icon = categoriesResponse.icon ?: "",
                description = categoriesResponse.description ?: ""
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
