/*
 * Holds the current onboarding step in a SavedStateHandle under one key and derives the items to
 * show for it. The forward and back handlers read the stored step and write its neighbour, and the
 * step flow observes that key, so each write re-emits and the items list is rebuilt for the new
 * step.
 */
package ai.velnovio.android.start.onboarding

import ai.velnovio.android.domain.usecases.onboarding.OnboardingUseCase
import ai.velnovio.android.start.onboarding.providers.OnboardingItemProvider

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

private const val STEP = "step"

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val stateHandle: SavedStateHandle,
    private val onboardingUseCase: OnboardingUseCase,
) : ViewModel() {
    val step: Flow<OnboardingStep>

    val items: Flow<List<OnboardingItem>>

    init {
        // Starts at Step1 when nothing is saved under the key.
        step = stateHandle.getStateFlow<OnboardingStep>(STEP, OnboardingStep.Step1)

        // flatMapLatest drops the previous step's inner flow when the step changes, and stateIn
        // keeps the upstream running only while collected, starting from an empty list.
        items = step.flatMapLatest {
            flow<List<OnboardingItem>>() {
                // A null provider result yields an empty list instead of failing.
                emit(OnboardingItemProvider(it)?.provideStepItems() ?: emptyList())
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = listOf()
        )
    }

    fun onNavToNextStep() {
        val currentStep = stateHandle.get<OnboardingStep>(STEP)

        // Only Step1 to Step3 move forward; Completed, CloseApp or a missing value leave the state
        // unchanged.
        when (currentStep) {
            OnboardingStep.Step1 -> {
                stateHandle[STEP] = OnboardingStep.Step2
            }
            OnboardingStep.Step2 -> {
                stateHandle[STEP] = OnboardingStep.Step3
            }
            OnboardingStep.Step3 -> {
                onOnboardingFinished()
            }
            else -> {}
        }
    }

    fun onOnboardingFinished() {
        // Completion is recorded through the use case before Completed is written, so observers
        // never see Completed before the use case has been called.
        onboardingUseCase.setOnboardingCompleted()
        stateHandle[STEP] = OnboardingStep.Completed
    }

    fun onBackPressed() {
        when (stateHandle.get<OnboardingStep>(STEP)) {
            OnboardingStep.Step2 -> {
                stateHandle[STEP] = OnboardingStep.Step1
            }
            OnboardingStep.Step3 -> {
                stateHandle[STEP] = OnboardingStep.Step2
            }
            else -> {
                stateHandle[STEP] = OnboardingStep.CloseApp
            }
        }
    }
}
