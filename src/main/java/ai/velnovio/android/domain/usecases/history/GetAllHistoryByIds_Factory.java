/*
 * Supplies GetAllHistoryByIds to Dagger from a ChatRepository provider. get resolves the
 * repository and forwards it to newInstance, which constructs the use case and can also be called
 * directly when a repository is already at hand.
 */
package ai.velnovio.android.domain.usecases.history;

import ai.velnovio.android.domain.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllHistoryByIds_Factory implements Factory<GetAllHistoryByIds> {
  private final Provider<ChatRepository> repositoryProvider;

  public GetAllHistoryByIds_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllHistoryByIds get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAllHistoryByIds_Factory create(Provider<ChatRepository> repositoryProvider) {
    return new GetAllHistoryByIds_Factory(repositoryProvider);
  }

  public static GetAllHistoryByIds newInstance(ChatRepository repository) {
    return new GetAllHistoryByIds(repository);
  }
}
