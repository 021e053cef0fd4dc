/*
 * Drives the main screen against the backend that BackendTestRunner provides. A fresh phone number
 * is signed in, the screen is set up through Robolectric, and the test waits for the loaded
 * profile before it reads any view. Check-in is clicked twice, with the recorded toasts reset in
 * between so that the second toast read is the refusal and not the first success. Each entry view
 * is then clicked, and the intent started from the activity is matched against the expected
 * screen.
 */
package com.drasato.xmzkj.android.ui.tab.account;

import android.view.View;
import android.widget.TextView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.ui.MainActivity_;
import com.drasato.xmzkj.android.ui.other.FeedBackActivity_;
import com.drasato.xmzkj.android.ui.other.ZkGroupActivity_;
import com.drasato.xmzkj.android.ui.setting.SettingActivity_;
import com.drasato.xmzkj.android.ui.user.coin.CoinExchangeActivity_;
import com.drasato.xmzkj.android.ui.user.document.DocumentActivity_;
import com.drasato.xmzkj.android.ui.user.invite_code.InviteCodeActivity_;
import com.drasato.xmzkj.android.ui.user.invite_share.InviteShareActivity_;
import com.drasato.xmzkj.android.ui.user.profile.ProfileActivity_;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.drasato.xmzkj.android.BackendTestRunner.await;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitStarted;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitToast;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static org.junit.Assert.assertEquals;

/**
 * Account tab: name, coins and documents of the signed-in user, the complete-profile prompt while
 * the profile is incomplete, one check-in a day (the second is refused), its ten entries.
 */
@RunWith(BackendTestRunner.class)
public class AccountFragmentTest {

    @Test
    public void showsUserChecksInOnceADayAndOpensEntries() throws Exception {
        JsonObject user = BackendTestRunner.signIn(BackendTestRunner.newPhone(), "secret1");
        MainActivity_ activity = Robolectric.setupActivity(MainActivity_.class);
        TextView coins = activity.findViewById(R.id.tvZkCoin);
        // Every count starts at zero because the phone is new. The coin text is awaited because
        // the profile arrives asynchronously; once it shows, the other fields are read directly.
        await(() -> coins.getText().toString().equals("0个\n中考币"));
        assertEquals("0份\n中考资料", ((TextView) activity.findViewById(R.id.tvZkResource)).getText().toString());
        assertEquals(user.get("username").getAsString(), ((TextView) activity.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llCompleteInfo).getVisibility());

        click(activity, R.id.tvCheckIn);
        assertEquals("签到成功，获得5中考币", awaitToast());
        // The balance goes from 0 to 5, the amount named in the success toast.
        await(() -> coins.getText().toString().equals("5个\n中考币"));
        ShadowToast.reset();
        click(activity, R.id.tvCheckIn);
        assertEquals("今天已经签到过了", awaitToast());

        // entries and opened are parallel arrays: the view at index i must open the class at index
        // i, so both must keep the same length and order. The avatar and the complete-profile
        // prompt both lead to the profile screen.
        int[] entries = {R.id.ivAvatar, R.id.llCompleteInfo, R.id.tvZkCoin, R.id.tvZkResource, R.id.llShareInvite,
                R.id.llFriendInvite, R.id.llSetting, R.id.llZkGroup, R.id.llFeedBack};
        Class<?>[] opened = {ProfileActivity_.class, ProfileActivity_.class, CoinExchangeActivity_.class,
                DocumentActivity_.class, InviteShareActivity_.class, InviteCodeActivity_.class, SettingActivity_.class,
                ZkGroupActivity_.class, FeedBackActivity_.class};
        for (int i = 0; i < entries.length; i++) {
            click(activity, entries[i]);
            assertEquals(opened[i].getName(), awaitStarted(activity).getComponent().getClassName());
        }
    }
}
