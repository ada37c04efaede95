/*
 * Declares the SettingsActivity injector type and its Builder on top of dagger.android's
 * AndroidInjector contracts.
 */
package net.raltenix.embyplayer.injection.providers;

import dagger.android.AndroidInjector;

import net.raltenix.embyplayer.ui.settings.SettingsActivity;

public abstract class SettingsActivityModule {
    public interface Factory extends AndroidInjector<SettingsActivity> {
        abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
    }
}
