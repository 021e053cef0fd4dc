/*
 * Opens the player with a second socket client in the same class, waits for the player's socket,
 * then builds the full-screen activity from the intent the full-screen button started. A message
 * said by the other client must show up among the overlay's danmaku items, which are read by
 * reflection from the view's private list. The exit button finishes the full-screen activity, and
 * the client is closed in finally.
 */
package com.drasato.xmzkj.android.ui.live;

import android.content.Intent;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.opendanmaku.DanmakuItem;
import com.opendanmaku.DanmakuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.drasato.xmzkj.android.BackendTestRunner.await;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Full screen: opened from the player, its danmaku overlay shows the messages that arrive on the
 * player's socket through the bus; exit closes it.
 */
@RunWith(BackendTestRunner.class)
public class VideoPlayFullActivityTest {

    @Test
    public void overlayShowsArrivingMessagesAndExitCloses() throws Exception {
        int liveId = VideoPlayActivityTest.newLiveId();
        VideoPlayActivityTest.Danmu other = new VideoPlayActivityTest.Danmu(liveId);
        try {
            VideoPlayActivity_ player = VideoPlayActivityTest.play(liveId).get();
            // Waits for the player's connection, so the message said below reaches it.
            VideoPlayActivityTest.awaitConnected();
            click(player, R.id.ivVideoFull);
            Intent intent = shadowOf(player).getNextStartedActivity();
            // Robolectric does not launch the started intent, so the test builds the activity from
            // that intent itself.
            VideoPlayFullActivity_ full = Robolectric.buildActivity(VideoPlayFullActivity_.class, intent).setup().get();
            DanmakuView overlay = full.findViewById(R.id.danmakuView);

            other.say("弹幕来了");
            // Polls the overlay's running items until the text appears.
            await(() -> texts(overlay).contains("弹幕来了"));

            click(full, R.id.player_exit);
            assertTrue(full.isFinishing());
        } finally {
            other.close();
        }
    }

    /** Texts of the items running on the overlay. */
    private static List<String> texts(DanmakuView view) {
        List<String> texts = new ArrayList<>();
        try {
            // Reads DanmakuView's private mItems and DanmakuItem's private mContent; if either
            // field is missing, this surfaces as an AssertionError.
            Field items = DanmakuView.class.getDeclaredField("mItems");
            Field content = DanmakuItem.class.getDeclaredField("mContent");
            items.setAccessible(true);
            content.setAccessible(true);
            for (Object item : (List<?>) items.get(view)) {
                // Each item's content is cast to String.
                texts.add((String) content.get(item));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return texts;
    }
}
