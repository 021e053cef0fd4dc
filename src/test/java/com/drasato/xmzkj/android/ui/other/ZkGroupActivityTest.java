/*
 * Sets up the group screen with no sign-in and checks only that the QR placeholder view is
 * visible.
 */
package com.drasato.xmzkj.android.ui.other;

import android.view.View;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * Group: the page with the group's QR placeholder.
 */
@RunWith(BackendTestRunner.class)
public class ZkGroupActivityTest {

    @Test
    public void showsQrPlaceholder() {
        ZkGroupActivity_ activity = Robolectric.setupActivity(ZkGroupActivity_.class);
        // Only visibility is asserted, not what the view shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvQrCode).getVisibility());
    }
}
