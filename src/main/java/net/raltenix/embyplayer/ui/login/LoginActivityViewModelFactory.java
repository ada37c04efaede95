/*
 * Dagger factory that creates a new LoginActivityViewModel on each get() call, using the
 * OkHttpClient and AppPreferences its providers return; the client sends the login POST and the
 * preferences hold the credentials afterwards.
 */
package net.raltenix.embyplayer.ui.login;

import net.raltenix.embyplayer.network.AppPreferences;

import okhttp3.OkHttpClient;

public final class LoginActivityViewModelFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    private final javax.inject.Provider<AppPreferences> preferencesHelperProvider;
    
    @Override
    public final Object get() {
        return new LoginActivityViewModel(this.okHttpClientProvider.get(), this.preferencesHelperProvider.get());
    }
    
    public LoginActivityViewModelFactory(final javax.inject.Provider<OkHttpClient> okHttpClientProvider, final javax.inject.Provider<AppPreferences> preferencesHelperProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }
}
