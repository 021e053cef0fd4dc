package com.drasato.xmzkj.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drasato.xmzkj.android.helper.Md5Helper;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.request.OkHttpHelper;
import com.drasato.xmzkj.backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stubs/ backend, started once for the whole JVM on
 * zkj.host (set by the build). The backend's classes stay out of the sandbox so every test sees
 * one server and its state.
 */
public class BackendTestRunner extends RobolectricTestRunner {

    private static final AtomicInteger PHONES = new AtomicInteger();

    public BackendTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            BackendServer.start();
        } catch (Exception e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.drasato.xmzkj.backend").build();
    }

    /** Runs the main looper until the condition holds, while background requests go on. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast and returns its text. */
    public static String awaitToast() {
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next activity that this one starts. */
    public static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Gives a request time to come back and checks that none was sent: no toast, the screen open. */
    public static void assertNothingSent(Activity activity) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** A phone number no other test has used. */
    public static String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000);
    }

    /** Posts a form to the backend as the app does and returns the reply's data. */
    public static JsonObject post(String path, String... form) throws IOException {
        MultipartBuilder body = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (int i = 0; i < form.length; i += 2) {
            body.addFormDataPart(form[i], form[i + 1]);
        }
        return call(new Request.Builder().url(OkHttpHelper.PREFIX + path + "?ver=100").post(body.build()));
    }

    /** Gets path (with its query) from the backend as the app does and returns the reply's data. */
    public static JsonObject get(String path) throws IOException {
        return call(new Request.Builder().url(OkHttpHelper.PREFIX + path + (path.contains("?") ? "&" : "?") + "ver=100"));
    }

    /** Sends the request as the signed-in user (key and token from prefs), asserts err 0. */
    private static JsonObject call(Request.Builder request) throws IOException {
        AccountPref_ pref = new AccountPref_(RuntimeEnvironment.getApplication());
        request.header("Authorization", Credentials.basic(pref.key().get(), pref.token().get()));
        String reply = new OkHttpClient().newCall(request.build()).execute().body().string();
        JsonObject json = JsonParser.parseString(reply).getAsJsonObject();
        assertEquals(reply, 0, json.get("err").getAsInt());
        return json.getAsJsonObject("data");
    }

    /**
     * Registers a new user with a code from the backend and signs in, storing key, token and uid
     * as the sign-in screen and the profile load do.
     */
    public static JsonObject signIn(String phone, String pwd) throws IOException {
        String hash = new Md5Helper().fromString(pwd);
        post("comm/sendcode", "tel", phone);
        post("user/register", "tel", phone, "username", "u" + phone.substring(7), "pwd", hash, "vcode", BackendServer.lastCode(phone));
        JsonObject user = post("user/login", "tel", phone, "pwd", hash);
        AccountPref_ pref = new AccountPref_(RuntimeEnvironment.getApplication());
        pref.key().put(user.get("key").getAsString());
        pref.token().put(user.get("token").getAsString());
        pref.uid().put(user.get("uid").getAsLong());
        return user;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
    }
}
