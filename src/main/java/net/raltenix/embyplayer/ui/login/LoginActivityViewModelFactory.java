package net.raltenix.embyplayer.ui.login;

import net.raltenix.embyplayer.network.AppPreferences;

import okhttp3.OkHttpClient;

/**
 * Creates a LoginActivityViewModel from the HTTP client and preferences supplied by the two
 * providers.
 */
public final class LoginActivityViewModelFactory implements a.b.b_2
{
    private final javax.a.a_2<OkHttpClient> okHttpClientProvider;
    private final javax.a.a_2<AppPreferences> preferencesHelperProvider;
    
    @Override
    public final Object a() {
        // Both providers are read again each time a model is created.
        return new LoginActivityViewModel(this.okHttpClientProvider.a(), this.preferencesHelperProvider.a());
    }
    
    public LoginActivityViewModelFactory(final javax.a.a_2<OkHttpClient> okHttpClientProvider, final javax.a.a_2<AppPreferences> preferencesHelperProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }
}
