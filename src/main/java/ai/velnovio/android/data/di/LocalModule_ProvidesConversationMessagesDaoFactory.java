/*
 * Supplies ConversationMessagesDao for Dagger from a VelnovioDatabase. It holds the LocalModule
 * instance and a database provider. Each get() resolves the database first and then asks the
 * module for the DAO, so a failure while building the database surfaces here.
 */
package ai.velnovio.android.data.di;

import ai.velnovio.android.data.sources.local.VelnovioDatabase;
import ai.velnovio.android.data.sources.local.dao.ConversationMessagesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalModule_ProvidesConversationMessagesDaoFactory implements Factory<ConversationMessagesDao> {
  private final LocalModule module;

  private final Provider<VelnovioDatabase> databaseProvider;

  public LocalModule_ProvidesConversationMessagesDaoFactory(LocalModule module,
      Provider<VelnovioDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConversationMessagesDao get() {
    // The database provider is asked on every call. Whether that returns the same database each
    // time depends on how that provider is bound, not on this class.
    return providesConversationMessagesDao(module, databaseProvider.get());
  }

  public static LocalModule_ProvidesConversationMessagesDaoFactory create(LocalModule module,
      Provider<VelnovioDatabase> databaseProvider) {
    return new LocalModule_ProvidesConversationMessagesDaoFactory(module, databaseProvider);
  }

  public static ConversationMessagesDao providesConversationMessagesDao(LocalModule instance,
      VelnovioDatabase database) {
    // A null from the module becomes a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.providesConversationMessagesDao(database));
  }
}
