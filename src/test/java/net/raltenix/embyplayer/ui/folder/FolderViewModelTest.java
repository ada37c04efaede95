/*
 * Checks that FolderViewModel, built on a real ItemRepository and a Retrofit ApiService that
 * points at the mock server, treats an empty parent id as no folder: its items LiveData emits null
 * once and no request reaches the server.
 */
package net.raltenix.embyplayer.ui.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import net.raltenix.embyplayer.AppExecutors;
import net.raltenix.embyplayer.AppTestSupport;
import net.raltenix.embyplayer.network.LiveDataCallAdapterFactory;
import net.raltenix.embyplayer.resource.Resource;
import net.raltenix.embyplayer.service.api.ApiService;
import net.raltenix.embyplayer.service.model.Item;
import net.raltenix.embyplayer.service.repository.ItemRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class FolderViewModelTest extends AppTestSupport {

    @Test
    public void anEmptyParentIdSendsNoRequest() throws Exception {
        // The base URL is the mock server, so any request the model sent would show in
        // getRequestCount.
        ApiService service = new Retrofit.Builder().baseUrl(server.url("/"))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory()).build().create(ApiService.class);
        FolderViewModel model = new FolderViewModel(new ItemRepository(new AppExecutors(), service), "u1");
        final List<Resource<List<Item>>> seen = new ArrayList<>();
        // observeForever gives the LiveData an active observer without a lifecycle owner, and
        // every emission is appended to seen.
        model.itemsLiveData.observeForever(seen::add);
        model.parentIdLiveData.setValue("");
        // Polls until exactly one emission is seen, then requires that it is null and that no
        // request was made.
        waitUntil(() -> seen.size() == 1);
        assertNull(seen.get(0));
        assertEquals(0, server.getRequestCount());
    }
}
