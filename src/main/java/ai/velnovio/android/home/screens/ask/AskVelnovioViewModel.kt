/*
 * Drives a chat screen: it holds the conversation list and the open conversation's messages as
 * state flows, sends questions or regenerate requests, and streams each answer into the
 * saved-state handle. A question is shown at once and saved, which creates the conversation if
 * none is selected, then sent with lastMessageId. Each streamed item goes through parseResponse:
 * Start sets lastMessageId, Content appends text, and Finish or Failed saves the answer and
 * reloads from storage. The selection and the live answer sit in the saved-state handle, and
 * fabState derives the Stop or Regenerate button from them.
 */
package ai.velnovio.android.home.screens.ask

import ai.velnovio.android.common.ChatResponseHandler
import ai.velnovio.android.domain.entities.ChatResponseDTO
import ai.velnovio.android.domain.usecases.chat.AskChatUseCase
import ai.velnovio.android.domain.usecases.chat.DeleteConversationUseCase
import ai.velnovio.android.domain.usecases.chat.GetAllConversationForParent
import ai.velnovio.android.domain.usecases.chat.GetAllConversationParents
import ai.velnovio.android.domain.usecases.chat.SaveAnswerInDatabase
import ai.velnovio.android.domain.usecases.chat.SaveQuestionUseCase
import ai.velnovio.android.domain.usecases.chat.SaveRegeneratedResponseUseCase
import ai.velnovio.android.domain.usecases.chat.UpdateConversationNameUseCase
import ai.velnovio.android.home.screens.ask.entities.AskVelnovioFabState
import ai.velnovio.android.home.screens.ask.entities.AskVelnovioPageTitle
import ai.velnovio.android.home.screens.ask.entities.ConversationItem
import ai.velnovio.android.home.screens.ask.entities.MessageItem
import ai.velnovio.android.home.screens.ask.entities.mappers.ConversationItemMapper
import ai.velnovio.android.home.screens.ask.entities.mappers.MessageItemMapper
import ai.velnovio.android.home.screens.utils.AndroidTTS
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper
import ai.velnovio.android.tools.analytics.common.EventLog
import ai.velnovio.android.ui.ext.timestampRelative

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.UUID
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * These names mark which kind of request currentJob runs, so stopGeneratingResponse can pick the
 * matching save steps for a cancelled job.
 */
private const val ASK_COROUTINE_NAME = "ask"

private const val REGENERATE_COROUTINE_NAME = "regenerate"

private const val SELECTED_CONVERSATION = "selected_conversation"

private const val LAST_RESPONSE = "current_response"

