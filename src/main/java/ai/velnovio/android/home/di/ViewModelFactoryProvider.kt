/*
 * Hilt entry point in the Activity component that exposes the two assisted ViewModel factories.
 * Composables reach it through EntryPointAccessors.fromActivity because they cannot use
 * constructor injection.
 */
package ai.velnovio.android.home.di

import ai.velnovio.android.home.screens.details.TemplateDetailsViewModel
import ai.velnovio.android.home.screens.products.TemplatesViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Entrypoint for Hilt to provide specific componentEntryPoint
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ViewModelFactoryProvider {
    fun templatesViewModel(): TemplatesViewModel.Factory
    fun descriptionViewModel(): TemplateDetailsViewModel.Factory
}
