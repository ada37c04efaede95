/*
 * Dagger factory that creates a new HomeViewModel on every get() call, passing the repository and
 * user id its providers return at that moment.
 */
package net.raltenix.embyplayer.ui.home;

import net.raltenix.embyplayer.service.repository.ItemRepository;

public final class HomeViewModelFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<ItemRepository> repositoryProvider;
    private final javax.inject.Provider<String> userIdProvider;
    
    @Override
    public final Object get() {
        return new HomeViewModel(this.repositoryProvider.get(), this.userIdProvider.get());
    }
    
    public HomeViewModelFactory(final javax.inject.Provider<ItemRepository> repositoryProvider, final javax.inject.Provider<String> userIdProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userIdProvider = userIdProvider;
    }
}
