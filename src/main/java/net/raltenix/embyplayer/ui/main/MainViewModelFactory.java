/*
 * Builds a MainViewModel from a repository and a user id, reading both providers again on each get
 * call, so each call returns a new view model.
 */
package net.raltenix.embyplayer.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.raltenix.embyplayer.service.repository.ItemRepository;

public final class MainViewModelFactory implements Factory {
	private final Provider<ItemRepository> embyRepositoryProvider;
	private final Provider<String> userIdProvider;

	@Override
	public final Object get() {
		return new MainViewModel(this.embyRepositoryProvider.get(), this.userIdProvider.get());
	}

	public MainViewModelFactory(Provider<ItemRepository> embyRepositoryProvider, Provider<String> userIdProvider) {
		this.embyRepositoryProvider = embyRepositoryProvider;
		this.userIdProvider = userIdProvider;
	}
}
