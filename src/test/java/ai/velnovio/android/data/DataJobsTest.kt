/*
 * Exercises the data layer without dependency injection: each field builds a real piece by hand
 * from the di module providers. Room and shared preferences come from the Robolectric context, and
 * the Retrofit clients are aimed at the local server BackendStandIn starts. Fields initialize in
 * declaration order, so standIn exists before chatsApi and the repositories that need it. Each
 * test drives use cases end to end and asserts on the fixed catalogue, answers and conversations
 * that server returns. After every test the database is closed and its static instance field
 * cleared.
 */
package ai.velnovio.android.data

import ai.velnovio.android.common.ChatResponseHandler
import ai.velnovio.android.common.ParserFactory
import ai.velnovio.android.data.di.BACKEND_BASE_URL_PROPERTY
import ai.velnovio.android.data.di.FirebaseModule
import ai.velnovio.android.data.di.LocalModule
import ai.velnovio.android.data.di.NetworkingModule
import ai.velnovio.android.data.mappers.ConversationMapper
import ai.velnovio.android.data.mappers.EntityToDTOMapper
import ai.velnovio.android.data.mappers.NetworkResponseToEntityMapper
import ai.velnovio.android.data.repositories.CategoriesRepositoryImpl
import ai.velnovio.android.data.repositories.ChatRepositoryImpl
import ai.velnovio.android.data.repositories.ConversationRepositoryImpl
import ai.velnovio.android.data.repositories.TemplatesRepositoryImpl
import ai.velnovio.android.data.repositories.UserInformationRepositoryImpl
import ai.velnovio.android.data.sources.local.LATEST_SYNC
import ai.velnovio.android.data.sources.local.SyncPreferencesProvider
import ai.velnovio.android.data.sources.local.VelnovioDatabase
import ai.velnovio.android.data.sources.local.entities.fields.FieldsEntity
import ai.velnovio.android.data.sources.local.sources.LocalCategoriesDataSource
import ai.velnovio.android.data.sources.local.sources.LocalChatDataSource
import ai.velnovio.android.data.sources.local.sources.LocalHistoryDataSource
import ai.velnovio.android.data.sources.local.sources.LocalTemplatesDataSource
import ai.velnovio.android.data.sources.remote.VelnovioApi
import ai.velnovio.android.data.sources.remote.entities.parser.ChatResponseParserV3
import ai.velnovio.android.data.sources.remote.entities.parser.ChatResponseParserV4
import ai.velnovio.android.domain.entities.ALL_ID
import ai.velnovio.android.domain.entities.ChatResponseDTO
import ai.velnovio.android.domain.entities.FAVOURITES_ID
import ai.velnovio.android.domain.entities.FREE_ID
import ai.velnovio.android.domain.entities.TemplateDTO
import ai.velnovio.android.domain.entities.TemplatesFilter
import ai.velnovio.android.domain.usecases.AppVersionProvider
import ai.velnovio.android.domain.usecases.auth.IsUserLoggedInUseCase
import ai.velnovio.android.domain.usecases.auth.LogoutUseCase
import ai.velnovio.android.domain.usecases.auth.SaveUserInformation
import ai.velnovio.android.domain.usecases.categories.FavouriteCategoryUseCase
import ai.velnovio.android.domain.usecases.categories.GetCategoriesUseCase
import ai.velnovio.android.domain.usecases.categories.GetHistoryByCategory
import ai.velnovio.android.domain.usecases.chat.AskChatUseCase
import ai.velnovio.android.domain.usecases.chat.DEFAULT_CONVERSATION_SELECTED
import ai.velnovio.android.domain.usecases.chat.DeleteConversationUseCase
import ai.velnovio.android.domain.usecases.chat.GeneratePromptUseCase
import ai.velnovio.android.domain.usecases.chat.GetAllConversationForParent
import ai.velnovio.android.domain.usecases.chat.GetAllConversationParents
import ai.velnovio.android.domain.usecases.chat.NewPromptGenerateUseCase
import ai.velnovio.android.domain.usecases.chat.SaveAnswerInDatabase
import ai.velnovio.android.domain.usecases.chat.SaveQuestionUseCase
import ai.velnovio.android.domain.usecases.chat.SyncConversationUseCase
import ai.velnovio.android.domain.usecases.chat.UpdateConversationNameUseCase
import ai.velnovio.android.domain.usecases.chat.UpdateResponseUseCase
import ai.velnovio.android.domain.usecases.history.AddResponseToHistoryUseCase
import ai.velnovio.android.domain.usecases.history.DeleteHistoryUseCase
import ai.velnovio.android.domain.usecases.history.GetAllHistoryByIds
import ai.velnovio.android.domain.usecases.history.GetTemplateByHistory
import ai.velnovio.android.domain.usecases.history.HistoryItemUseCase
import ai.velnovio.android.domain.usecases.onboarding.OnboardingUseCase
import ai.velnovio.android.domain.usecases.review.InAppReviewUseCase
import ai.velnovio.android.domain.usecases.subscriptions.SubscriptionUseCase
import ai.velnovio.android.domain.usecases.templates.FavoriteTemplate
import ai.velnovio.android.domain.usecases.templates.GetTemplates
import ai.velnovio.android.domain.usecases.templates.GetTemplatesByCategory
import ai.velnovio.stubs.backend.BackendStandIn
import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.google.firebase.auth.FirebaseAuth
import java.io.InputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The data jobs through the data/di providers, the real repositories and use cases, Room and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataJobsTest {

    /**
     * JUnit creates a new instance for every test, so start is called once per test and the
     * returned port forms the base URL.
     */
    private val standIn = "http://127.0.0.1:${BackendStandIn.start()}/"
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val local = LocalModule()
    private val prefs = local.providesSharedPreferences(context)
    private val db = local.providesDatabase(context)
    private val io = NetworkingModule.providesCoroutineDispatcherIO()
    private val moshi = NetworkingModule.provideMoshi()
    private val interceptors = setOf(
        NetworkingModule.provideInterceptor(),
        NetworkingModule.provideUserAgentInterceptor(AppVersionProvider(context)),
    )
    /**
     * The base URL property is set before the chat client is built, so its construction sees the
     * local server.
     */
    private val chatsApi = NetworkingModule.run {
        System.setProperty(BACKEND_BASE_URL_PROPERTY, standIn)
        providesChatsApi(providesRetrofitChat(provideClientVelnovio(), provideMoshiConverter(moshi), interceptors))
    }
    private val mapper = EntityToDTOMapper()
    private val templatesSource = LocalTemplatesDataSource(
        local.providesCategoriesDao(db), local.providesPromptsDao(db), local.providesFieldsDao(db),
        mapper, NetworkResponseToEntityMapper(),
    )
    private val categories = CategoriesRepositoryImpl(
        io, velnovioApi(), LocalCategoriesDataSource(local.providesCategoriesDao(db), mapper, NetworkResponseToEntityMapper()),
        SyncPreferencesProvider(prefs),
    )
    private val templates = templatesRepository(velnovioApi())
    private val chats = ChatRepositoryImpl(chatsApi, io, templatesSource, LocalHistoryDataSource(local.providesHistoryDao(db), mapper))
    private val conversations = ConversationRepositoryImpl(
        chatsApi,
        LocalChatDataSource(local.providesConversationMessagesDao(db), local.providesConversationsDao(db), ConversationMapper()),
        io,
    )
    private val handler = ChatResponseHandler(ParserFactory(ChatResponseParserV3(moshi), ChatResponseParserV4(moshi)))

    /**
     * Builds a prompts API for base, which defaults to the local server. Afterwards it restores
     * the property to standIn, so later builds are not left on a different base.
     */
    private fun velnovioApi(base: String = standIn): VelnovioApi = NetworkingModule.run {
        System.setProperty(BACKEND_BASE_URL_PROPERTY, base)
        providesPromptsApi(providesRetrofitVelnovio(provideClientVelnovio(), provideMoshiConverter(moshi), interceptors))
            .also { System.setProperty(BACKEND_BASE_URL_PROPERTY, standIn) }
    }

    /**
     * Every repository built here gets its own SyncPreferencesProvider over the same prefs, so
     * they all share one last-sync time.
     */
    private fun templatesRepository(api: VelnovioApi) = TemplatesRepositoryImpl(io, api, templatesSource, SyncPreferencesProvider(prefs))

    /**
     * Runs the handler over the stream and collects, in order, each ChatResponseDTO it passes to
     * the callback. These tests pass isChat false for askV3 streams and true for askV4 ones.
     */
    private suspend fun events(stream: InputStream, isChat: Boolean) =
        mutableListOf<ChatResponseDTO>().also { list -> handler(stream, { list += it }, isChat) }

    private fun List<TemplateDTO>.ids() = map { it.id }.toSet()

    /**
     * Clears the static field named instance by reflection, so a later providesDatabase call does
     * not find this closed database in that field.
     */
    @After
    fun closeDatabase() {
        db.close()
        VelnovioDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun catalogueSyncsCachesAndFilters() = runBlocking {
        val getCategories = GetCategoriesUseCase(categories, templates, context)
        // The first call fills the local catalogue from the server. The map then counts templates
        // per category: six under ALL_ID, three free, and two in category 1 (101 and 102).
        // Searching for blog finds only 101, and favouriting 102 makes it the only entry under
        // FAVOURITES_ID.
        getCategories(false)
        assertEquals(
            mapOf(ALL_ID to 6, FREE_ID to 3, 1L to 2, 2L to 2, 3L to 1, 4L to 2),
            getCategories(true).associate { it.id to it.numTemplates },
        )
        val byCategory = GetTemplatesByCategory(templates)
        assertEquals(6, byCategory(ALL_ID).size)
        assertEquals(setOf(101L, 102L), byCategory(1).ids())
        assertEquals(setOf(101L, 103L, 105L), byCategory(FREE_ID).ids())
        assertEquals(setOf(101L), GetTemplates(templates)(TemplatesFilter.Search("blog")).ids())
        FavoriteTemplate(templates)(102)
        assertEquals(setOf(102L), byCategory(FAVOURITES_ID).ids())
        FavouriteCategoryUseCase(categories)(1)
        assertTrue(categories.getCategory(1).isFavourite)

        // Synced less than a day ago: read from Room without the backend; a forced refresh needs it.
        val offline = templatesRepository(velnovioApi("http://127.0.0.1:1/"))
        // offline is built on a base where requests fail. Because it shares prefs with templates,
        // the earlier sync still counts for it.
        assertEquals(6, offline.getTemplates(false, TemplatesFilter.All).size)
        assertTrue(runCatching { offline.getTemplates(true, TemplatesFilter.All) }.isFailure)
        // Moving LATEST_SYNC to 25 hours ago, past one day, makes the cache stale, so even the
        // unforced read goes to the network and fails.
        prefs.edit().putLong(LATEST_SYNC, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25)).commit()
        assertTrue(runCatching { offline.getTemplates(false, TemplatesFilter.All) }.isFailure)

        // A forced refresh from the working server keeps the favourite flag set on 102 earlier,
        // orders its fields by idx and links it to categories 1 and 2.
        templates.getTemplates(true, TemplatesFilter.All)
        val refreshed = templates.getTemplateById(102)!!
        assertTrue(refreshed.isFavourite)
        assertEquals(listOf(1, 2), refreshed.fields.map { it.idx })
        assertEquals(setOf(1L, 2L), refreshed.categoryIds.toSet())

        // A field whose id is already stored is skipped: the insert returns -1.
        val fields = local.providesFieldsDao(db)
        val field = FieldsEntity(fieldId = 900, characterLimit = 10, idx = 1, name = "Topic", placeholderText = "")
        // Room rejects blocking DAO calls on the main thread, which is where runBlocking runs
        // under Robolectric, so the inserts run on Dispatchers.IO.
        withContext(Dispatchers.IO) {
            assertEquals(900L, fields.insert(field))
            assertEquals(-1L, fields.insert(field.copy(name = "Other")))
        }
    }

    @Test
    fun promptFillsPlaceholdersByFieldIdx() = runBlocking {
        templates.getTemplates(false, TemplatesFilter.All)
        val generate = GeneratePromptUseCase(templates)
        // Placeholders are filled by field idx, not by map order. Idx 1 (Hi) goes into the email
        // slot and idx 2 (friendly) into the tone, even though 2 is inserted first.
        assertEquals(
            "Write a reply to this email: Hi. Use a friendly tone.",
            generate(linkedMapOf(2 to "friendly", 1 to "Hi"), 102),
        )
        // With idx 1 absent, its slot becomes empty, leaving "email: .".
        assertEquals("Write a reply to this email: . Use a calm tone.", generate(mapOf(2 to "calm"), 102))
    }

    @Test
    fun v3AnswerStreamsInPiecesToFinish() = runBlocking {
        // askV3 echoes the question split over several Content events. Joined, they give the full
        // text, and the stream ends with Finish(0) followed by Closed.
        val events = events(AskChatUseCase(chats, conversations).askV3("Name a tea", 1), isChat = false)
        val pieces = events.filterIsInstance<ChatResponseDTO.Content>()
        assertTrue(pieces.size > 1)
        assertEquals("You asked: \"Name a tea\"", pieces.joinToString("") { it.content })
        assertEquals(listOf(ChatResponseDTO.Finish(0), ChatResponseDTO.Closed), events.takeLast(2))
        // An event line before the data line names the event; only the data is parsed.
        val named = "event: message\ndata: {\"messageId\":\"m1\",\"index\":0}\n\n".byteInputStream()
        assertEquals(listOf(ChatResponseDTO.Start("m1", 0)), events(named, isChat = true))
    }

    @Test
    fun historySavesReadsEditsPagesAndDeletes() = runBlocking {
        categories.getCategories(false)
        templates.getTemplates(false, TemplatesFilter.All)
        val add = AddResponseToHistoryUseCase(chats, templates)
        // Three answers are saved against template 102. Each call returns the new history id, kept
        // in ids in the order one, two, three.
        val ids = listOf("one", "two", "three").map { add(it, 102, "prompt $it") }
        val item = HistoryItemUseCase(chats)
        assertEquals(102L, GetTemplateByHistory(chats)(ids[1]))
        UpdateResponseUseCase(chats)("two, edited", ids[1])
        assertEquals("two, edited" to "prompt two", item(ids[1]).let { it.title to it.prompt })
        // The result is the second item's stored prompt plus the given word, separated by a blank:
        // prompt two shorter.
        assertEquals("prompt two shorter", NewPromptGenerateUseCase(chats)("shorter", ids[1]))

        val page = GetAllHistoryByIds(chats)
        // Pages hold two items, newest first: offset 0 gives three and the edited two, and offset
        // 2 gives one.
        assertEquals(listOf("three", "two, edited"), page(ids, 2, 0).map { it.title })
        assertEquals(listOf("one"), page(ids, 2, 2).map { it.title })
        // Template 102 belongs to categories 1 and 2, so the history for category 1 returns all
        // three items.
        assertEquals(ids.toSet(), GetHistoryByCategory(categories, chats)(1).map { it.id }.toSet())

        // Deleting the second item removes it from the item lookup, from category 2's history and
        // from template 102's own history list.
        DeleteHistoryUseCase(chats)(ids[1])
        assertNull(chats.getItemById(ids[1]))
        assertEquals(setOf(ids[0], ids[2]), GetHistoryByCategory(categories, chats)(2).map { it.id }.toSet())
        assertEquals(setOf(ids[0], ids[2]), templates.getTemplateById(102)!!.history.map { it.id }.toSet())
    }

    @Test
    fun conversationAsksTwiceSyncsRenamesAndDeletes() = runBlocking {
        val ask = AskChatUseCase(chats, conversations)
        // The first SaveQuestionUseCase call starts from DEFAULT_CONVERSATION_SELECTED, and its
        // returned id is used from then on. Each askV4 call passes the previous Start event's
        // messageId, null the first time, to chain the turns.
        var id = DEFAULT_CONVERSATION_SELECTED
        var last: String? = null
        for (question in listOf("What is tea?", "And coffee?")) {
            id = SaveQuestionUseCase(conversations)(id, question)
            val events = events(ask.askV4(question, last), isChat = true)
            last = (events.first() as ChatResponseDTO.Start).messageId
            val answer = events.filterIsInstance<ChatResponseDTO.Content>().joinToString("") { it.content }
            // The event just before Closed is Finish, whose finalText must equal the joined
            // Content pieces.
            assertEquals((events[events.size - 2] as ChatResponseDTO.Finish).finalText, answer)
            assertEquals(ChatResponseDTO.Closed, events.last())
            SaveAnswerInDatabase(conversations)(last, answer, id)
        }
        val messages = GetAllConversationForParent(conversations)(id)
        assertEquals(listOf("user", "assistant", "user", "assistant"), messages.map { it.role })
        // The fourth message is the server's answer to the second question.
        assertTrue(messages[3].text.contains("reply 2"))
        assertEquals(last, conversations.getConversationById(id)!!.lastMessageId)

        UpdateConversationNameUseCase(conversations)(id, "Drinks")
        // After renaming and syncing with the server, the message texts are unchanged. The single
        // conversation carries the new name, the first synced message id and the last messageId.
        SyncConversationUseCase(conversations)(id)
        val synced = GetAllConversationForParent(conversations)(id)
        assertEquals(messages.map { it.text }, synced.map { it.text })
        val conversation = GetAllConversationParents(conversations)().single()
        assertEquals(listOf("Drinks", synced.first().id, last), listOf(conversation.text, conversation.firstMessageId, conversation.lastMessageId))

        // Passing a message id deletes only that message: the last answer goes and three messages
        // stay. lastMessageId falls back to synced[1], the earlier assistant message, not the
        // trailing question.
        DeleteConversationUseCase(conversations)(id, synced.last().id)
        assertEquals(synced.take(3).map { it.id }, conversations.getMessagesInConversation(id).map { it.id })
        assertEquals(synced[1].id, conversations.getConversationById(id)!!.lastMessageId)
        // Without a message id, the whole conversation and its messages are deleted.
        DeleteConversationUseCase(conversations)(id)
        assertTrue(GetAllConversationParents(conversations)().isEmpty())
        assertTrue(conversations.getMessagesInConversation(id).isEmpty())
    }

    @Test
    fun signedInUserIsSavedToFirestore() = runBlocking {
        // The test starts signed out so the first check is false. It relies on parseResult with
        // RESULT_OK and no intent leaving a signed-in user.
        FirebaseAuth.getInstance().signOut()
        val firestore = FirebaseModule.providesFirestore()
        val users = UserInformationRepositoryImpl(
            FirebaseModule.providesFirebaseAuth(), io, FirebaseModule.providesUsersCollection(firestore),
        )
        assertFalse(IsUserLoggedInUseCase(users)())
        FirebaseAuthUIActivityResultContract().parseResult(Activity.RESULT_OK, null)
        assertTrue(IsUserLoggedInUseCase(users)())
        SaveUserInformation(users)()
        val user = users.getCurrentUser()!!
        // The users document keyed by the user id must hold exactly userId, email and name.
        // Reading result directly requires the get task to have completed by this point, since
        // Task.getResult throws otherwise.
        assertEquals(
            mapOf("userId" to user.id, "email" to user.email, "name" to user.name),
            firestore.collection("users").document(user.id).get().result.data,
        )
        LogoutUseCase(users)()
        assertFalse(IsUserLoggedInUseCase(users)())
    }

    @Test
    fun prefsFlagsGateReviewAndSubscription() = runBlocking {
        val onboarding = OnboardingUseCase(prefs)
        val review = InAppReviewUseCase(prefs, onboarding)
        // The review prompt is shown only after onboarding is completed and before setReviewDone
        // is called.
        assertFalse(review.shouldShowReview())
        onboarding.setOnboardingCompleted()
        assertTrue(review.shouldShowReview())
        review.setReviewDone()
        assertFalse(review.shouldShowReview())

        categories.getCategories(false)
        val subscription = SubscriptionUseCase(prefs, categories)
        assertFalse(subscription.hasSubscription())
        // Having a subscription hides the FREE_ID category from the category list, and clearing it
        // brings that category back.
        subscription.markHasSub(true)
        assertTrue(subscription.hasSubscription())
        assertFalse(FREE_ID in categories.getCategories(false).map { it.id })
        subscription.markHasSub(false)
        assertTrue(FREE_ID in categories.getCategories(false).map { it.id })
    }
}
