/*
 * Declares the MainActivity injector type and its Builder on top of dagger.android's
 * AndroidInjector contracts.
 */
package net.raltenix.embyplayer.injection.providers;

import dagger.android.AndroidInjector;

import net.raltenix.embyplayer.ui.main.MainActivity;

public abstract class MainActivityModule {

    public interface Factory extends AndroidInjector<MainActivity> {

        abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
    }
}
