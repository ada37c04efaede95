package net.raltenix.embyplayer.ui.folder;

import net.raltenix.embyplayer.service.repository.ItemRepository;

/**
 * Creates a FolderViewModel from the repository and user id supplied by the two providers.
 */
public final class FolderViewModelFactory implements a.b.b_2
{
    private final javax.a.a_2<ItemRepository> repositoryProvider;
    private final javax.a.a_2<String> userIdProvider;
    
    @Override
    public final Object a() {
        // The providers are queried on every call, so each model gets whatever they return at that
        // moment.
        return new FolderViewModel(this.repositoryProvider.a(), this.userIdProvider.a());
    }
    
    public FolderViewModelFactory(final javax.a.a_2<ItemRepository> repositoryProvider, final javax.a.a_2<String> userIdProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userIdProvider = userIdProvider;
    }
}
