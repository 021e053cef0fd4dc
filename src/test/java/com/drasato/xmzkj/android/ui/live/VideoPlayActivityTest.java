/*
 * Drives the player activity against the backend's danmu websocket, with a second client, Danmu,
 * acting as another viewer in the same class. The chat test seeds 25 messages through that client
 * and subscribes to the app bus. It then opens the player and checks list paging, sending and
 * receiving, the full-screen intent and a single destroy log. The Wi-Fi test switches the shadow
 * connectivity between Wi-Fi and mobile and flips the live-tip pref, checking when the tip dialog
 * appears. Danmu, newLiveId, play and awaitConnected are package-level, so the full-screen test
 * reuses them.
 */
package com.drasato.xmzkj.android.ui.live;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.DanmuMsg;
import com.drasato.xmzkj.android.beans.Jsoner;
import com.drasato.xmzkj.android.components.otto.BusProvider;
import com.drasato.xmzkj.android.components.otto.event.DanmuMsgEvent;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.request.OkHttpHelper;
import com.squareup.otto.Subscribe;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static com.drasato.xmzkj.android.BackendTestRunner.await;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static com.drasato.xmzkj.android.BackendTestRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching with chat: the newest chat page first, earlier pages on pull to refresh, messages sent
 * and received on the danmu socket (shown and posted on the bus), full-screen and back; the
 * off-Wi-Fi tip.
 */
@RunWith(BackendTestRunner.class)
public class VideoPlayActivityTest {

    /** A plain client on the danmu socket of one class, keeping the texts it receives. */
    static final class Danmu extends WebSocketClient {
        /**
         * A copy-on-write list, because onMessage runs on the socket client's thread while the
         * test thread polls it.
         */
        final List<String> got = new CopyOnWriteArrayList<>();

        /**
         * Connects in the constructor and fails the test unless the handshake finishes within five
         * seconds.
         */
        Danmu(int liveId) throws InterruptedException {
            // The address is built from the app's HOST, port 8090 and the class id, with user_id
            // 0.
            super(URI.create("ws://" + OkHttpHelper.HOST + ":8090/danmu?live_id=" + liveId + "&user_id=0"));
            assertTrue(connectBlocking(5, TimeUnit.SECONDS));
        }

        void say(String text) {
            // Fills in the type, text and sender name, serialises them with the app's Jsoner and
            // sends the result as one text frame.
            DanmuMsg msg = new DanmuMsg();
            msg.msg_type = "danmu";
            msg.msg = text;
            msg.user_name = "other";
            send(Jsoner.getInstance().toJson(msg));
        }

        @Override
        public void onMessage(String message) {
            // Keeps only the msg text of each frame; the count reaching 25 after 25 sends shows
            // that the sender also receives its own messages.
            got.add(Jsoner.getInstance().fromJson(message, DanmuMsg.class).msg);
        }

        /**
         * Open, close and error are ignored; the only connection check is the result of
         * connectBlocking.
         */
        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    /** A class id no other test chats in. */
    static int newLiveId() {
        // Takes microseconds of nanoTime modulo one million, plus 1000; nanoTime 5123456789 gives
        // 5123456 µs, then 123456, then id 124456.
        return 1000 + (int) (System.nanoTime() / 1000 % 1000000);
    }

    /** Opens the player of a class as the detail screen does, signed in as "me". */
    static ActivityController<VideoPlayActivity_> play(int liveId) throws Exception {
        // Each call signs in a newly made phone, so no account state carries over between plays.
        BackendTestRunner.signIn(BackendTestRunner.newPhone(), "secret1");
        // The username is set after sign-in, so messages the player sends carry "me", as the chat
        // test checks.
        new AccountPref_(RuntimeEnvironment.getApplication()).username().put("me");
        Intent intent = VideoPlayActivity_.intent(RuntimeEnvironment.getApplication())
                .extraLiveId(liveId).extraVideoPath("files/streams/1.m3u8").get();
        return Robolectric.buildActivity(VideoPlayActivity_.class, intent).setup();
    }

    static void awaitConnected() {
        // Connection is detected through the player's "Connected!" log under its TAG, captured by
        // ShadowLog.
        await(() -> ShadowLog.getLogsForTag(VideoPlayActivity.TAG).stream().anyMatch(log -> log.msg.equals("Connected!")));
    }

