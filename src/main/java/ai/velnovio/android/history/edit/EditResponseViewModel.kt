/*
 * A view model for editing one stored chat response: it loads the item by id into a screen state,
 * saves manual edits, deletes it, and regenerates it by streaming a new answer for a chosen
 * option. Streamed chunks build up in the saved state under "response_text". When the stream
 * closes, the gathered text is stored as a new history entry and chatResponseId switches to that
 * entry's id, so later loads, edits and deletes act on it. The selected option is also kept in
 * saved state and drives the selection flags of the options list.
 */
package ai.velnovio.android.history.edit

import ai.velnovio.android.common.ChatResponseHandler
import ai.velnovio.android.common.entities.HistoryItemView
import ai.velnovio.android.common.entities.mappers.HistoryItemMapper
import ai.velnovio.android.domain.entities.ChatResponseDTO
import ai.velnovio.android.domain.usecases.chat.AskChatUseCase
import ai.velnovio.android.domain.usecases.chat.NewPromptGenerateUseCase
import ai.velnovio.android.domain.usecases.chat.UpdateResponseUseCase
import ai.velnovio.android.domain.usecases.history.AddResponseToHistoryUseCase
import ai.velnovio.android.domain.usecases.history.DeleteHistoryUseCase
import ai.velnovio.android.domain.usecases.history.GetTemplateByHistory
import ai.velnovio.android.domain.usecases.history.HistoryItemUseCase
import ai.velnovio.android.history.edit.entities.RegenerateOptionItem
import ai.velnovio.android.ui.entities.ScreenState

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * chatResponseId is a var because saveNewResponse replaces it with the id of each newly added
 * history entry.
 */
