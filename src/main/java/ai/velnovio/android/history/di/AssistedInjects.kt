/*
 * Builds an EditResponseViewModel for one id from a composable. Hilt's activity entry point yields
 * the assisted factory, which is given the id and then passed to viewModel to be stored in the
 * given owner.
 */
package ai.velnovio.android.history.di

import ai.velnovio.android.history.edit.EditResponseViewModel
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.EntryPointAccessors

@Composable
fun responseViewModel(id: Long, viewModelStoreOwner: ViewModelStoreOwner): EditResponseViewModel {
    // The composition's context must be an Activity, or this cast throws.
    val factoryProvider = EntryPointAccessors.fromActivity(
        LocalContext.current as Activity, ViewModelFactoryProvider::class.java
    )
    val factory = EditResponseViewModel.provideFactory(
        factoryProvider.responseViewModel(), id
    )

    return viewModel(
        modelClass = EditResponseViewModel::class.java,
        viewModelStoreOwner = viewModelStoreOwner,
        factory = factory
    )
}
