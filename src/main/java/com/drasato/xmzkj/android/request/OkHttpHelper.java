/*
 * Performs the app's HTTP calls over OkHttp. The public GET and POST methods tag the URL with
 * ver=100 and delegate to private methods, which attach Basic credentials from the stored account
 * key and token and return the raw response body. When the first attempt throws, they retry once
 * on an alternate base. If both attempts fail, the result is null rather than an exception. The
 * injected OkHttpClient is shared, so the connect timeout set on each call stays on that client.
 */
package com.drasato.xmzkj.android.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.drasato.xmzkj.android.prefs.AccountPrefHelper;
import com.drasato.xmzkj.android.prefs.AccountPref_;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OkHttpHelper {

    public static final String TAG = "OkHttpHelper";

    /**
     * Backend host from the system property zkj.host, read once (127.0.0.1 for the stubs/ backend).
     * Unset, the built-in addresses stay; the retry address keeps TLS, as it carries the key and
     * token.
     */
    public static final String HOST = System.getProperty("zkj.host");
    /**
     * Base URL that every handler prepends to its endpoint path. The retry swaps this exact prefix
     * for PREFIX_IP, so a URL not built on it is retried unchanged.
     */
    public static final String PREFIX = HOST == null ? "https:/api.app.example/android/" : "http://" + HOST + ":8000/api/android/";
    /**
     * Alternate base, used only for the single retry; with zkj.host set, both bases resolve to the
     * same host, port and path.
     */
    public static final String PREFIX_IP = (HOST == null ? "https://203.0.113.10" : "http://" + HOST) + ":8000/api/android/";
    public static final int DEFAULT_TIME_OUT = 10000;

    /**
     * Reserved map key: a map holding only this key is sent as a raw JSON body instead of a
     * multipart form.
     */
    private static final String POST_ENTITY = "%entity";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Inject
    OkHttpClient mHttpClient;
    @Inject
    Context mContext;
    @Inject
    AccountPrefHelper mAccountPrefHelper;

    public OkHttpHelper() {
    }

    /**
     * Appends ver=100 with ? or & depending on whether a query is already present, so
     * docs/package/list?page=1 becomes docs/package/list?page=1&ver=100. Any exception, such as a
     * malformed URL or a network failure, triggers one retry on PREFIX_IP. Returns the body text,
     * or null if both attempts throw.
     */
    public String httpGet(String url, int time_out) {
        String path = "default";
        String result = null;
        long start_millis = System.currentTimeMillis();
        try {
            if (!url.contains("?")) {
                url += "?ver=100";
            } else {
                url += "&ver=100";
            }
            Log.d(TAG, "httpGet: " + url);
            URL current = new URL(url);
            path = current.getPath();
            result = httpGetInternal(url, path, time_out);
            Log.d(TAG, "httpGet result: " + result);
            double end_millis = (System.currentTimeMillis() - start_millis) / 1000.0;
            Log.d(TAG, "httpGet cost time: " + end_millis + "s");
        } catch (Exception e) {
            Log.d(TAG, "httpGet exception: " + e.getMessage());
            Log.d(TAG, "httpGet retry: " + url);
            try {
                start_millis = System.currentTimeMillis();
                // Swaps the base by string replacement, and the timer restarts so the logged cost
                // covers only the retry.
                url = url.replace(PREFIX, PREFIX_IP);
                Log.d(TAG, "httpGet retry: " + url);
                result = httpGetInternal(url, path, time_out);
                Log.d(TAG, "httpGet retry result: " + result);
                double end_millis = (System.currentTimeMillis() - start_millis) / 1000.0;
                Log.d(TAG, "httpGet retry cost time: " + end_millis + "s");
            } catch (Exception e1) {
                Log.d(TAG, "httpGet retry exception: " + e1.getMessage());
            }
        }
        return result;
    }

    /**
     * Uses the same ver tagging and single retry as httpGet but sends the map through
     * httpPostInternal. OkHttp does not throw on an HTTP error status, so a 4xx or 5xx body comes
     * back as a normal result without a retry.
     */
    public String httpPost(String url, HashMap<String, ?> post, int time_out) {
        String path = "default";
        String result = null;
        long start_millis = System.currentTimeMillis();
        try {
            if (!url.contains("?")) {
                url += "?ver=100";
            } else {
                url += "&ver=100";
            }
            Log.d(TAG, "httpPost: " + url);
            URL current = new URL(url);
            path = current.getPath();
            result = httpPostInternal(url, path, post, time_out);
            Log.d(TAG, "httpPost result: " + result);
            double end_millis = (System.currentTimeMillis() - start_millis) / 1000.0;
            Log.d(TAG, "httpPost cost time: " + end_millis + "s");
        } catch (Exception e) {
            Log.d(TAG, "httpPost exception: " + e.getMessage());
            Log.d(TAG, "httpPost retry: " + url);
            try {
                start_millis = System.currentTimeMillis();
                url = url.replace(PREFIX, PREFIX_IP);
                Log.d(TAG, "httpPost retry: " + url);
                result = httpPostInternal(url, path, post, time_out);
                Log.d(TAG, "httpPost retry result: " + result);
                double end_millis = (System.currentTimeMillis() - start_millis) / 1000.0;
                Log.d(TAG, "httpPost retry cost time: " + end_millis + "s");
            } catch (Exception e1) {
                Log.d(TAG, "httpPost retry exception: " + e1.getMessage());
            }
        }
        return result;
    }

    /**
     * Wraps a JSON string as the sole POST_ENTITY entry so that httpPostInternal sends it as
     * application/json. Here the url gains ver=100 and from=android-app, and the map overload then
     * appends ver=100 again, so orders becomes orders?ver=100&from=android-app&ver=100.
     */
    public String httpPost(String url, String json, int time_out) {
        if (!url.contains("?")) {
            url += "?ver=100";
        } else {
            url += "&ver=100";
        }
        url += "&from=android-app";
        Log.d(TAG, "httpPost json: " + json);
        HashMap<String, String> post_map = new HashMap<>();
        post_map.put(POST_ENTITY, json);
        return httpPost(url, post_map, time_out);
    }

    /**
     * Reads the key and token on each call, so a change to the stored account applies to the next
     * request. The Authorization header is added only when both values are non-empty, and the body
     * is read in full whatever the status code.
     */
    private String httpGetInternal(String url, String path, int time_out) throws Exception {
        AccountPref_ accountPref_ = mAccountPrefHelper.getAccountPref();
        String key = accountPref_.key().get();
        String token = accountPref_.token().get();

        // Sets the timeout on the shared client, so the value stays in force for any later call
        // that does not set its own.
        mHttpClient.setConnectTimeout(time_out, TimeUnit.MILLISECONDS);
        Request.Builder builder = new Request.Builder();

        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(token)) {
            String credential = Credentials.basic(key, token);
            builder.header("Authorization", credential);
        }

        builder.url(url);
        Request request = builder.build();
        Response response = mHttpClient.newCall(request).execute();
        return response.body().string();
    }

    private String httpPostInternal(String url, String path, HashMap<String, ?> params, int time_out) throws Exception {

        mHttpClient.setConnectTimeout(time_out, TimeUnit.MILLISECONDS);
        RequestBody requestBody;
        // Exactly one entry keyed POST_ENTITY selects a JSON body; any other map becomes a
        // multipart form.
        if (params.size() == 1 && params.containsKey(POST_ENTITY)) {
            String json = (String) params.get(POST_ENTITY);
            requestBody = RequestBody.create(JSON, json);
        } else {
            MultipartBuilder mpBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
            Iterator<String> it = params.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                Object object = params.get(key);
                // File values are sent as file parts labelled image/png whatever their real type,
                // with the file name as the part's filename.
                if (object instanceof File) {
                    File file = (File) object;
                    MediaType media = MediaType.parse("image/png");
                    mpBuilder.addFormDataPart(key, file.getName(), RequestBody.create(media, file));
                } else {
                    String value = null;
                    // Integers are turned into decimal text. Any value that is not a File, Integer
                    // or String fails the cast, which the public caller catches and retries.
                    if (object instanceof Integer) {
                        value = Integer.toString((int) object);
                    } else {
                        value = (String) object;
                    }
                    mpBuilder.addFormDataPart(key, value);
                }
            }
            requestBody = mpBuilder.build();
        }

        AccountPref_ accountPref_ = mAccountPrefHelper.getAccountPref();
        String key = accountPref_.key().get();
        String token = accountPref_.token().get();

        Request.Builder builder = new Request.Builder();

        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(token)) {
            String credential = Credentials.basic(key, token);
            builder.header("Authorization", credential);
        }

        builder.url(url);
        builder.post(requestBody);
        Request request = builder.build();
        Response response = mHttpClient.newCall(request).execute();

        return response.body().string();
    }
}
