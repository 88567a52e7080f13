/*
 * Adapts TemplateDetailsViewModel_Factory to the TemplateDetailsViewModel.Factory interface by
 * forwarding create(productId, savedStateHandle) straight to the delegate's get.
 */
package ai.velnovio.android.home.screens.details;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TemplateDetailsViewModel_Factory_Impl implements TemplateDetailsViewModel.Factory {
  private final TemplateDetailsViewModel_Factory delegateFactory;

  TemplateDetailsViewModel_Factory_Impl(TemplateDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TemplateDetailsViewModel create(long productId, SavedStateHandle savedStateHandle) {
    return delegateFactory.get(productId,savedStateHandle);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the returned provider hands back that same adapter
   * on every get. The constructor is package-private, which leaves this as the way to obtain one
   * from other packages.
   */
  public static Provider<TemplateDetailsViewModel.Factory> create(
      TemplateDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TemplateDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
