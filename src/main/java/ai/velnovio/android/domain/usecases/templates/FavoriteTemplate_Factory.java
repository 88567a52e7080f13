/*
 * Supplies FavoriteTemplate to Dagger from a TemplatesRepository provider. get resolves the
 * repository and newInstance passes it to the constructor, which code holding a repository can
 * also call directly.
 */
package ai.velnovio.android.domain.usecases.templates;

import ai.velnovio.android.domain.repositories.TemplatesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteTemplate_Factory implements Factory<FavoriteTemplate> {
  private final Provider<TemplatesRepository> repositoryProvider;

  public FavoriteTemplate_Factory(Provider<TemplatesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoriteTemplate get() {
    // Builds a new FavoriteTemplate on every call.
    return newInstance(repositoryProvider.get());
  }

  public static FavoriteTemplate_Factory create(
      Provider<TemplatesRepository> repositoryProvider) {
    return new FavoriteTemplate_Factory(repositoryProvider);
  }

  public static FavoriteTemplate newInstance(TemplatesRepository repository) {
    return new FavoriteTemplate(repository);
  }
}
