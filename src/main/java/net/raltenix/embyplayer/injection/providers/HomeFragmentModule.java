/*
 * Declares the HomeFragment injector type and its Builder on top of dagger.android's
 * AndroidInjector contracts.
 */
package net.raltenix.embyplayer.injection.providers;

import dagger.android.AndroidInjector;

import net.raltenix.embyplayer.ui.home.HomeFragment;

public abstract class HomeFragmentModule {

    public interface Factory extends AndroidInjector<HomeFragment> {

        abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
    }
}