class EditResponseViewModel @AssistedInject constructor(
    @Assisted private var chatResponseId: Long,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val updateResponseUseCase: UpdateResponseUseCase,
    private val getChatItemUseCase: HistoryItemUseCase,
    private val deleteChatItemUseCase: DeleteHistoryUseCase,
    private val historyItemMapper: HistoryItemMapper,
    private val newPromptGenerateUseCase: NewPromptGenerateUseCase,
    private val askPromptUseCase: AskChatUseCase,
    private val chatResponseHandler: ChatResponseHandler,
    private val regenerateOptionItemProvider: RegenerateOptionItemProvider,
    private val addResponseToHistoryUseCase: AddResponseToHistoryUseCase,
    private val getTemplateByHistory: GetTemplateByHistory,
) : ViewModel() {

    /**
     * Dagger assisted factory: the caller supplies the id and the saved state, and the other
     * dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            chatResponseId: Long,
            savedStateHandle: SavedStateHandle,
        ): EditResponseViewModel
    }

    /**
     * Starts as IsLoading until getItem finishes. The update paths only replace a Success state,
     * so an Error state stays until getItem runs again.
     */
    private val _historyItem: MutableStateFlow<ScreenState<HistoryItemView>> =
        MutableStateFlow(value = ScreenState.IsLoading)
    val historyScreenState: StateFlow<ScreenState<HistoryItemView>> = _historyItem.asStateFlow()

    /**
     * Set to true once the delete use case returns, and never reset.
     */
    private val _deleted = MutableStateFlow(false)
    val deleted = _deleted.asStateFlow()

    /**
     * Holds the streamed text of the current regeneration. It is empty before the stream starts
     * and is emptied again once the result has been saved.
     */
    val newGeneratedText = savedStateHandle.getStateFlow("response_text", "")

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val selectedOption =
        savedStateHandle.getStateFlow<String?>(key = "selected_option", initialValue = null)
    /**
     * flatMapLatest rebuilds the list each time the selected option changes, marking only items
     * whose text equals it; with null selected, none are marked. Lazily starts on the first
     * collector and then keeps running in viewModelScope.
     */
    val options: Flow<List<RegenerateOptionItem>> = selectedOption.flatMapLatest { option ->
        flow<List<RegenerateOptionItem>> {
            val options = regenerateOptionItemProvider().map { optionItem ->
                optionItem.copy(isSelected = optionItem.text == option)
            }
            emit(options)
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = emptyList(),
    )

    /**
     * The running regeneration, kept so a newer regeneration can cancel it.
     */
    private var job: Job? = null

    init {
        Timber.d("the response to edit is: %d", chatResponseId)
        getItem()
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels only the job's children; the job itself lives in viewModelScope, which the
        // lifecycle library cancels when the model is cleared.
        job?.cancelChildren()
        job = null
    }

    /**
     * Saves the edit under the current id, then reloads the item only if the screen is showing
     * Success.
     */
    fun onTextUpdated(newValue: String) {
        viewModelScope.launch {
            updateResponseUseCase(
                text = newValue,
                id = chatResponseId
            )
            _historyItem.update {
                when (val state = it) {
                    is ScreenState.Success -> {
                        // Mapped again from the store, so copy and share act on the text now saved.
                        ScreenState.Success(historyItemMapper(getChatItemUseCase(chatResponseId)))
                    }

                    else -> state
                }
            }
        }
    }

    fun onDeleteOutput() {
        viewModelScope.launch {
            deleteChatItemUseCase(chatResponseId)
            _deleted.value = true
        }
    }

    /**
     * The option is stored first so saveNewResponse can rebuild the same prompt later, and the
     * text is emptied so chunks accumulate from nothing.
     */
    fun onRegenerate(stringResource: String) {
        savedStateHandle["selected_option"] = stringResource
        savedStateHandle["response_text"] = ""
        // An active earlier regeneration is cancelled so two streams cannot append to the same
        // "response_text".
        if (job != null && job?.isActive == true) {
            job?.cancel(CancellationException("restarted"))
            job = null
        }

        job = viewModelScope.launch {
            try {
                _isLoading.value = true
                val newPrompt = newPromptGenerateUseCase(newCommand = stringResource, chatId = chatResponseId)
                val response = askPromptUseCase.askV3(newPrompt, 1)
                _isLoading.value = false
                // The response is passed with parseAndShowResponse as the handler for its stream
                // items.
                chatResponseHandler(response, ::parseAndShowResponse)
            } catch (e: CancellationException) {
                // Cancelled by a newer regeneration, which owns the loading flag and the state.
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                _isLoading.value = false
                // This Error can be replaced straight away by the finally block's reload if that
                // load succeeds.
                _historyItem.value = ScreenState.Error("cannot generate response", e)
            } finally {
                // Runs on success, failure and cancellation, reloading whichever id is current,
                // which is the new entry's id if a save completed.
                getItem()
            }
        }
        job?.start()
    }

    /**
     * Reads the accumulated text on each call, so each Content item extends the text saved by the
     * previous one.
     */
    private suspend fun parseAndShowResponse(item: ChatResponseDTO) {

        val oldText = savedStateHandle.get<String>(key = "response_text") ?: ""

        when (item) {
            ChatResponseDTO.DEFAULT -> return
            is ChatResponseDTO.Start -> Timber.d("started")
            is ChatResponseDTO.Content -> {
                delay(50)
                // For example, with "Hel" stored and a chunk "lo", the stored text becomes
                // "Hello".
                val data = oldText + item.content
                savedStateHandle["response_text"] = data
            }

            is ChatResponseDTO.Finish -> {
                Timber.d("finished")
            }

            is ChatResponseDTO.Closed -> {
                // The stream has ended, so the text gathered up to now is stored as a new history
                // response. Waiting for the save lets the reload in onRegenerate's finally read the
                // new entry rather than race it.
                updateCurrentItemWithNewText(oldText).join()
            }

            is ChatResponseDTO.Failed -> Timber.e(
                item.throwable,
                "failed to map response with: "
            )
        }
    }

    /**
     * Returns the launched Job so the caller can join it. The save runs in viewModelScope, not
     * under the regeneration job, so it is not a child of that job.
     */
    private fun updateCurrentItemWithNewText(newText: String) =
        viewModelScope.launch {
            try {
                saveNewResponse(newText)
                // Mapped again from the store before the streamed text is cleared, so the editor
                // opens on the new entry and copy and share act on it.
                val savedItem = historyItemMapper(getChatItemUseCase(chatResponseId))
                // Cleared only after the new entry has loaded, so the streamed text stays visible
                // until then.
                savedStateHandle["response_text"] = ""
                _historyItem.update {
                    when (val state = it) {
                        is ScreenState.Success -> {
                            ScreenState.Success(savedItem)
                        }

                        else -> state
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                // A failed save or load replaces any state with this Error.
                _historyItem.value = ScreenState.Error("cannot update item", e)
            }
        }

    /**
     * The prompt is rebuilt from the stored option, using an empty command if none is stored. The
     * template is looked up under the old id before chatResponseId is reassigned to the returned
     * id.
     */
    private suspend fun saveNewResponse(newText: String) {
        val selectedOption = savedStateHandle.get<String>(key = "selected_option") ?: ""
        val newPrompt =
            newPromptGenerateUseCase(newCommand = selectedOption, chatId = chatResponseId)
        val templateId = getTemplateByHistory(chatResponseId)
        chatResponseId = addResponseToHistoryUseCase(newText, templateId, newPrompt)
    }

    /**
     * Loads whatever id is current at launch time, and turns any failure into an Error state.
     */
    private fun getItem() {
        viewModelScope.launch {
            try {
                val chatItemDto = getChatItemUseCase(chatResponseId)
                _historyItem.value = ScreenState.Success(historyItemMapper(chatItemDto))
            } catch (e: Exception) {
                Timber.e(e)
                _historyItem.value = ScreenState.Error("cannot get history item", e)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * Wraps the assisted factory in a ViewModelProvider.Factory whose unchecked cast ignores
         * modelClass. The default SavedStateHandle starts empty, so the option and text start as
         * null and "".
         */
        fun provideFactory(
            assistedFactory: Factory,
            chatResponseId: Long,
            savedStateHandle: SavedStateHandle = SavedStateHandle(),
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(
                    chatResponseId = chatResponseId,
                    savedStateHandle = savedStateHandle,
                ) as T
            }
        }
    }
}
