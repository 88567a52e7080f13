/*
 * Drives the template details screen. It loads a template by productId, keeps the user's field
 * edits and turns them into prompts. Each streamed answer is built up in savedStateHandle and then
 * stored as a history item. getAndShowTemplate is the shared refresh: the initial load, each
 * finished output, stops, failures and deletes all end by calling it, which republishes
 * screenState and the history ids that rebuild pagedHistory. Edits, output count, streamed text
 * and this session's items live in savedStateHandle, while the loading and generating flags are
 * in-memory flows that gate isButtonEnabled.
 */
package ai.velnovio.android.home.screens.details

import ai.velnovio.android.common.ChatResponseHandler
import ai.velnovio.android.common.entities.HistoryItemView
import ai.velnovio.android.common.entities.mappers.HistoryItemMapper
import ai.velnovio.android.common.utils.CategoriesPaginatedHistory
import ai.velnovio.android.domain.entities.ChatResponseDTO
import ai.velnovio.android.domain.entities.TemplateDTO
import ai.velnovio.android.domain.usecases.chat.AskChatUseCase
import ai.velnovio.android.domain.usecases.chat.GeneratePromptUseCase
import ai.velnovio.android.domain.usecases.history.AddResponseToHistoryUseCase
import ai.velnovio.android.domain.usecases.history.DeleteHistoryUseCase
import ai.velnovio.android.domain.usecases.history.GetAllHistoryByIds
import ai.velnovio.android.domain.usecases.history.HistoryItemUseCase
import ai.velnovio.android.domain.usecases.subscriptions.SubscriptionUseCase
import ai.velnovio.android.domain.usecases.templates.GetTemplateById
import ai.velnovio.android.home.screens.details.entities.ProductDescriptionMapper
import ai.velnovio.android.home.screens.details.entities.TemplateDetailsState
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper
import ai.velnovio.android.tools.analytics.common.EventLog
import ai.velnovio.android.ui.entities.ScreenState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keys into savedStateHandle for the field texts by index, the text streamed so far, the number of
 * outputs per generation and the history items saved during this session.
 */
private const val EDITS = "edits"
private const val LAST_RESPONSE = "current_response"
private const val OUTPUTS = "outputs_number"
private const val RESPONSES_IN_SESSION = "responses_in_session"

/**
 * productId and savedStateHandle are passed in through Factory at creation; the other dependencies
 * are injected.
 */
