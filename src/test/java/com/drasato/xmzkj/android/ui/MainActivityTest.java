/*
 * Signs in a fresh phone against the backend and sets up the main activity. It then inspects the
 * pager and the tab strip, and waits until the background profile load lands in the account prefs.
 * The strip's first child is taken as the row of tab views, and each tab is a TextView with a top
 * compound drawable.
 */
package com.drasato.xmzkj.android.ui;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.drasato.xmzkj.android.BackendTestRunner.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Main screen: three tabs with titles and icons, opening on the live tab; the profile is loaded
 * into prefs in the background.
 */
@RunWith(BackendTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnLiveTabAndLoadsProfile() throws Exception {
        String phone = BackendTestRunner.newPhone();
        BackendTestRunner.signIn(phone, "secret1");
        MainActivity_ activity = Robolectric.setupActivity(MainActivity_.class);

        // Item 1 is the middle one of the three pages.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vpPager)).getCurrentItem());
        // The tab TextViews sit inside the first child of the strip, not directly in the strip.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ptPagerTabStrip)).getChildAt(0);
        String[] titles = new String[tabs.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            titles[i] = tab.getText().toString();
            // getCompoundDrawables returns left, top, right and bottom, so index 1 is the icon
            // above the title.
            assertNotNull(tab.getCompoundDrawables()[1]);
            // Only the tab at index 1 is selected when the screen opens.
            assertEquals(i == 1, tab.isSelected());
        }
        assertArrayEquals(new String[]{"中考资料", "中考君直播间", "个人中心"}, titles);

        // A click on a tab moves the pager and the selection together.
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vpPager)).getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());

        AccountPref_ pref = new AccountPref_(activity);
        // Polls until the username is non-empty, which only the background profile load makes true
        // here.
        await(() -> !pref.username().get().isEmpty());
        // The expected username is "u" followed by the phone from index 7 on; for an 11-digit
        // phone such as 13800001234 this gives "u1234".
        assertEquals("u" + phone.substring(7), pref.username().get());
        assertEquals(phone, pref.phone().get());
    }
}
