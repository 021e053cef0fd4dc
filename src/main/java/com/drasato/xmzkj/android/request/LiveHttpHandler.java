/*
 * Reads live-stream data over GET through the injected OkHttpHelper: the current and past stream
 * lists, a page of danmu entries and the danmu paginator. Each method appends its query to
 * OkHttpHelper.PREFIX, parses the body with Jsoner and returns null when anything throws.
 */
package com.drasato.xmzkj.android.request;

import com.drasato.xmzkj.android.beans.Jsoner;
import com.drasato.xmzkj.android.response.DanmuListResponse;
import com.drasato.xmzkj.android.response.LiveListResponse;

import javax.inject.Inject;

public class LiveHttpHandler {

    @Inject
    OkHttpHelper mHttpHelper;

    public LiveHttpHandler() {
    }

    /**
     * Asks for a single page of up to 100 entries, so streams beyond the first 100 are not
     * returned.
     */
    public LiveListResponse.Data getLivingList() {
        LiveListResponse.Data result = null;
        try {
            String url = OkHttpHelper.PREFIX + "live/preview/list?page=1&page_size=100";
            String response = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            LiveListResponse liveList = Jsoner.getInstance().fromJson(response, LiveListResponse.class);
            result = liveList.data;
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Uses the same fixed page 1 of 100 as getLivingList, against the history endpoint, and parses
     * into the same response type.
     */
    public LiveListResponse.Data getLiveEndList() {
        LiveListResponse.Data result = null;
        try {
            String url = OkHttpHelper.PREFIX + "live/history/list?page=1&page_size=100";
            String response = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            LiveListResponse reviewList = Jsoner.getInstance().fromJson(response, LiveListResponse.class);
            result = reviewList.data;
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Paging is left to the caller. For live_id 7, page 3 and page_size 20 the query is
     * page=3&page_size=20&live_id=7, and the full response is returned.
     */
    public DanmuListResponse getDanmuList(int live_id, int page, int page_size) {
        DanmuListResponse result = null;
        try {
            String url = OkHttpHelper.PREFIX + "live/danmu?page=" + page + "&page_size=" + page_size + "&live_id=" + live_id;
            String response = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            result = Jsoner.getInstance().fromJson(response, DanmuListResponse.class);
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Requests page 1 with 20 entries and keeps only the paginator from the response; a missing
     * data field throws and so yields null.
     */
    public DanmuListResponse.Paginator getDanmuPaginator(int live_id) {
        DanmuListResponse.Paginator result = null;
        try {
            String url = OkHttpHelper.PREFIX + "live/danmu?page=1&page_size=20&live_id=" + live_id;
            String response = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            DanmuListResponse danmuResponse = Jsoner.getInstance().fromJson(response, DanmuListResponse.class);
            result = danmuResponse.data.paginator;
        } catch (Exception ignored) {
        }

        return result;
    }
}
