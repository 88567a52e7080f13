/*
 * Implements TemplatesViewModel.Factory by passing create(categoryId) to the delegate's get. Its
 * static create wraps one adapter in an InstanceFactory, so every lookup through that provider
 * returns the same object.
 */
package ai.velnovio.android.home.screens.products;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TemplatesViewModel_Factory_Impl implements TemplatesViewModel.Factory {
  private final TemplatesViewModel_Factory delegateFactory;

  TemplatesViewModel_Factory_Impl(TemplatesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TemplatesViewModel create(long categoryId) {
    return delegateFactory.get(categoryId);
  }

  public static Provider<TemplatesViewModel.Factory> create(
      TemplatesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TemplatesViewModel_Factory_Impl(delegateFactory));
  }
}
