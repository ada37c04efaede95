/*
 * Loads the given user's library views through the repository when it is constructed and exposes
 * the result as LiveData. Because the view model is retained across activity recreation, the load
 * runs once per retained instance.
 */
package net.raltenix.embyplayer.ui.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import net.raltenix.embyplayer.resource.Resource;
import net.raltenix.embyplayer.service.model.ItemsResponse;
import net.raltenix.embyplayer.service.repository.ItemRepository;

public final class MainViewModel extends ViewModel {
    final LiveData<Resource<ItemsResponse>> items;
    private final ItemRepository repository;
    private final String userId;

    public MainViewModel(ItemRepository embyRepository, String userId) {
        super();
        this.repository = embyRepository;
        this.userId = userId;
        this.items = new ItemRepository.ItemsResource(this.repository, this.userId, this.repository.appExecutors).result;
    }
}
