/*
 * Writes a 3000-byte file into the image loader's cache directory, opens settings and checks the
 * shown size, the clear-cache toast and the size after clearing. It then toggles the live-tip
 * checkbox and opens a second settings screen to see that the pref was stored, then logs out. A
 * second test replaces the activity's user handler with one whose logout returns null and expects
 * the failure toast with the key kept.
 */
package com.drasato.xmzkj.android.ui.setting;

import android.text.format.Formatter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.response.BaseResponse;
import com.drasato.xmzkj.android.ui.user.LoginActivity_;
import com.nostra13.universalimageloader.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static com.drasato.xmzkj.android.BackendTestRunner.awaitStarted;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitToast;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Settings: the image cache size, clearing it, the live-tip switch kept, log out to sign-in with
 * the account cleared; a log out that fails keeps the user signed in.
 */
@RunWith(BackendTestRunner.class)
public class SettingActivityTest {

    /**
     * Reads the same shared prefs the activities write, so the checks see their changes.
     */
    private final AccountPref_ pref = new AccountPref_(RuntimeEnvironment.getApplication());

    @Test
    public void clearsCacheKeepsSwitchAndLogsOut() throws Exception {
        BackendTestRunner.signIn(BackendTestRunner.newPhone(), "secret1");
        File cache = StorageUtils.getCacheDirectory(RuntimeEnvironment.getApplication());
        // Writes 3000 zero bytes; the expected texts go through Formatter.formatFileSize in the
        // same way, so they match the screen in any locale.
        Files.write(new File(cache, "image").toPath(), new byte[3000]);
        SettingActivity_ activity = Robolectric.setupActivity(SettingActivity_.class);
        TextView size = activity.findViewById(R.id.tvCacheSize);
        assertEquals(Formatter.formatFileSize(activity, 3000), size.getText().toString());
        click(activity, R.id.llCache);
        assertEquals("已清理缓存：" + Formatter.formatFileSize(activity, 3000), awaitToast());
        // After clearing, the size shows as zero bytes.
        assertEquals(Formatter.formatFileSize(activity, 0), size.getText().toString());

        // The switch starts checked for this account.
        assertTrue(((CheckBox) activity.findViewById(R.id.cbCheckBox)).isChecked());
        activity.findViewById(R.id.cbCheckBox).performClick();
        assertFalse(pref.isLivingTip().get());
        // A new instance reads the switch back from the prefs, which shows the change was stored.
        SettingActivity_ again = Robolectric.setupActivity(SettingActivity_.class);
        assertFalse(((CheckBox) again.findViewById(R.id.cbCheckBox)).isChecked());

        click(again, R.id.btnLogOut);
        // Log out starts the sign-in screen, then toasts and finishes settings.
        assertEquals(LoginActivity_.class.getName(), awaitStarted(again).getComponent().getClassName());
        assertEquals("已退出登录", awaitToast());
        assertTrue(again.isFinishing());
        // Log out leaves the stored key empty.
        assertEquals("", pref.key().get());
    }

    @Test
    public void failedLogOutStaysSignedIn() throws Exception {
        BackendTestRunner.signIn(BackendTestRunner.newPhone(), "secret1");
        SettingActivity_ activity = Robolectric.setupActivity(SettingActivity_.class);
        // The field is replaced after setup, so the click uses this stub, whose null response
        // stands for a failed request.
        activity.mUserHttpHandler = new UserHttpHandler() {
            @Override
            public BaseResponse logout() {
                return null;
            }
        };
        click(activity, R.id.btnLogOut);
        assertEquals("请求接口失败", awaitToast());
        assertFalse(activity.isFinishing());
        // The stored key is still non-empty, so the user stays signed in.
        assertFalse(pref.key().get().isEmpty());
    }
}
