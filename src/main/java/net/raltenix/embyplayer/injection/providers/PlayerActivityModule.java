/*
 * Declares the PlayerActivity injector type and its Builder on top of dagger.android's
 * AndroidInjector contracts.
 */
package net.raltenix.embyplayer.injection.providers;

import dagger.android.AndroidInjector;

import net.raltenix.embyplayer.ui.player.PlayerActivity;

public abstract class PlayerActivityModule {

    public interface Factory extends AndroidInjector<PlayerActivity> {

        abstract class Builder extends AndroidInjector.Builder<PlayerActivity> {}
    }
}
