/*
 * Sends user feedback to the comm/feedback endpoint as a multipart form POST through the shared
 * OkHttpHelper, attaching the email stored in the account preferences.
 */
package com.drasato.xmzkj.android.request;

import com.drasato.xmzkj.android.beans.Jsoner;
import com.drasato.xmzkj.android.prefs.AccountPrefHelper;
import com.drasato.xmzkj.android.response.BaseResponse;

import java.util.HashMap;

import javax.inject.Inject;

public class OtherHttpHandler {

    @Inject
    OkHttpHelper mHttpHelper;
    @Inject
    AccountPrefHelper mAccountPrefHelper;

    public OtherHttpHandler() {
    }

    /**
     * The map has two entries, so httpPost sends a form rather than JSON. The parsed BaseResponse
     * is returned, or null when anything throws.
     */
    public BaseResponse feedback(String content) {
        BaseResponse result = null;
        try {
            String url = OkHttpHelper.PREFIX + "comm/feedback";
            HashMap<String, String> post = new HashMap<>();
            post.put("content", content);
            String email = mAccountPrefHelper.getAccountPref().email().get();
            post.put("email", email);
            String response = mHttpHelper.httpPost(url, post, OkHttpHelper.DEFAULT_TIME_OUT);
            result = Jsoner.getInstance().fromJson(response, BaseResponse.class);
        } catch (Exception ignored) {
        }

        return result;

    }
}
