/*
 * Turns a folder id and a chosen sort order into a LiveData list of that folder's items for the
 * view. Setting parentIdLiveData or calling setSortOrder makes ViewSortMediator emit a pair of
 * both latest values. switchMap then drops the previous source and builds a new PagedItemsResource
 * for that id, and each Resource it emits is mapped to one holding a sorted copy of the item list.
 * Status and message pass through unchanged, and a null or empty id yields an EmptyLiveData with
 * no repository call.
 */
package net.raltenix.embyplayer.ui.folder;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.List;

import net.raltenix.embyplayer.network.EmptyLiveData;
import net.raltenix.embyplayer.resource.Resource;
import net.raltenix.embyplayer.service.model.Item;
import net.raltenix.embyplayer.service.model.ItemsResponse;
import net.raltenix.embyplayer.service.repository.ItemRepository;

public final class FolderViewModel extends ViewModel {
    /**
     * Written by the view to select the folder; every value set here, even one equal to the
     * current one, makes the mediator emit and replaces the item source.
     */
    final MutableLiveData<String> parentIdLiveData;
    /**
     * Only produces values while observed, because the mediator feeding it listens to its sources
     * only while it is active.
     */
    final LiveData<Resource<List<Item>>> itemsLiveData;
    private final ItemRepository repository;
    private final String userId;
    /**
     * Starts with no value, so until setSortOrder is first called the mediator pairs the id with
     * null and items keep the order the repository returned.
     */
    private final MutableLiveData<SortOrder> sortOrderLiveData;

