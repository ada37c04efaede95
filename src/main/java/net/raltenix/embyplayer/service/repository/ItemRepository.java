/*
 * Holds the executors and API service shared by three NetworkBoundResource subclasses, each of
 * which wraps one API call: the user's views, the user's latest items, or the items under a
 * parent. A resource keeps a reference to this repository and reads its service only when the base
 * class calls createCall on the main thread, after the subclass constructor has set the fields.
 * Callers create a resource and observe its result; each resource issues its request once.
 */
package net.raltenix.embyplayer.service.repository;

import android.arch.lifecycle.LiveData;

import java.util.List;

import net.raltenix.embyplayer.AppExecutors;
import net.raltenix.embyplayer.service.api.ApiResult;
import net.raltenix.embyplayer.service.api.ApiService;
import net.raltenix.embyplayer.service.model.Item;
import net.raltenix.embyplayer.service.model.ItemsResponse;

public final class ItemRepository {
    public final AppExecutors appExecutors;
    /**
     * Read by the nested resources from createCall rather than captured at construction.
     */
    final ApiService embyService;

    public ItemRepository(AppExecutors appExecutors, ApiService embyService) {
        this.appExecutors = appExecutors;
        this.embyService = embyService;
    }

    public static final class ItemsResource extends NetworkBoundResource<ItemsResponse> {
        final ItemRepository repository;
        final String userId;

        /**
         * The superclass constructor schedules createCall on the main thread, so the call starts
         * once this object's fields are set.
         */
        public ItemsResource(ItemRepository repository, String userId, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.userId = userId;
        }

        @Override
        public final LiveData<ApiResult<ItemsResponse>> createCall() {
            return repository.embyService.getViews(userId);
        }
    }

    public static final class ItemListResource extends NetworkBoundResource<List<Item>> {
        final ItemRepository repository;
        final String userId;

        /**
         * Like ItemsResource, the request is started later on the main thread, so userId is
         * already set when createCall runs.
         */
        public ItemListResource(ItemRepository repository, String userId, AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.userId = userId;
        }

        @Override
        public final LiveData<ApiResult<List<Item>>> createCall() {
            // This endpoint yields a bare list rather than an ItemsResponse, so the Resource
            // carries List<Item>.
            return repository.embyService.getLatestItems(userId);
        }
    }

    public static final class PagedItemsResource extends NetworkBoundResource<ItemsResponse> {
        final ItemRepository repository;
        final String userId;
        final String parentId;

        public PagedItemsResource(ItemRepository repository, String userId, String parentId,
                AppExecutors appExecutors) {
            super(appExecutors);
            this.repository = repository;
            this.userId = userId;
            this.parentId = parentId;
        }

        @Override
        public final LiveData<ApiResult<ItemsResponse>> createCall() {
            // Both userId and parentId are passed through as given; this class does not check them
            // for null.
            return repository.embyService.getItems(userId, parentId);
        }
    }
}
