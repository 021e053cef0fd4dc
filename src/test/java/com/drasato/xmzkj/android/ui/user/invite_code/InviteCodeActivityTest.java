/*
 * Uses two accounts so that the code entered belongs to someone else. The first signIn returns its
 * invite code, and the second makes a new user current. Save is pressed with the field empty, then
 * with an unknown code, then with the first user's code.
 */
package com.drasato.xmzkj.android.ui.user.invite_code;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.drasato.xmzkj.android.BackendTestRunner.assertNothingSent;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitToast;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static com.drasato.xmzkj.android.BackendTestRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Invite code: an empty field sends nothing; a code no user has stays with the server's msg;
 * another user's code is taken and the screen closes.
 */
@RunWith(BackendTestRunner.class)
public class InviteCodeActivityTest {

    @Test
    public void unknownCodeStaysOtherUsersCodeCloses() throws Exception {
        String code = BackendTestRunner.signIn(BackendTestRunner.newPhone(), "secret1").get("invite_code").getAsString();
        BackendTestRunner.signIn(BackendTestRunner.newPhone(), "secret1");
        InviteCodeActivity_ activity = Robolectric.setupActivity(InviteCodeActivity_.class);
        click(activity, R.id.btnSave);
        // An empty code field must not reach the server.
        assertNothingSent(activity);

        // The test expects no user to hold this code, so the screen stays open with the server's
        // message.
        type(activity, R.id.etInviteCode, "000000");
        click(activity, R.id.btnSave);
        assertEquals("邀请码不存在", awaitToast());
        assertFalse(activity.isFinishing());

        // Clears the earlier toast so that the next read is the success toast.
        ShadowToast.reset();
        type(activity, R.id.etInviteCode, code);
        click(activity, R.id.btnSave);
        assertEquals("邀请码填写成功", awaitToast());
        assertTrue(activity.isFinishing());
    }
}
