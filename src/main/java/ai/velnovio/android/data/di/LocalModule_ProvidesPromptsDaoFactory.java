/*
 * Supplies TemplatesDao for Dagger through LocalModule.providesPromptsDao, fed with a
 * VelnovioDatabase. It holds the module instance and a database provider. Each get() resolves the
 * database and then delegates to the static method, which wiring code can also call directly.
 */
package ai.velnovio.android.data.di;

import ai.velnovio.android.data.sources.local.VelnovioDatabase;
import ai.velnovio.android.data.sources.local.dao.TemplatesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalModule_ProvidesPromptsDaoFactory implements Factory<TemplatesDao> {
  private final LocalModule module;

  private final Provider<VelnovioDatabase> databaseProvider;

  public LocalModule_ProvidesPromptsDaoFactory(LocalModule module,
      Provider<VelnovioDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TemplatesDao get() {
    // The bound type is TemplatesDao even though the method names say prompts, so injection sites
    // request TemplatesDao.
    return providesPromptsDao(module, databaseProvider.get());
  }

  public static LocalModule_ProvidesPromptsDaoFactory create(LocalModule module,
      Provider<VelnovioDatabase> databaseProvider) {
    return new LocalModule_ProvidesPromptsDaoFactory(module, databaseProvider);
  }

  public static TemplatesDao providesPromptsDao(LocalModule instance, VelnovioDatabase database) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPromptsDao(database));
  }
}
