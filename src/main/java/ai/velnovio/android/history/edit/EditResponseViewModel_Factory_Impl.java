/*
 * Adapts EditResponseViewModel_Factory to the EditResponseViewModel.Factory interface, so callers
 * supply only the response id and the SavedStateHandle.
 */
package ai.velnovio.android.history.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditResponseViewModel_Factory_Impl implements EditResponseViewModel.Factory {
  private final EditResponseViewModel_Factory delegateFactory;

  EditResponseViewModel_Factory_Impl(EditResponseViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditResponseViewModel create(long chatResponseId, SavedStateHandle savedStateHandle) {
    // Forwards both arguments unchanged, and all dependency lookup happens in the delegate's get.
    return delegateFactory.get(chatResponseId, savedStateHandle);
  }

  public static Provider<EditResponseViewModel.Factory> create(
      EditResponseViewModel_Factory delegateFactory) {
    // Wraps one Impl in a provider that returns that same object on every get.
    return InstanceFactory.create(new EditResponseViewModel_Factory_Impl(delegateFactory));
  }
}
