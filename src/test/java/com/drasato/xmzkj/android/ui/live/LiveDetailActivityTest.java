/*
 * Fetches class records from the backend's live preview list and opens the detail activity with
 * one record as its extra. It then reads the shown texts, the image container and the intents that
 * the play and share buttons start. Class 1 is expected to be live and class 2 not yet started, so
 * the same play button starts the player for one and starts nothing for the other. The expected
 * times are rebuilt with java.time in the system zone from the record's epoch seconds.
 */
package com.drasato.xmzkj.android.ui.live;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.Jsoner;
import com.drasato.xmzkj.android.beans.LiveInfo;
import com.drasato.xmzkj.android.request.OkHttpHelper;
import com.drasato.xmzkj.android.response.LiveListResponse;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import static com.drasato.xmzkj.android.BackendTestRunner.awaitToast;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Class detail: title, teacher, text, time span, detail images; play only while live; share with
 * its result toast.
 */
@RunWith(BackendTestRunner.class)
public class LiveDetailActivityTest {

    @Test
    public void showsClassPlaysWhileLiveAndShares() throws Exception {
        // Class 1 is expected to be live, so its play tip differs from the one for class 2 below.
        LiveInfo live = upcoming(1);
        LiveDetailActivity_ activity = open(live);
        assertEquals("中考数学压轴题突破", text(activity, R.id.tvTittle));
        assertEquals("主讲：王老师", text(activity, R.id.tvTeacher));
        // The start is formatted with month, day and time and the end with time only, joined by a
        // dash; start 3600 and end 7200 in UTC give "01 月 01 日  01:00-02:00".
        assertEquals(time("MM 月 dd 日  HH:mm", live.start_date) + "-" + time("HH:mm", live.end_date), text(activity, R.id.tvTime));
        // Each detail image is added as one child of the container, two for this class.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.llImageContainer)).getChildCount());
        assertEquals("立即观看直播", text(activity, R.id.tvPlayTip));

        click(activity, R.id.llPlay);
        // getNextStartedActivity pops the intent, so each check sees only what the click just
        // before it started.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity_.class.getName(), play.getComponent().getClassName());
        // The player gets the class id and the record's stream_url as extras; the int extra
        // defaults to 0 if it is missing.
        assertEquals(1, play.getIntExtra(VideoPlayActivity_.EXTRA_LIVE_ID_EXTRA, 0));
        assertEquals(live.stream_url, play.getStringExtra(VideoPlayActivity_.EXTRA_VIDEO_PATH_EXTRA));

        click(activity, R.id.llShare);
        // Share starts a system chooser whose EXTRA_INTENT is the send intent that carries the
        // text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("直播课"));
        // The result toast is read through awaitToast once the share has been started.
        assertEquals("分享成功啦", awaitToast());

        LiveDetailActivity_ later = open(upcoming(2));
        assertEquals("直播还未开始", text(later, R.id.tvPlayTip));
        click(later, R.id.llPlay);
        // A null next intent shows that play started nothing while the class has not begun.
        assertNull(shadowOf(later).getNextStartedActivity());
    }

    /** Class id from the backend's live and upcoming list. */
    static LiveInfo upcoming(int id) throws Exception {
        // Calls the backend directly with a new OkHttp client, outside the app's request code, at
        // PREFIX plus the list path with ver=100.
        Request request = new Request.Builder().url(OkHttpHelper.PREFIX + "live/preview/list?ver=100").build();
        String reply = new OkHttpClient().newCall(request).execute().body().string();
        // Returns the first record with the wanted id; if no record matches, the test fails with
        // an AssertionError.
        for (LiveInfo info : Jsoner.getInstance().fromJson(reply, LiveListResponse.class).data.list) {
            if (info.id == id) {
                return info;
            }
        }
        throw new AssertionError("no class " + id);
    }

    private static LiveDetailActivity_ open(LiveInfo info) {
        // Uses the generated intent builder, so the extra is stored under the key the activity
        // reads.
        Intent intent = LiveDetailActivity_.intent(RuntimeEnvironment.getApplication()).extraLiveInfo(info).get();
        return Robolectric.buildActivity(LiveDetailActivity_.class, intent).setup().get();
    }

    private static String time(String pattern, long seconds) {
        // Treats the value as epoch seconds, not milliseconds, and formats it in the default zone.
        return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(seconds));
    }

    private static String text(LiveDetailActivity_ activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
