/*
 * Signs in a fresh account and presses save on NickNameActivity_, first with the field empty and
 * then with a new name. The test checks that the name lands in AccountPref_ as username.
 */
package com.drasato.xmzkj.android.ui.user.nickname;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.drasato.xmzkj.android.BackendTestRunner.assertNothingSent;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitToast;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static com.drasato.xmzkj.android.BackendTestRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Nickname: an empty field sends nothing; a new name is saved, stored and the screen closes.
 */
@RunWith(BackendTestRunner.class)
public class NickNameActivityTest {

    @Test
    public void savesNameAndCloses() throws Exception {
        BackendTestRunner.signIn(BackendTestRunner.newPhone(), "secret1");
        NickNameActivity_ activity = Robolectric.setupActivity(NickNameActivity_.class);
        click(activity, R.id.btnSave);
        // Nothing is typed yet, so the save must send no request.
        assertNothingSent(activity);

        type(activity, R.id.etNickName, "小明同学");
        click(activity, R.id.btnSave);
        // Success closes the screen and replaces the stored username with the typed one.
        assertEquals("保存成功", awaitToast());
        assertTrue(activity.isFinishing());
        assertEquals("小明同学", new AccountPref_(RuntimeEnvironment.getApplication()).username().get());
    }
}
