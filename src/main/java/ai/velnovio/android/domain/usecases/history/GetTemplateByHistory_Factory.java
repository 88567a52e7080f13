/*
 * Supplies GetTemplateByHistory to Dagger, built from a ChatRepository rather than a
 * TemplatesRepository. create stores the provider, get resolves it on each call, and newInstance
 * runs the constructor.
 */
package ai.velnovio.android.domain.usecases.history;

import ai.velnovio.android.domain.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTemplateByHistory_Factory implements Factory<GetTemplateByHistory> {
  private final Provider<ChatRepository> repositoryProvider;

  public GetTemplateByHistory_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTemplateByHistory get() {
    // Each call yields a separate GetTemplateByHistory instance.
    return newInstance(repositoryProvider.get());
  }

  public static GetTemplateByHistory_Factory create(Provider<ChatRepository> repositoryProvider) {
    return new GetTemplateByHistory_Factory(repositoryProvider);
  }

  public static GetTemplateByHistory newInstance(ChatRepository repository) {
    return new GetTemplateByHistory(repository);
  }
}