@HiltViewModel
class AskVelnovioViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val askVelnovioPageTitle: AskVelnovioPageTitle,
    private val askChatUseCase: AskChatUseCase,
    private val chatResponseHandler: ChatResponseHandler,
    private val getAllConversationParents: GetAllConversationParents,
    private val conversationItemMapper: ConversationItemMapper,
    private val conversationByParentId: GetAllConversationForParent,
    private val messageItemMapper: MessageItemMapper,
    private val saveQuestionUseCase: SaveQuestionUseCase,
    private val saveAnswerInDatabase: SaveAnswerInDatabase,
    private val deleteConversationUseCase: DeleteConversationUseCase,
    private val updateConversationNameUseCase: UpdateConversationNameUseCase,
    private val androidTTS: AndroidTTS,
    private val saveRegeneratedResponseUseCase: SaveRegeneratedResponseUseCase,
    private val analyticsWrapper: AnalyticsWrapper,
) : ViewModel() {
    /**
     * Set just before an ask or regenerate job is launched; only stopGeneratingResponse reads it
     * and clears it.
     */
    private var coroutineContextName: CoroutineName? = null
    /**
     * The last launched ask or regenerate job. Only stopGeneratingResponse sets it back to null.
     */
    private var currentJob: Job? = null
    internal val _conversations = MutableStateFlow<List<ConversationItem>>(mutableListOf())
    /**
     * Every change assigns a new list instead of mutating this one in place, because a state flow
     * emits only when the value changes.
     */
    private val _conversationMessages = MutableStateFlow<MutableList<MessageItem>>(mutableListOf())
    private val _isGenerating = MutableStateFlow(false)
    private val _isLoading = MutableStateFlow(false)
    /**
     * The id of the conversation's latest message, sent with each question so the answer follows
     * it. It is set by a Start event or read from the conversation's stored record.
     */
    private var lastMessageId: String? = null

    val conversationMessages: StateFlow<List<MessageItem>> = _conversationMessages.asStateFlow()

    val isGenerating = _isGenerating.asStateFlow()

    /**
     * Text of the answer streamed so far, or null when none is live. Keeping it in the handle lets
     * a partial answer survive recreation of the view model.
     */
    val latestResponse =
        savedStateHandle.getStateFlow(KEY_CURRENT_RESPONSE, null as String?)

    val conversations = _conversations.asStateFlow()
    val isLoadingConversation = _isLoading.asStateFlow()
    /**
     * Id of the open conversation. -1 means an unsaved new conversation, which gets its id when
     * the first question is saved.
     */
    var selectedConversation =
        savedStateHandle.getStateFlow(KEY_SELECTED_CONVERSATION, -1L)

    /**
     * The title is computed only when the selection changes, using the conversation list as it is
     * at that moment. A later list change alone gives no new title.
     */
    val pageTitle = selectedConversation
        .flatMapLatest {
            flow { emit(askVelnovioPageTitle(_conversations.value, it)) }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    val isPlaying = androidTTS.isPlaying

    init {
        // Loads the sidebar list and, if a selection was restored from the handle, that
        // conversation's messages.
        getAllConversations()
        getMessagesInCurrentConversation()
    }

    private fun getMessagesInCurrentConversation() {
        // Reads the selection directly from the handle. After deleting the open conversation this
        // gives -1, which empties the list at once without a database call.
        val vmSelectedConversation =
            savedStateHandle.get<Long>(KEY_SELECTED_CONVERSATION) ?: -1

        if (vmSelectedConversation == -1L) {
            _conversationMessages.value = mutableListOf()
        } else {
            viewModelScope.launch {
                getAndShowLocalMessageForConversation(vmSelectedConversation)
            }
        }
    }

    private suspend fun getAndShowLocalMessageForConversation(conversation: Long) {
        // The use case is called with a selection id of -1 never; getMessagesInCurrentConversation
        // filters that case out.
        val localMessages = conversationByParentId(conversation)
        // A load overtaken by another selection (a stopped answer's reload) shows nothing.
        if (conversation != selectedConversation.value) return
        _conversationMessages.value = localMessages.map { message ->
            messageItemMapper(message) { onDeleteMessage(message.id) }
        }.toMutableList()

        // The open conversation must be among the stored parents, since first throws when no id
        // matches.
        lastMessageId = getAllConversationParents().first { it.id == selectedConversation.value }
            .lastMessageId
    }

    fun startStopTTS(text: String) {
        if (isPlaying.value) {
            // Stop TTS if it's currently playing
            androidTTS.stop()
        } else {
            // Start TTS if it's not playing
            androidTTS.speakOut(text)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the speech engine along with the view model.
        androidTTS.onCleared()
    }

    /**
     * Each mapped message carries this as its delete callback. The two-argument use case removes
     * one message from the open conversation, and the reload then shows the result.
     */
    internal fun onDeleteMessage(messageId: String) {
        viewModelScope.launch {
            deleteConversationUseCase(selectedConversation.value, messageId)
            getMessagesInCurrentConversation()
        }
    }

    private fun getAllConversations(clearResponse: Boolean = true) {
        viewModelScope.launch {
            val conversationParents = getAllConversationParents()

            // Clearing the live response also makes Regenerate eligible once the list ends in a
            // Response. A rename or delete keeps it, so an answer still streaming goes on.
            if (clearResponse) savedStateHandle[KEY_CURRENT_RESPONSE] = null
            _conversations.value =
                conversationParents.map { conversationItemMapper(it) }.toMutableList()
        }
    }

    fun onSubmit(askedQuestion: String) {
        // The prompt appears in the list before any storage or network work starts.
        _isLoading.value = true
        showAskedQuestionInTheUI(askedQuestion)
        coroutineContextName = CoroutineName(ASK_COROUTINE_NAME)
        currentJob = viewModelScope.launch {
            try {
                logEvent(askedQuestion)
                // Must run before the request: for a new conversation it stores the id that later
                // saves of the answer go to.
                saveAskedQuestion(askedQuestion)
                // Clears the previous answer's text so new chunks don't get appended to it.
                savedStateHandle[KEY_CURRENT_RESPONSE] = null

                val responseDTOs = askChatUseCase.askV4(askedQuestion, lastMessageId)
                // Loading ends once the stream exists; from here the Stop button shows until the
                // finally block.
                _isLoading.value = false
                _isGenerating.value = true
                // The handler passes each streamed item to parseResponse in turn.
                chatResponseHandler(
                    responseDTOs,
                    ::parseResponse,
                    isChat = true,
                )
            } catch (cancellationException: CancellationException) {
                // Cancellation only comes from stopGeneratingResponse, which runs the save steps
                // itself, so nothing is saved here.
                Timber.e(cancellationException)
            } catch (error: Exception) {
                Timber.e(error)
                // Saves whatever had streamed before the error and reloads the lists.
                postConversationSteps()
            } finally {
                // Resets both flags whatever the outcome, so the button doesn't stay on Stop or on
                // loading.
                _isLoading.value = false
                _isGenerating.value = false
            }
        }
    }

    private fun showAskedQuestionInTheUI(askedQuestion: String) {
        _conversationMessages.update { messages ->
            // A new list, so the state flow sees a change and emits it.
            val updatedList = messages.toMutableList()
            updatedList.add(
                MessageItem.Prompt(
                    UUID.randomUUID().toString(),
                    askedQuestion,
                    System.currentTimeMillis().timestampRelative()
                )
            )
            Timber.d("updatedList")
            updatedList
        }
    }

    private suspend fun saveAskedQuestion(askedQuestion: String) {
        // Gets the current selection, -1 for a new conversation, and returns the local
        // conversation id. For example, with -1 selected and 7 returned, the selection becomes 7
        // and the page title is recomputed.
        val localConversationId =
            saveQuestionUseCase.invoke(selectedConversationId = selectedConversation.value, question = askedQuestion)
        if (selectedConversation.value == -1L) {
            savedStateHandle[KEY_SELECTED_CONVERSATION] = localConversationId
        }
    }

    internal suspend fun parseResponse(responseDTOs: ChatResponseDTO) {
        // The accumulated text is read before the item is handled. Example: with "Hel" stored, a
        // Content of "lo" stores "Hello".
        val currentResponse = savedStateHandle.get<String>(KEY_CURRENT_RESPONSE) ?: ""
        if (responseDTOs == ChatResponseDTO.Closed) {
            Timber.d("closed")
            return
        }
        when (responseDTOs) {
            is ChatResponseDTO.Content -> {
                // Each chunk is appended only after a 50 ms pause.
                delay(50L)
                savedStateHandle[KEY_CURRENT_RESPONSE] = currentResponse + responseDTOs.content
            }

            is ChatResponseDTO.Failed -> {
                Timber.e(responseDTOs.throwable)
                postConversationSteps()
            }

            is ChatResponseDTO.Start -> {
                Timber.e("start: messageId ${responseDTOs.messageId}")
                // This id is used both to save the answer and as the parent for the next question.
                lastMessageId = responseDTOs.messageId
            }

            is ChatResponseDTO.Finish -> {
                Timber.d("finish")
                postConversationSteps()
            }

            else -> Unit
        }
    }

    internal suspend fun postConversationSteps() {
        // The answer is saved first. getAllConversations clears the live response from the handle,
        // which would leave nothing to save.
        saveLastMessageInDb()
        getAllConversations()
        getMessagesInCurrentConversation()
    }

    private suspend fun saveLastMessageInDb() {
        val lastMessage: String? = savedStateHandle.get<String>(KEY_CURRENT_RESPONSE)

        Timber.d("lastMessage is: %s, lastMessageId is: %s", lastMessage, lastMessageId)

        // Nothing is saved when either value is missing. For example, if the request is stopped
        // before any Start event arrives, no message id exists yet.
        if (!lastMessageId.isNullOrEmpty() && !lastMessage.isNullOrEmpty()) {
            saveAnswerInDatabase(
                messageId = lastMessageId!!,
                answer = lastMessage,
                selectedConversation = selectedConversation.value
            )
        }
    }

    fun onSelectedConversation(conversationId: Long) {
        viewModelScope.launch {
            // Any running request is stopped, and its answer saved, before the selection switches.
            if (currentJob != null)
                stopGeneratingResponse()?.join()

            savedStateHandle[KEY_SELECTED_CONVERSATION] = conversationId
            savedStateHandle[KEY_CURRENT_RESPONSE] = null
            getMessagesInCurrentConversation()
        }
    }

    fun newConversation() {
        // Resets to the unsaved state: the next question creates a fresh conversation, and with a
        // null lastMessageId it follows no earlier message.
        savedStateHandle[KEY_SELECTED_CONVERSATION] = -1L
        lastMessageId = null
        savedStateHandle[KEY_CURRENT_RESPONSE] = null
        _conversationMessages.value = mutableListOf()
    }

    internal fun stopGeneratingResponse(): Job? {
        // Returns null when no request is tracked, and the caller then has nothing to wait for.
        if (currentJob == null) return null
        // The name is kept in a local because the field is cleared below, before the new coroutine
        // reads it.
        val coroutineContextName = coroutineContextName?.name
        Timber.d("coroutineContext Name : %s", coroutineContextName)
        currentJob?.cancel()
        currentJob = null
        this.coroutineContextName = null
        _isGenerating.value = false
        // Runs in a fresh coroutine because `currentJob` is already cancelled and its own
        // post-steps never run. Returned, so a caller can wait for those steps.
        return viewModelScope.launch {
            // Finish the steps of the cancelled request
            when (coroutineContextName) {
                ASK_COROUTINE_NAME -> postConversationSteps()
                REGENERATE_COROUTINE_NAME -> postRegenerateSteps()
            }
        }
    }

    fun deleteConversation(toDeleteConversation: Long) {
        viewModelScope.launch {
            // The one-argument call removes the whole conversation.
            deleteConversationUseCase.invoke(toDeleteConversation)
            // The live response is kept here, so an answer streaming in another conversation is
            // not lost.
            getAllConversations(clearResponse = false)
            // The selection, and the answer the next question follows, are reset only if the
            // deleted conversation was the one open.
            if (selectedConversation.value == toDeleteConversation) {
                savedStateHandle[KEY_SELECTED_CONVERSATION] = -1L
                lastMessageId = null
            }

            // If the open conversation was deleted, the selection is now -1, and this empties the
            // shown messages.
            getMessagesInCurrentConversation()
        }
    }

    fun updateConversationName(toEditConversation: Long, conversationName: String) {
        viewModelScope.launch {
            updateConversationNameUseCase.invoke(toEditConversation, conversationName)
            // Only the sidebar list is reloaded. A rename leaves the open messages as they are.
            getAllConversations(clearResponse = false)
        }
    }

    internal fun onRegenerateAnswer() {
        _isLoading.value = true
        coroutineContextName = CoroutineName(REGENERATE_COROUTINE_NAME)
        currentJob = viewModelScope.launch {
            try {
                // Clears any leftover text so the regenerated answer starts empty, and so the
                // Regenerate button hides.
                savedStateHandle[KEY_CURRENT_RESPONSE] = null
                // Must run before the removal below while the list still holds the prompt, though
                // removing only drops answers and sources.
                val lastAskedQuestion = getTheLastAskedQuestion()
                removeLastAnswerFromConversation()
                _isLoading.value = true
                val responseDTOs = askChatUseCase.askV4(lastAskedQuestion, lastMessageId)
                _isLoading.value = false
                _isGenerating.value = true
                // The positional true fills the same isChat parameter that onSubmit passes by
                // name.
                chatResponseHandler.invoke(
                    responseDTOs,
                    ::parseResponseRegenerate,
                    true,
                )
            } catch (cancellationException: CancellationException) {
                Timber.e(cancellationException)
            } catch (error: Exception) {
                Timber.e(error)
                // Falls back to the regenerate save steps, which restore the stored answer if
                // nothing streamed.
                postRegenerateSteps()
            } finally {
                _isLoading.value = false
                _isGenerating.value = false
            }
        }
    }

    private fun getTheLastAskedQuestion(): String {
        // last() throws if the shown list holds no Prompt.
        return _conversationMessages.value.filterIsInstance<MessageItem.Prompt>()
            .last().text
    }

    private fun removeLastAnswerFromConversation() {
        _conversationMessages.update { messages ->
            val updatedList = messages.toMutableList()
            // Drops the latest Response and the latest Source by id. For example, with [p1, r1,
            // s1, p2, r2, s2] only r2 and s2 are removed. A missing Source is never looked up,
            // because the second test only runs for Source items.
            updatedList.removeIf {
                it is MessageItem.Response && it.id == updatedList.last { item ->
                    item is MessageItem.Response
                }.id ||
                        it is MessageItem.Source && it.id == updatedList.last { item ->
                    item is MessageItem.Source
                }.id
            }
            updatedList
        }
    }

    /**
     * Same handling as parseResponse, except that Finish and Failed replace the stored answer
     * instead of adding a new one.
     */
    internal suspend fun parseResponseRegenerate(responseDTOs: ChatResponseDTO) {
        val currentResponse = savedStateHandle.get<String>(KEY_CURRENT_RESPONSE) ?: ""
        if (responseDTOs == ChatResponseDTO.Closed) {
            Timber.d("closed")
            return
        }
        when (responseDTOs) {
            is ChatResponseDTO.Content -> {
                delay(50L)
                savedStateHandle[KEY_CURRENT_RESPONSE] = currentResponse + responseDTOs.content
            }

            is ChatResponseDTO.Failed -> {
                Timber.e(responseDTOs.throwable)
                postRegenerateSteps()
            }

            is ChatResponseDTO.Start -> {
                Timber.e("start: messageId ${responseDTOs.messageId}")
                lastMessageId = responseDTOs.messageId
            }

            is ChatResponseDTO.Finish -> {
                Timber.d("finish")
                postRegenerateSteps()
            }

            else -> Unit
        }
    }

    internal suspend fun postRegenerateSteps() {
        val lastMessage: String? = savedStateHandle.get<String>(KEY_CURRENT_RESPONSE)
        Timber.d("lastMessage is: %s, lastMessageId is: %s", lastMessage, lastMessageId)
        // With no new text or no message id, nothing is replaced. The reload brings back the
        // answer that removeLastAnswerFromConversation took off the screen.
        if (lastMessage.isNullOrEmpty()) {
            getMessagesInCurrentConversation()
            return
        }
        if (lastMessageId.isNullOrEmpty()) {
            getMessagesInCurrentConversation()
            return
        }

        // Overwrites the stored answer and moves the conversation's last message id to the new
        // one. Unlike postConversationSteps, the conversation list is not reloaded.
        saveRegeneratedResponseUseCase(
            newText = lastMessage,
            conversationId = selectedConversation.value,
            newLastMessageId = lastMessageId!!,
        )

        // Clearing the text lets the Regenerate button show again once the reloaded list ends in a
        // Response.
        savedStateHandle[KEY_CURRENT_RESPONSE] = null
        getMessagesInCurrentConversation()
    }

    private fun logEvent(prompt: String) {
        // Sends the prompt text itself as the event's value.
        analyticsWrapper.logEvent(
            event = EventLog.ChatGenerate(
                label = "Ask Velnovio",
                value = mapOf("prompt" to prompt),
            )
        )
    }

    /**
     * The checks run in order: loading hides the button, a stream under way shows Stop, and a list
     * ending in a Response with no live text shows Regenerate. For example, after Finish the
     * response is cleared and the reload ends with the answer, which gives Regenerate. While
     * streaming after a question, the last item is still the Prompt.
     */
    val fabState: Flow<AskVelnovioFabState?> = combine(
        latestResponse,
        _isGenerating,
        _conversationMessages,
        _isLoading,
    ) { response, isGenerating, messages, isLoading ->
        when {
            isLoading -> null
            isGenerating -> AskVelnovioFabState.StopGenerating(::stopGeneratingResponse)
            messages.lastOrNull() is MessageItem.Response && response == null -> AskVelnovioFabState.Regenerate(::onRegenerateAnswer)
            else -> null
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Saved-state keys for the selection and the live answer text. They are shared by the state
     * flows above and by every direct read or write of the handle.
     */
    companion object {
        private const val KEY_SELECTED_CONVERSATION =
            "selected_conversation"
        private const val KEY_CURRENT_RESPONSE =
            "current_response"
    }
}
