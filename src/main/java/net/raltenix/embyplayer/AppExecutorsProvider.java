/*
 * Dagger factory whose get() builds a fresh AppExecutors on each call, while the factory itself is
 * one shared static instance.
 */
package net.raltenix.embyplayer;

public final class AppExecutorsProvider implements dagger.internal.Factory {

  private static final AppExecutorsProvider INSTANCE = new AppExecutorsProvider();

  @Override
  public Object get() {
    return new AppExecutors();
  }

  public static AppExecutorsProvider getInstance() {
    return INSTANCE;
  }

}