    public FolderViewModel(final ItemRepository repository, final String userId) {
        Intrinsics.checkParameterIsNotNull(repository, "embyRepository");
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        this.repository = repository;
        this.userId = userId;
        this.parentIdLiveData = new MutableLiveData<String>();
        this.sortOrderLiveData = new MutableLiveData<SortOrder>();
        // switchMap unsubscribes from the previous source on each mediator emission, so only the
        // latest id and order reach itemsLiveData.
        final LiveData sortedItems = Transformations.switchMap(new ViewSortMediator(this.parentIdLiveData, this.sortOrderLiveData), new android.arch.core.util.Function() {
            @Override
            public final Object apply(final Object input) {
                final Pair pair = (Pair) input;
                final String parentId = (String) pair.getFirst();
                final SortOrder sortOrder = (SortOrder) pair.getSecond();
                // A null id occurs when the sort order is set before any folder id; both null and
                // empty skip the repository.
                if (parentId == null || parentId.length() == 0) {
                    return new EmptyLiveData((byte) 0);
                }
                // A fresh resource is built on every emission, including when only the sort order
                // changed for the same folder.
                final LiveData source = new ItemRepository.PagedItemsResource(repository, userId, parentId, repository.appExecutors).result;
                // Reorders the loaded items according to the selected sort order
                return Transformations.map(source, new android.arch.core.util.Function() {
                    @Override
                    public final Object apply(final Object value) {
                        final Resource resource = (Resource) value;
                        // A Resource with null data maps to one with null data, whatever the sort
                        // order.
                        final ItemsResponse itemsResponse = (ItemsResponse) resource.data;
                        final List<Item> items;
                        if (itemsResponse != null) {
                            items = itemsResponse.getItems();
                        }
                        else {
                            items = null;
                        }
                        List sorted = null;
                        // Null until setSortOrder is called; the loaded order is then kept as is.
                        if (sortOrder == null) {
                            sorted = items;
                        }
                        else {
                            switch (sortOrder) {
                                case ADDED: {
                                    if (items != null) {
                                        // sortedWith returns a new stable-sorted list and leaves
                                        // the response's list untouched; compareValues places null
                                        // dates before any date.
                                        final List byDateCreated = CollectionsKt.sortedWith(items, new Comparator<Item>() {
                                            @Override
                                            public final int compare(final Item first, final Item second) {
                                                return ComparisonsKt.compareValues(first.getDateCreated(), second.getDateCreated());
                                            }
                                        });
                                        if (byDateCreated != null) {
                                            // Reversing gives newest first and moves null dates to
                                            // the end: created dates d1, null, d2 with d1 before
                                            // d2 sort to null, d1, d2 and reverse to d2, d1, null;
                                            // items with equal dates come out in reverse of their
                                            // loaded order.
                                            sorted = CollectionsKt.reversed(byDateCreated);
                                        }
                                    }
                                    break;
                                }
                                case NAME: {
                                    if (items != null) {
                                        sorted = CollectionsKt.sortedWith(items, new Comparator<Item>() {
                                            @Override
                                            public final int compare(final Item first, final Item second) {
                                                // Names are compared by their natural ordering, and
                                                // items with a null name come first.
                                                return ComparisonsKt.compareValues(first.getName(), second.getName());
                                            }
                                        });
                                    }
                                    break;
                                }
                                case RELEASE_DATE_ASC: {
                                    if (items != null) {
                                        sorted = CollectionsKt.sortedWith(items, new Comparator<Item>() {
                                            @Override
                                            public final int compare(final Item first, final Item second) {
                                                // Oldest release first; items without a premiere
                                                // date come before all dated ones.
                                                return ComparisonsKt.compareValues(first.getPremiereDate(), second.getPremiereDate());
                                            }
                                        });
                                    }
                                    break;
                                }
                                case RELEASE_DATE_DESC: {
                                    if (items != null) {
                                        final List byPremiereDate = CollectionsKt.sortedWith(items, new Comparator<Item>() {
                                            @Override
                                            public final int compare(final Item first, final Item second) {
                                                // Same comparator as RELEASE_DATE_ASC; the reversal
                                                // below puts the newest release first and undated
                                                // items last.
                                                return ComparisonsKt.compareValues(first.getPremiereDate(), second.getPremiereDate());
                                            }
                                        });
                                        if (byPremiereDate != null) {
                                            sorted = CollectionsKt.reversed(byPremiereDate);
                                        }
                                    }
                                    break;
                                }
                                // Covers any constant without its own case by keeping the loaded
                                // order.
                                default: {
                                    sorted = items;
                                    break;
                                }
                            }
                        }
                        // The original status and message are carried over, with the reordered
                        // item list in place of the ItemsResponse.
                        return new Resource<>(resource.status, sorted, resource.message);
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(sortedItems, "Transformations.switchMa\u2026}\n            }\n        }");
        this.itemsLiveData = sortedItems;
    }

    public final void setSortOrder(final SortOrder sortOrder) {
        Intrinsics.checkParameterIsNotNull(sortOrder, "sortOrder");
        // Skipping an equal order avoids a mediator emission, which would otherwise rebuild the
        // paged resource for the same folder.
        if (!Intrinsics.areEqual(sortOrder, this.sortOrderLiveData.getValue())) {
            this.sortOrderLiveData.setValue(sortOrder);
        }
    }

    /**
     * Order applied to the loaded list in the mapping above; ADDED and RELEASE_DATE_DESC are
     * newest first, the other two ascending.
     */
    public enum SortOrder {
        ADDED,
        NAME,
        RELEASE_DATE_ASC,
        RELEASE_DATE_DESC;
    }

    // Emits the latest view id together with the latest sort order whenever either one changes
    public final class ViewSortMediator extends MediatorLiveData<Pair<? extends String, ? extends SortOrder>> {
        /**
         * Each observer reads the other source's current value, so an emission can pair a value
         * with null when the other source has not been set yet.
         */
        public ViewSortMediator(final LiveData<String> viewIdLiveData, final LiveData<SortOrder> sortOrderLiveData) {
            Intrinsics.checkParameterIsNotNull(viewIdLiveData, "viewIdLiveData");
            Intrinsics.checkParameterIsNotNull(sortOrderLiveData, "sortOrderLiveData");
            this.addSource(viewIdLiveData, new Observer<String>() {
                @Override
                public final void onChanged(final String viewId) {
                    ViewSortMediator.this.setValue(new Pair<>(viewId, sortOrderLiveData.getValue()));
                }
            });
            this.addSource(sortOrderLiveData, new Observer<SortOrder>() {
                @Override
                public final void onChanged(final SortOrder sortOrder) {
                    ViewSortMediator.this.setValue(new Pair<>(viewIdLiveData.getValue(), sortOrder));
                }
            });
        }
    }
}
