/*
 * Builds the settings screen state from the content provider and the app version, and exposes it
 * as a StateFlow that starts as loading. It also runs logout and signals completion through a
 * separate boolean flow. The content provider receives logout as its callback, so a logout action
 * in the list triggers the use case here.
 */
package ai.velnovio.android.settings

import ai.velnovio.android.domain.usecases.AppVersionProvider
import ai.velnovio.android.domain.usecases.auth.LogoutUseCase
import ai.velnovio.android.settings.entities.Setting
import ai.velnovio.android.settings.entities.SettingsScreenState
import ai.velnovio.android.settings.provider.SettingsScreenContentProvider
import ai.velnovio.android.ui.entities.ScreenState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val settingsScreenContentProvider: SettingsScreenContentProvider,
    private val appVersionProvider: AppVersionProvider,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {

    /**
     * With WhileSubscribed, the upstream stops when the last collector leaves and runs success()
     * again when a new one arrives.
     */
    val settingsScreenState: StateFlow<ScreenState<SettingsScreenState>> = flow {
        emit(success())
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            ScreenState.IsLoading
        )

    /**
     * Becomes true only after logoutUseCase returns and is never set back to false.
     */
    private val _loggedOut: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loggedOut: StateFlow<Boolean> = _loggedOut.asStateFlow()

    private fun success(): ScreenState<SettingsScreenState> {
        return try {
            val settings: List<Setting> = settingsScreenContentProvider(onLogout = ::logout)
            // The list is split by item type. first() throws if no Subscription is present, and
            // the catch turns that into an Error state, while the other groups may simply be
            // empty.
            ScreenState.Success(
                value = SettingsScreenState(
                    appVersion = appVersionProvider(),
                    subscriptions = settings.filterIsInstance<Setting.Subscription>().first(),
                    secondary = settings.filterIsInstance<Setting.SettingsAction>(),
                    social = settings.filterIsInstance<Setting.SocialMediaAction>(),
                    terms = settings.filterIsInstance<Setting.TermsPrivacy>()
                )
            )
        } catch (ex: Exception) {
            ScreenState.Error("error getting the settings content", ex)
        }
    }

    fun logout() {
        viewModelScope.launch {
            logoutUseCase()
            _loggedOut.value = true
        }
    }
}
