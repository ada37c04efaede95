/*
 * Dagger factory that builds a FolderViewModel from the repository and user id its two providers
 * supply; each get() call queries both providers again and creates a new instance.
 */
package net.raltenix.embyplayer.ui.folder;

import net.raltenix.embyplayer.service.repository.ItemRepository;

public final class FolderViewModelFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<ItemRepository> repositoryProvider;
    private final javax.inject.Provider<String> userIdProvider;
    
    @Override
    public final Object get() {
        return new FolderViewModel(this.repositoryProvider.get(), this.userIdProvider.get());
    }
    
    public FolderViewModelFactory(final javax.inject.Provider<ItemRepository> repositoryProvider, final javax.inject.Provider<String> userIdProvider) {
        this.repositoryProvider = repositoryProvider;
        this.userIdProvider = userIdProvider;
    }
}
