/*
 * Exposes EditResponseViewModel's assisted factory from the activity component, so non-injected
 * code can fetch it through EntryPointAccessors.
 */
package ai.velnovio.android.history.di

import ai.velnovio.android.history.edit.EditResponseViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface ViewModelFactoryProvider {
    fun responseViewModel(): EditResponseViewModel.Factory
}
