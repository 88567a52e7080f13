/*
 * Binds each domain repository interface, and two chat response parsers, to its data-layer
 * implementation in the singleton Hilt component. The methods are abstract @Binds declarations
 * with no body, so Dagger supplies each implementation from its own binding and hands it out
 * wherever the interface type is requested.
 */
package ai.velnovio.android.data.di

import ai.velnovio.android.data.repositories.CategoriesRepositoryImpl
import ai.velnovio.android.data.repositories.ChatRepositoryImpl
import ai.velnovio.android.data.repositories.ConversationRepositoryImpl
import ai.velnovio.android.data.repositories.TemplatesRepositoryImpl
import ai.velnovio.android.data.repositories.UserInformationRepositoryImpl
import ai.velnovio.android.data.sources.remote.entities.parser.ChatResponseParserV3
import ai.velnovio.android.data.sources.remote.entities.parser.ChatResponseParserV4
import ai.velnovio.android.domain.repositories.CategoriesRepository
import ai.velnovio.android.domain.repositories.ChatRepository
import ai.velnovio.android.domain.repositories.ConversationRepository
import ai.velnovio.android.domain.repositories.ResponseParser
import ai.velnovio.android.domain.repositories.TemplatesRepository
import ai.velnovio.android.domain.repositories.UserInformationRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    @Binds
    abstract fun bindsConversationRepo(
        conversationRepositoryImpl: ConversationRepositoryImpl
    ): ConversationRepository

    @Binds
    abstract fun bindsCategoriesRepo(
        categoriesRepositoryImpl: CategoriesRepositoryImpl
    ): CategoriesRepository

    @Binds
    internal abstract fun bindsTemplatesRepo(
        templatesRepository: TemplatesRepositoryImpl
    ): TemplatesRepository

    @Binds
    abstract fun bindUserRepo(
        userInformationRepositoryImpl: UserInformationRepositoryImpl
    ): UserInformationRepository

    @Binds
    abstract fun bindsChatRepo(
        chatRepositoryImpl: ChatRepositoryImpl
    ): ChatRepository

    /**
     * Both parsers bind the same ResponseParser type, so only the ChatParserV3 and ChatParserV4
     * qualifiers keep them apart; an injection site must name one, and dropping either qualifier
     * would leave Dagger with a duplicate binding.
     */
    @Binds
    @ChatParserV3
    abstract fun bindsParserV3(
        chatResponseParserV3: ChatResponseParserV3
    ): ResponseParser

    @Binds
    @ChatParserV4
    abstract fun bindsParserV4(
        chatResponseParserV4: ChatResponseParserV4
    ): ResponseParser
}
