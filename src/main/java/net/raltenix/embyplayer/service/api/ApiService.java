/*
 * Retrofit interface for the media server endpoints. Methods returning LiveData<ApiResult<...>> go
 * through LiveDataCallAdapterFactory and send their request once observed. The DELETE method
 * returns a plain Call that the caller must enqueue or execute itself.
 */
package net.raltenix.embyplayer.service.api;

import android.arch.lifecycle.LiveData;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import net.raltenix.embyplayer.service.model.Item;
import net.raltenix.embyplayer.service.model.ItemsResponse;

import okhttp3.ResponseBody;

public interface ApiService {
    @GET("Users/{UserId}/Views") LiveData<ApiResult<ItemsResponse>> getViews(
		    @Path("UserId") String userId);

    /**
     * The fixed query asks for DateCreated and limits the results to movies, episodes, series and
     * seasons.
     */
    @GET("Users/{UserId}/Items?Fields=DateCreated&IncludeItemTypes=Movie,Episode,Series,Season") LiveData<ApiResult<ItemsResponse>> getItems(
		    @Path("UserId") String userId,
		    @Query("parentId") String parentId);

    /**
     * Sends a DELETE request, not a GET, with the device id as a query parameter.
     */
    @DELETE("Videos/ActiveEncodings")
    Call<ResponseBody> getActiveEncodings(@Query("DeviceId") String deviceId);

    @GET("Users/{UserId}/Items/Latest?IncludeItemTypes=Movie,Episode")
    LiveData<ApiResult<List<Item>>> getLatestItems(@Path("UserId") String userId);
}
