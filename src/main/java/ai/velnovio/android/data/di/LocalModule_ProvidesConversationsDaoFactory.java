/*
 * Supplies the ConversationDao type for Dagger through LocalModule.providesConversationsDao. It
 * holds the module instance and a VelnovioDatabase provider. get() resolves the database, then
 * delegates to the static method, which also serves callers that already have both objects.
 */
package ai.velnovio.android.data.di;

import ai.velnovio.android.data.sources.local.VelnovioDatabase;
import ai.velnovio.android.data.sources.local.dao.ConversationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalModule_ProvidesConversationsDaoFactory implements Factory<ConversationDao> {
  private final LocalModule module;

  private final Provider<VelnovioDatabase> databaseProvider;

  public LocalModule_ProvidesConversationsDaoFactory(LocalModule module,
      Provider<VelnovioDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConversationDao get() {
    // Resolving the database happens before the module call, so the module method always receives
    // an already-built database.
    return providesConversationsDao(module, databaseProvider.get());
  }

  public static LocalModule_ProvidesConversationsDaoFactory create(LocalModule module,
      Provider<VelnovioDatabase> databaseProvider) {
    return new LocalModule_ProvidesConversationsDaoFactory(module, databaseProvider);
  }

  public static ConversationDao providesConversationsDao(LocalModule instance,
      VelnovioDatabase database) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConversationsDao(database));
  }
}
