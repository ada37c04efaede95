package net.raltenix.embyplayer.ui.home;

import net.raltenix.embyplayer.service.repository.ItemRepository;

/**
 * Creates a HomeViewModel from the repository and user id supplied by the two providers.
 */
public final class HomeViewModelFactory implements a.b.b_2
{
    private final javax.a.a_2<ItemRepository> repositoryProvider;
    private final javax.a.a_2<String> userIdProvider;
    
    @Override
    public final Object a() {
        // Both providers are read anew for each model created.
        return new HomeViewModel(this.repositoryProvider.a(), this.userIdProvider.a());
    }
    
    public HomeViewModelFactory(final javax.a.a_2<ItemRepository> repositoryProvider, final javax.a.a_2<String> userIdProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userIdProvider = userIdProvider;
    }
}
