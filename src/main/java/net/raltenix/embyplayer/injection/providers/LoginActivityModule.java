/*
 * Declares the LoginActivity injector type and its Builder on top of dagger.android's
 * AndroidInjector contracts.
 */
package net.raltenix.embyplayer.injection.providers;

import dagger.android.AndroidInjector;

import net.raltenix.embyplayer.ui.login.LoginActivity;

public abstract class LoginActivityModule {
    public interface Factory extends AndroidInjector<LoginActivity> {
        abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
    }
}
