/*
 * Wraps the document-package endpoints: paged lists of packages, of packages the user has
 * exchanged and of coin exchanges, one package's detail, and the exchange action. Every method
 * builds a URL on OkHttpHelper.PREFIX, issues a GET through the shared helper, parses the body
 * with Jsoner and hands back the data part, returning null on any exception.
 */
package com.drasato.xmzkj.android.request;

import android.content.Context;

import com.drasato.xmzkj.android.beans.DocDetail;
import com.drasato.xmzkj.android.beans.Jsoner;
import com.drasato.xmzkj.android.response.BaseResponse;
import com.drasato.xmzkj.android.response.CoinResponse;
import com.drasato.xmzkj.android.response.DocDetailResponse;
import com.drasato.xmzkj.android.response.DocResponse;
import com.drasato.xmzkj.android.response.MyDocResponse;

import javax.inject.Inject;

public class DocHttpHandler {

    @Inject
    OkHttpHelper mHttpHelper;
    @Inject
    Context mContext;

    public DocHttpHandler() {
    }

    /**
     * Fixed page size sent with every paged request; page 2 gives page=2&page_size=20, and the
     * helper then appends ver=100.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * The page number is sent as given, with no range check; the result is null when the request
     * or parsing fails or the response carries no data.
     */
    public DocResponse.Data getDocList(int page) {
        DocResponse.Data result = null;
        try {
            String url = OkHttpHelper.PREFIX + "docs/package/list?page=" + page + "&page_size=" + PAGE_SIZE;
            String response = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            DocResponse doc = Jsoner.getInstance().fromJson(response, DocResponse.class);
            result = doc.data;
        } catch (Exception ignored) {
        }

        return result;

    }

    /**
     * Takes only the first entry of the returned list; an empty or missing list raises an
     * exception that is swallowed, so the caller gets null.
     */
    public DocDetail getDocDetail(int package_id) {
        DocDetail result = null;
        try {
            String url = OkHttpHelper.PREFIX + "docs/package/doc/list?package_id=" + package_id;
            String response = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            DocDetailResponse doc = Jsoner.getInstance().fromJson(response, DocDetailResponse.class);
            result = doc.data.list.get(0);
        } catch (Exception ignored) {
        }

        return result;

    }

    public MyDocResponse.Data getUserDocumentList(int page) {
        MyDocResponse.Data result = null;
        try {
            String url = OkHttpHelper.PREFIX + "user/exchanged/package/list?page=" + page + "&page_size=" + PAGE_SIZE;
            String response = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            MyDocResponse doc = Jsoner.getInstance().fromJson(response, MyDocResponse.class);
            result = doc.data;
        } catch (Exception ignored) {
        }

        return result;
    }

    public CoinResponse.Data getUserCoinList(int page) {
        CoinResponse.Data result = null;
        try {
            String url = OkHttpHelper.PREFIX + "user/coin/exchanges?page=" + page + "&page_size=" + PAGE_SIZE;
            String response = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            CoinResponse doc = Jsoner.getInstance().fromJson(response, CoinResponse.class);
            result = doc.data;
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Performs the exchange with a GET request and returns the whole parsed BaseResponse instead
     * of a data part, or null on any failure.
     */
    public BaseResponse exchangeDocs(int package_id) {
        BaseResponse result = null;
        try {
            String url = OkHttpHelper.PREFIX + "docs/package/exchange?package_id=" + package_id;
            String response = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            result = Jsoner.getInstance().fromJson(response, BaseResponse.class);
        } catch (Exception ignored) {
        }
        return result;
    }
}
