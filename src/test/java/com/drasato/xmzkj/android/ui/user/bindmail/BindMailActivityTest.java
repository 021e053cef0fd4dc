/*
 * Signs in a fresh account, opens BindMailActivity_ and presses save three times: with the field
 * empty, with text the server rejects, and with a valid address. Only the last press finishes the
 * activity and leaves the address in AccountPref_.
 */
package com.drasato.xmzkj.android.ui.user.bindmail;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.drasato.xmzkj.android.BackendTestRunner.assertNothingSent;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitToast;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static com.drasato.xmzkj.android.BackendTestRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Bind mail: an empty field sends nothing; a mail the server refuses stays with 保存失败; a good
 * one is stored and closes with 保存成功.
 */
@RunWith(BackendTestRunner.class)
public class BindMailActivityTest {

    @Test
    public void refusedMailStaysGoodMailIsStoredAndCloses() throws Exception {
        BackendTestRunner.signIn(BackendTestRunner.newPhone(), "secret1");
        BindMailActivity_ activity = Robolectric.setupActivity(BindMailActivity_.class);
        click(activity, R.id.btnSave);
        // Nothing is typed yet, so the empty field must not reach the server.
        assertNothingSent(activity);

        type(activity, R.id.etMail, "not-a-mail");
        click(activity, R.id.btnSave);
        // The refusal toast comes back and the screen stays open.
        assertEquals("保存失败", awaitToast());
        assertFalse(activity.isFinishing());

        // Clearing recorded toasts makes the next awaitToast read the success toast, not the
        // earlier refusal.
        ShadowToast.reset();
        type(activity, R.id.etMail, "xm@example.com");
        click(activity, R.id.btnSave);
        assertEquals("保存成功", awaitToast());
        assertTrue(activity.isFinishing());
        assertEquals("xm@example.com", new AccountPref_(RuntimeEnvironment.getApplication()).email().get());
    }
}