class TemplateDetailsViewModel @AssistedInject constructor(
    @Assisted private val productId: Long,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val productDescriptionMapper: ProductDescriptionMapper,
    private val getTemplateById: GetTemplateById,
    private val askPromptUseCase: AskChatUseCase,
    private val addResponseToHistoryUseCase: AddResponseToHistoryUseCase,
    internal val historyItemMapper: HistoryItemMapper,
    private val getChatItemUseCase: HistoryItemUseCase,
    private val generatePromptUseCase: GeneratePromptUseCase,
    private val deleteChatItemUseCase: DeleteHistoryUseCase,
    private val chatResponseHandler: ChatResponseHandler,
    private val subscriptionUseCase: SubscriptionUseCase,
    internal val getAllHistoryByIds: GetAllHistoryByIds,
    private val analyticsWrapper: AnalyticsWrapper,
) : ViewModel() {

    /**
     * The running generation, kept so stopGeneratingResponse can cancel it; null until the first
     * generation and again after a stop.
     */
    private var currentJob: Job? = null

    /**
     * Field texts keyed by field idx, changed only by onPromptWithIdChanged.
     */
    private var listOfEdits =
        savedStateHandle.getStateFlow<Map<Int, String>>(EDITS, emptyMap())
    /**
     * How many outputs one press of generate produces; starts at 1.
     */
    val numberOfOutputs =
        savedStateHandle.getStateFlow<Int>(
            OUTPUTS, 1,
        )
    /**
     * Text of the answer being streamed, grown chunk by chunk; null between answers.
     */
    val latestResponse =
        savedStateHandle.getStateFlow<String?>(LAST_RESPONSE, null)
    /**
     * Items saved during this session, in the order they were produced.
     */
    val responsesInSession =
        savedStateHandle.getStateFlow<List<HistoryItemView>>(
            RESPONSES_IN_SESSION, emptyList(),
        )

    /**
     * True while waiting for a request to return its stream, false once reading starts.
     */
    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _screenState = MutableStateFlow<ScreenState<TemplateDetailsState>>(
        ScreenState.IsLoading,
    )
    val screenState = _screenState.asStateFlow()

    /**
     * True while a stream is being read; together with isLoading it disables the generate button.
     */
    private val _isGenerating = MutableStateFlow(false)
    val isGenerating = _isGenerating.asStateFlow()

    val isButtonEnabled: Flow<Boolean> =
        combine(listOfEdits, _isGenerating, _isLoading, _screenState) { edits, isGeneratingValue, isLoadingValue, state ->
            // Generating needs the first field, which is the one with the lowest idx (the key of
            // its text in edits).
            val firstFieldIdx = (state as? ScreenState.Success)?.value?.productDescriptionItemView?.fields?.firstOrNull()?.idx
            // When screenState is not Success or there are no fields, the index is null, the
            // lookup gives null and the result is false; an Error state therefore always disables
            // the button.
            edits[firstFieldIdx]?.isNotEmpty() == true && !isGeneratingValue && !isLoadingValue
        }.stateIn(
            viewModelScope, SharingStarted.Lazily,
            false,
        )

    /**
     * Ids of the template's history entries, set by getAndShowTemplate.
     */
    private val chatIds = MutableStateFlow<List<Long>>(emptyList())

    /**
     * flatMapLatest drops the previous Pager whenever chatIds changes, so after each reload paging
     * restarts from the first 5 items of the new ids.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedHistory: Flow<PagingData<HistoryItemView>> =
        chatIds
            .flatMapLatest { ids ->
                val pagingConfig = PagingConfig(
                    pageSize = 5,
                    enablePlaceholders = false,
                    initialLoadSize = 5,
                )
                // A fresh source for each Pager, reading the given ids through getAllHistoryByIds.
                Pager(pagingConfig) {
                    CategoriesPaginatedHistory(getAllHistoryByIds, ids)
                }.flow
            }
            .map { it.map(historyItemMapper::invoke) }
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())
            .cachedIn(viewModelScope)

    /**
     * Loads the template as soon as the ViewModel is created.
     */
    init {
        getAndShowTemplate()
    }

    fun setNumberOfOutputs(number: Int) {
        savedStateHandle[OUTPUTS] = number
    }

    /**
     * Works on a copy and stores a new map, so the handle receives a distinct value; a repeated
     * idx overwrites its earlier text.
     */
    fun onPromptWithIdChanged(idx: Int, text: String) {
        val map = savedStateHandle.get<Map<Int, String>>(EDITS)?.toMutableMap() ?: mutableMapOf()
        map[idx] = text
        savedStateHandle[EDITS] = map
    }

    /**
     * Reads the edits and output count once, so changes made while generating do not affect this
     * run.
     */
    fun onGeneratePressed() {
        val map = savedStateHandle.get<Map<Int, String>>(EDITS) ?: emptyMap()
        var numberOfOutputsValue = numberOfOutputs.value
        currentJob = viewModelScope.launch {
            try {
                val prompt = generatePromptUseCase(map, productId)
                // The event is logged even when the output count is 0, although no request is sent
                // then.
                logEvent(prompt, numberOfOutputsValue)
                // Clears leftover text so the first stream starts from empty.
                savedStateHandle[LAST_RESPONSE] = null
                if (numberOfOutputsValue > 0) {
                    _isLoading.update { true }

                    var response: InputStream =
                        askPromptUseCase.askV3(prompt, 1)

                    // One request and streamed response per requested output
                    do {
                        // The request has returned its stream, so loading ends and generating
                        // begins.
                        _isLoading.update { false }
                        _isGenerating.update { true }
                        // Each parsed chunk goes to parseAndShowResponse; the loop moves on only
                        // after this call returns.
                        chatResponseHandler(response, ::parseAndShowResponse)
                        // Refreshes the template so the newly stored entry appears before the next
                        // output.
                        getAndShowTemplate()
                        // With 3 outputs the counter goes 3, 2, 1, 0: askV3 runs once before the
                        // loop and twice inside it, three requests in all.
                        numberOfOutputsValue--
                        if (numberOfOutputsValue > 0) {
                            _isLoading.update { true }
                            response = askPromptUseCase.askV3(prompt, 1)
                        }
                    } while (numberOfOutputsValue > 0)
                }
            } catch (e: CancellationException) {
                // Cancellation is only logged here; stopGeneratingResponse stores the partial text
                // itself.
                Timber.e(e)
            } catch (e: Exception) {
                Timber.e(e)
                // Other failures show Error, and the reload right after can replace it with
                // Success if the template still loads.
                _screenState.update { ScreenState.Error("error performing action", e) }
                getAndShowTemplate()
            } finally {
                // Runs after success, failure and cancel alike, so neither flag stays set.
                _isGenerating.update { false }
                _isLoading.update { false }
            }
        }
    }

    /**
     * The title comes only from a Success state and is empty otherwise.
     */
    private fun logEvent(prompt: String, numberOfOutputsValue: Int) {
        val eventLog = EventLog.ChatGenerateTemplate(
            (
                _screenState.value as?
                    ScreenState.Success<TemplateDetailsState>
                )?.value?.productDescriptionItemView?.title
                ?: "",
            mapOf("templateId" to productId, "prompt" to prompt, "outputs" to numberOfOutputsValue),
        )
        analyticsWrapper.logEvent(eventLog)
    }

    /**
     * Does nothing if no generation has been started.
     */
    fun stopGeneratingResponse() {
        currentJob ?: return
        viewModelScope.launch {
            // Cancels the job, then stores the text streamed so far (an empty string if none) as a
            // history item and reloads the template.
            currentJob!!.cancel()
            currentJob = null
            _isGenerating.update { false }
            val previousValues = savedStateHandle.get<String>(LAST_RESPONSE) ?: ""
            saveLastItemInDB(previousValues)
            getAndShowTemplate()
        }
    }

    /**
     * Callback for each chunk of a stream. Content is appended to LAST_RESPONSE; Closed and Failed
     * store the gathered text as a history item and clear it; Start and Finish are only logged.
     */
    internal suspend fun parseAndShowResponse(response: ChatResponseDTO) {
        val previousValues = savedStateHandle.get<String>(LAST_RESPONSE) ?: ""
        when (response) {
            is ChatResponseDTO.Content -> {
                // The DEFAULT content value is skipped and adds nothing to the text.
                if (response == ChatResponseDTO.DEFAULT) return
                // A short pause before each append, spacing out updates to latestResponse.
                delay(50L)
                savedStateHandle[LAST_RESPONSE] = previousValues + response.content
            }

            is ChatResponseDTO.Closed -> saveLastItemInDB(previousValues)
            is ChatResponseDTO.Failed -> {
                Timber.e(response.throwable, "failed to map response with: ")
                saveLastItemInDB(previousValues)
            }

            is ChatResponseDTO.Finish -> {
                Timber.d("finished")
            }

            is ChatResponseDTO.Start -> Timber.d("started")
        }
    }

    /**
     * Stores the text, appends it to this session's list, then clears LAST_RESPONSE so the next
     * answer starts empty.
     */
    private suspend fun saveLastItemInDB(previousValues: String) {
        val lastItemView = saveAndGetLastItem(previousValues)
        updateCurrentSessionList(lastItemView)
        savedStateHandle[LAST_RESPONSE] = null
    }

    private suspend fun saveAndGetLastItem(content: String): HistoryItemView {
        // The prompt is rebuilt from the current edits, not from the map read when generation
        // started.
        val generatedPrompt = generatePromptUseCase(listOfEdits.value, productId)
        val itemId = addResponseToHistoryUseCase(content, productId, generatedPrompt)
        // Reads the stored item back by the id the insert returned, so the view carries the stored
        // values.
        val dto = getChatItemUseCase(itemId)
        return historyItemMapper.invoke(dto)
    }

    /**
     * Stores a new list with the item added at the end instead of changing the saved one.
     */
    private fun updateCurrentSessionList(chatItem: HistoryItemView) {
        savedStateHandle[RESPONSES_IN_SESSION] =
            (savedStateHandle.get<List<HistoryItemView>>(RESPONSES_IN_SESSION) ?: emptyList()).toMutableList()
                .apply {
                    add(chatItem)
                }
    }

    /**
     * Loads the template and subscription flag, sets chatIds from its history and publishes
     * Success. Each call starts its own coroutine, so calls do not wait for one another.
     */
    private fun getAndShowTemplate() {
        viewModelScope.launch {
            try {
                // A missing template throws here and ends in the Error state below.
                val descriptionDTO: TemplateDTO = getTemplateById(productId)!!
                val hasSubscription: Boolean = subscriptionUseCase.hasSubscription()
                val description = productDescriptionMapper.invoke(descriptionDTO)
                // New ids make pagedHistory rebuild its Pager for the current history.
                chatIds.value = descriptionDTO.history.map { it.id }
                _screenState.update {
                    ScreenState.Success(
                        TemplateDetailsState(
                            description,
                            hasSubscription,
                        ),
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
                _screenState.update { ScreenState.Error("error showing template", e) }
            }
        }
    }

    /**
     * A null id is ignored. The template is reloaded whether or not the delete succeeded, so the
     * list follows the stored history.
     */
    fun onDeleteOutput(outputId: Long?) {
        outputId ?: return
        Timber.d("delete output $outputId")
        viewModelScope.launch {
            try {
                deleteChatItemUseCase(outputId, productId)
                removeFromCurrentSessionIfNeeded(outputId)
            } catch (e: Exception) {
                Timber.e(e)
                _screenState.update { ScreenState.Error("error deleting output", e) }
            } finally {
                getAndShowTemplate()
            }
        }
    }

    /**
     * Only items from this session are touched; an id that is not found leaves the list unchanged.
     */
    private fun removeFromCurrentSessionIfNeeded(outputId: Long) {
        val elements = savedStateHandle.get<List<HistoryItemView>>(RESPONSES_IN_SESSION) ?: emptyList()
        val mutableList = elements.toMutableList()
        val toDeleteItem = mutableList.find { it.id == outputId } ?: return
        Timber.d("to delete item is $toDeleteItem")
        mutableList.removeAt(mutableList.indexOf(toDeleteItem))
        Timber.d("session ${mutableList.map { it.id }}")
        savedStateHandle[RESPONSES_IN_SESSION] = mutableList
    }

    /**
     * Creates the ViewModel with the productId and savedStateHandle supplied at runtime.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            productId: Long,
            savedStateHandle: SavedStateHandle,
        ): TemplateDetailsViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory for ViewModelProvider; if no handle is passed, a new empty
         * SavedStateHandle is used, so all saved values start empty.
         */
        fun provideFactory(
            assistedFactory: Factory,
            productId: Long,
            savedStateHandle: SavedStateHandle = SavedStateHandle(),
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Whatever modelClass is requested, a TemplateDetailsViewModel is returned
                    // through an unchecked cast.
                    return assistedFactory.create(productId, savedStateHandle) as T
                }
            }
    }
}