    private static String msg(ListAdapter adapter, int position) {
        // Adapter items are DanmuMsg objects; the helper returns the text at one position.
        return ((DanmuMsg) adapter.getItem(position)).msg;
    }

    @Test
    public void chatsOnTheSocketAndLoadsEarlierPages() throws Exception {
        int liveId = newLiveId();
        Danmu other = new Danmu(liveId);
        // Seeds m1 to m25 before the player opens, so the player's first load finds history.
        for (int i = 1; i <= 25; i++) {
            other.say("m" + i);
        }
        // Waiting until the sender has all 25 back puts the seeding before the player's first
        // load.
        await(() -> other.got.size() == 25);
        List<String> onBus = new CopyOnWriteArrayList<>();
        Object subscriber = new Object() {
            @Subscribe
            public void on(DanmuMsgEvent event) {
                onBus.add(event.msg);
            }
        };
        // Registered before the player opens and unregistered in finally, so a failing assert does
        // not leave the subscriber on the shared bus.
        BusProvider.INSTANCE.getAnyBus().register(subscriber);
        try {
            ActivityController<VideoPlayActivity_> player = play(liveId);
            VideoPlayActivity_ activity = player.get();
            ListAdapter list = ((ListView) activity.findViewById(R.id.lvListView)).getAdapter();
            // The first page holds the newest 5 messages, m21 to m25, with the oldest at position
            // 0.
            await(() -> list.getCount() == 5);
            assertEquals("m21", msg(list, 0));

            // The refresh listener is read by reflection from SwipeRefreshLayout's private
            // mListener and called directly, in place of a pull gesture.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swRefresh))).onRefresh();
            // After one refresh all 25 are shown, with m1 first and m25 last, so the earlier page
            // is put before the messages already listed.
            await(() -> list.getCount() == 25);
            assertEquals("m1", msg(list, 0));
            assertEquals("m25", msg(list, 24));

            // Sending needs the open socket, so the test first waits for the connected log.
            awaitConnected();
            type(activity, R.id.etContent, "你好");
            click(activity, R.id.btnSend);
            // The input field is cleared as soon as the message is sent.
            assertEquals("", ((TextView) activity.findViewById(R.id.etContent)).getText().toString());
            // The sent text must reach the other client and also become list item 25.
            await(() -> other.got.contains("你好") && list.getCount() == 26);
            assertEquals("me", ((DanmuMsg) list.getItem(25)).user_name);
            other.say("同学好");
            await(() -> list.getCount() == 27);
            assertEquals("同学好", msg(list, 26));
            // The bus saw both messages in order: the player's own first, then the received one.
            assertEquals(List.of("你好", "同学好"), onBus);

            click(activity, R.id.ivVideoFull);
            Intent full = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoPlayFullActivity_.class.getName(), full.getComponent().getClassName());
            assertEquals(liveId, full.getIntExtra(VideoPlayFullActivity_.EXTRA_LIVE_ID_EXTRA, 0));
            click(activity, R.id.ivBack);
            // Back finishes the player.
            assertTrue(activity.isFinishing());
            // The system then destroys it, once.
            player.pause().stop().destroy();
            // Counts the "onDestroy" log lines to check that destroy ran exactly once.
            assertEquals(1, ShadowLog.getLogsForTag(VideoPlayActivity.TAG).stream().filter(log -> log.msg.equals("onDestroy")).count());
        } finally {
            BusProvider.INSTANCE.getAnyBus().unregister(subscriber);
            // Closes the other client even when an assert fails.
            other.close();
        }
    }

    @Test
    public void tipsOnlyOffWifiWhileTheSwitchIsOn() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a connected Wi-Fi network through the connectivity shadow.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        play(newLiveId());
        // On Wi-Fi no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        AccountPref_ pref = new AccountPref_(RuntimeEnvironment.getApplication());
        // Off Wi-Fi but with the tip switch off, there is still no dialog.
        pref.isLivingTip().put(false);
        play(newLiveId());
        assertNull(ShadowDialog.getLatestDialog());

        pref.isLivingTip().put(true);
        // Off Wi-Fi with the switch on, the tip dialog shows and the player stays open.
        VideoPlayActivity_ activity = play(newLiveId()).get();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertFalse(activity.isFinishing());
        ((AlertDialog) tip).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Pressing the negative button closes the player; await covers a finish that happens
        // later.
        await(activity::isFinishing);
    }
}
