/*
 * Creates ViewModels that need a runtime id as well as injected dependencies. Each composable
 * resolves ViewModelFactoryProvider through the current Activity's Hilt component and asks it for
 * the matching assisted factory. It binds the id to that factory with provideFactory and then
 * passes the result to viewModel(), scoped to the given store owner.
 */
package ai.velnovio.android.home.di

import ai.velnovio.android.home.screens.details.TemplateDetailsViewModel
import ai.velnovio.android.home.screens.products.TemplatesViewModel
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.EntryPointAccessors

/**
 * Get AssistedInject ViewModel for screen
 */
@Composable
fun templatesViewModel(
    id: Long,
    viewModelStoreOwner: ViewModelStoreOwner,
): TemplatesViewModel {
    // The hard cast throws ClassCastException when the composition's context is not itself an
    // Activity.
    val context = LocalContext.current as Activity
    val viewModelFactory = EntryPointAccessors.fromActivity(
        context,
        ViewModelFactoryProvider::class.java,
    )
    val factory = TemplatesViewModel.provideFactory(viewModelFactory.templatesViewModel(), id)
    // If the owner's store already holds this ViewModel class, that instance is returned and the
    // new id is not used. Extras come from the owner's defaults when it provides them, otherwise
    // they are empty.
    return viewModel(
        TemplatesViewModel::class.java,
        viewModelStoreOwner,
        factory = factory,
        extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty,
    )
}

@Composable
fun templateDetailsViewModel(
    id: Long,
    viewModelStoreOwner: ViewModelStoreOwner,
): TemplateDetailsViewModel {
    val context = LocalContext.current as Activity
    val viewModelFactory = EntryPointAccessors.fromActivity(
        context,
        ViewModelFactoryProvider::class.java,
    )
    // descriptionViewModel() supplies the details factory, despite the difference in name.
    val factory = TemplateDetailsViewModel.provideFactory(viewModelFactory.descriptionViewModel(), id)
    return viewModel(
        TemplateDetailsViewModel::class.java,
        viewModelStoreOwner,
        factory = factory,
        extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty,
    )
}
