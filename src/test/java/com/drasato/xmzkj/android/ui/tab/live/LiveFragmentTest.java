/*
 * Checks the live tab in two ways: through the main screen loaded from the backend, and through
 * single LiveListItemView_ rows built from hand-made LiveInfo values. Both tests compare what
 * flag() reads, an image resource id or 0 when the flag is hidden.
 */
package com.drasato.xmzkj.android.ui.tab.live;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.LiveInfo;
import com.drasato.xmzkj.android.ui.MainActivity_;
import com.drasato.xmzkj.android.ui.live.LiveDetailActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.drasato.xmzkj.android.BackendTestRunner.await;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live tab: banner with titles, live and upcoming classes with their flags opening the detail,
 * past classes showing the tip.
 */
@RunWith(BackendTestRunner.class)
public class LiveFragmentTest {

    @Test
    public void showsBannerAndClassesAndOpensThem() throws Exception {
        BackendTestRunner.signIn(BackendTestRunner.newPhone(), "secret1");
        MainActivity_ activity = Robolectric.setupActivity(MainActivity_.class);
        ViewGroup banner = activity.findViewById(R.id.banner);
        ViewGroup living = activity.findViewById(R.id.llLivingItem);
        ViewGroup ended = activity.findViewById(R.id.llLiveEndItem);
        // All three conditions are awaited together because the two lists and the banner adapter
        // are filled separately. The banner's first child is the ViewPager and its second child is
        // the title text.
        await(() -> living.getChildCount() == 3 && ended.getChildCount() == 2
                && ((ViewPager) banner.getChildAt(0)).getAdapter() != null);

        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("中考直播课堂 每周开讲", ((TextView) banner.getChildAt(1)).getText().toString());
        assertEquals(R.mipmap.zkj_living_flag_ic, flag(living.getChildAt(0)));
        // The third live row shows no flag.
        assertEquals(0, flag(living.getChildAt(2)));
        assertEquals("语文作文审题立意", ((TextView) ended.getChildAt(0).findViewById(R.id.tvTittle)).getText().toString());

        // Tapping a past class shows a dialog whose text sits in android.R.id.message.
        ended.getChildAt(0).findViewById(R.id.llItem).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("暂无录播，别错过接下来的直播课哦", ((TextView) tip.findViewById(android.R.id.message)).getText().toString());

        living.getChildAt(0).findViewById(R.id.rlItem).performClick();
        Intent detail = awaitStarted(activity);
        assertEquals(LiveDetailActivity_.class.getName(), detail.getComponent().getClassName());
        // The first live row opens the detail screen with the LiveInfo whose id is 1.
        assertEquals(1, ((LiveInfo) detail.getSerializableExtra(LiveDetailActivity_.EXTRA_LIVE_INFO_EXTRA)).id);
    }

    @Test
    public void flagsLiveClassesAndThoseStartingToday() {
        // start_date is in seconds, so the milliseconds from currentTimeMillis are divided by
        // 1000.
        long now = System.currentTimeMillis() / 1000;
        // Four cases. Started 600 s ago and live gives the live flag. Starting now but not live
        // gives the second flag. One day (86400 s) ahead, or one day behind and not live, hides
        // the flag.
        assertEquals(R.mipmap.zkj_living_flag_ic, flag(row(now - 600, true)));
        assertEquals(R.mipmap.zkj_living_flag2_ic, flag(row(now, false)));
        assertEquals(0, flag(row(now + 86400, false)));
        assertEquals(0, flag(row(now - 86400, false)));
    }

    private static View row(long start, boolean living) {
        LiveInfo info = new LiveInfo();
        info.start_date = start;
        info.living = living;
        LiveListItemView row = LiveListItemView_.build(RuntimeEnvironment.getApplication());
        // The row is built on the application context and filled by init with the given info.
        row.init(info, null);
        return row;
    }

    /** The flag's image resource, or 0 while it is hidden. */
    private static int flag(View row) {
        ImageView flag = row.findViewById(R.id.ivLiveFlag);
        return flag.getVisibility() == View.VISIBLE ? shadowOf(flag.getDrawable()).getCreatedFromResId() : 0;
    }
}
