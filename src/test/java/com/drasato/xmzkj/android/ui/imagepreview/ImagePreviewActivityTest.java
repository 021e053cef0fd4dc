/*
 * Takes the preview images of the first package in the backend's document list and opens the
 * preview activity with them as its extra. It checks that the pager has one page per image, two
 * here. It then waits for the first page to get its drawable and sends a synthetic tap at the
 * image centre. After the main looper runs, the activity must be finishing.
 */
package com.drasato.xmzkj.android.ui.imagepreview;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.Jsoner;
import com.drasato.xmzkj.android.response.DocResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.drasato.xmzkj.android.BackendTestRunner.await;
import static com.drasato.xmzkj.android.BackendTestRunner.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Image preview: a page for each image of the package; a tap on the image closes it.
 */
@RunWith(BackendTestRunner.class)
public class ImagePreviewActivityTest {

    @Test
    public void pagesTheImagesAndATapCloses() throws Exception {
        // The list is fetched as JSON and parsed with the app's Jsoner into DocResponse.Data, and
        // the first package's preview_images become the extra.
        Intent intent = ImagePreviewActivity_.intent(RuntimeEnvironment.getApplication()).extraPreviewImageList(
                Jsoner.getInstance().fromJson(get("docs/package/list").toString(), DocResponse.Data.class).list.get(0).preview_images).get();
        ImagePreviewActivity_ activity = Robolectric.buildActivity(ImagePreviewActivity_.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpPager);
        assertEquals(2, pager.getAdapter().getCount());

        // Child 0 of the pager is taken to be the first page's ImageView.
        ImageView image = (ImageView) pager.getChildAt(0);
        // The tap waits until a drawable is set, so it reaches a page that already shows its
        // image.
        await(() -> image.getDrawable() != null);
        assertFalse(activity.isFinishing());
        // Both events share the down time t; the up event is stamped t + 50, which makes it a
        // short press.
        long t = SystemClock.uptimeMillis();
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs any delayed handling of the tap before finishing is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }
}
