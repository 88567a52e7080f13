/*
 * Supplies ConversationItemMapper with no dependencies. create() returns one shared factory from a
 * holder class, while each get() or newInstance() call builds a fresh mapper.
 */
package ai.velnovio.android.home.screens.ask.entities.mappers;

import dagger.internal.Factory;

public final class ConversationItemMapper_Factory implements Factory<ConversationItemMapper> {
  @Override
  public ConversationItemMapper get() {
    return newInstance();
  }

  public static ConversationItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationItemMapper newInstance() {
    return new ConversationItemMapper();
  }

  private static final class InstanceHolder {
    private static final ConversationItemMapper_Factory INSTANCE = new ConversationItemMapper_Factory();
  }
}
