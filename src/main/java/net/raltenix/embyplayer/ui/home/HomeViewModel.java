/*
 * Exposes the home screen's item list as a LiveData built once, in the constructor, from an
 * ItemListResource for the given user.
 */
package net.raltenix.embyplayer.ui.home;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.raltenix.embyplayer.resource.Resource;
import net.raltenix.embyplayer.service.model.Item;
import net.raltenix.embyplayer.service.repository.ItemRepository;

public final class HomeViewModel extends ViewModel {
    final LiveData<Resource<List<Item>>> itemsLiveData;
    private final ItemRepository repository;
    private final String userId;

    public HomeViewModel(final ItemRepository repository, final String userId) {
        Intrinsics.checkParameterIsNotNull(repository, "embyRepository");
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        this.repository = repository;
        this.userId = userId;
        // There is no trigger LiveData here, so the resource is set up when the ViewModel is
        // created and is never rebuilt afterwards.
        this.itemsLiveData = new ItemRepository.ItemListResource(repository, userId, repository.appExecutors).result;
    }
}
