/*
 * Builds AddResponseToHistoryUseCase for Dagger from two providers, one for ChatRepository and one
 * for TemplatesRepository. create wraps the providers once, and get is then called whenever an
 * instance is needed: it pulls both repositories and hands them to newInstance, which can also be
 * called directly when the repositories are already at hand.
 */
package ai.velnovio.android.domain.usecases.history;

import ai.velnovio.android.domain.repositories.ChatRepository;
import ai.velnovio.android.domain.repositories.TemplatesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddResponseToHistoryUseCase_Factory implements Factory<AddResponseToHistoryUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  public AddResponseToHistoryUseCase_Factory(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.templatesRepositoryProvider = templatesRepositoryProvider;
  }

  @Override
  public AddResponseToHistoryUseCase get() {
    // Both providers are asked on every call, so each get builds a new use case; whether the
    // repositories are shared depends on how their providers are bound.
    return newInstance(chatRepositoryProvider.get(), templatesRepositoryProvider.get());
  }

  public static AddResponseToHistoryUseCase_Factory create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<TemplatesRepository> templatesRepositoryProvider) {
    return new AddResponseToHistoryUseCase_Factory(chatRepositoryProvider, templatesRepositoryProvider);
  }

  public static AddResponseToHistoryUseCase newInstance(ChatRepository chatRepository,
      TemplatesRepository templatesRepository) {
    // Arguments go to the constructor in the same order as the providers, chat repository first.
    return new AddResponseToHistoryUseCase(chatRepository, templatesRepository);
  }
}
