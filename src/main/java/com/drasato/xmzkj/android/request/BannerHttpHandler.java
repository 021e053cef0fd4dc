/*
 * Fetches the banner list from the comm/banners endpoint through the injected OkHttpHelper and
 * unwraps it from the parsed BannerResponse.
 */
package com.drasato.xmzkj.android.request;

import com.drasato.xmzkj.android.beans.BannerData;
import com.drasato.xmzkj.android.beans.Jsoner;
import com.drasato.xmzkj.android.response.BannerResponse;

import java.util.List;

import javax.inject.Inject;

public class BannerHttpHandler {

    @Inject
    OkHttpHelper mHttpHelper;

    public BannerHttpHandler() {
    }

    /**
     * Returns null instead of throwing on any failure, such as a failed request or a response
     * whose data is missing, because every exception is swallowed.
     */
    public List<BannerData> getBannerList() {
        List<BannerData> result = null;
        try {
            String url = OkHttpHelper.PREFIX + "comm/banners";
            String response = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            BannerResponse bannerResponse = Jsoner.getInstance().fromJson(response, BannerResponse.class);
            result = bannerResponse.data.list;
        } catch (Exception ignored) {
        }

        return result;
    }
}
