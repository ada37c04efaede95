/*
 * Dagger factory that builds a new ItemRepository on every get call, taking the executors and API
 * service from their providers at that moment rather than when the factory is created. Scoping, if
 * any, comes from whatever wraps this factory.
 */
package net.raltenix.embyplayer.service.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.raltenix.embyplayer.AppExecutors;
import net.raltenix.embyplayer.service.api.ApiService;

public final class ItemRepositoryFactory implements Factory {
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<ApiService> embyServiceProvider;

    /**
     * Returns Object because Factory is used here without a type argument, so callers cast the
     * result to ItemRepository.
     */
    @Override
    public final Object get() {
        return new ItemRepository(this.appExecutorsProvider.get(), this.embyServiceProvider.get());
    }

    public ItemRepositoryFactory(Provider<AppExecutors> appExecutorsProvider, Provider<ApiService> embyServiceProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
        this.embyServiceProvider = embyServiceProvider;
    }
}
