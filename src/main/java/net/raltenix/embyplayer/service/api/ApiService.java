package net.raltenix.embyplayer.service.api;

import android.arch.lifecycle.LiveData;

import e.b.f;
import e.b.s;
import e.b.t;

import java.util.List;

import net.raltenix.embyplayer.service.model.Item;
import net.raltenix.embyplayer.service.model.ItemsResponse;

import okhttp3.ResponseBody;

public interface ApiService {
    @f(a = "Users/{UserId}/Views") LiveData<ApiResult<ItemsResponse>> getViews(
		    @s(a = "UserId") String s);

    /**
     * The query fixes the returned fields and item types; parentId narrows to one folder.
     */
    @f(a = "Users/{UserId}/Items?Fields=DateCreated&IncludeItemTypes=Movie,Episode,Series,Season") LiveData<ApiResult<ItemsResponse>> getItems(
		    @s(a = "UserId") String s,
		    @t(a = "parentId") String parentId);

    /**
     * This call returns a plain call rather than LiveData, so the caller must enqueue or execute
     * it itself.
     */
    @e.b.b_2(a = "Videos/ActiveEncodings")
    e.b_2<ResponseBody> getActiveEncodings(@t(a = "DeviceId") String s);

    @f(a = "Users/{UserId}/Items/Latest?IncludeItemTypes=Movie,Episode")
    LiveData<ApiResult<List<Item>>> getLatestItems(@s(a = "UserId") String s);
}
