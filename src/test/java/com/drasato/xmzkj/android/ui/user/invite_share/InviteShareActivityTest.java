/*
 * Seeds the signed-in user's invite code into AccountPref_ before the screen starts. The test then
 * checks that the code is shown and follows the share button to the chooser it starts.
 */
package com.drasato.xmzkj.android.ui.user.invite_share;

import android.content.Intent;
import android.widget.TextView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.drasato.xmzkj.android.BackendTestRunner.awaitStarted;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitToast;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Invite share: the own code is shown and the shared text, handed to the share chooser, carries it.
 */
@RunWith(BackendTestRunner.class)
public class InviteShareActivityTest {

    @Test
    public void showsOwnCodeAndSharesTextWithIt() throws Exception {
        String code = BackendTestRunner.signIn(BackendTestRunner.newPhone(), "secret1").get("invite_code").getAsString();
        // The code goes into preferences before setup because the activity is checked right after
        // it starts.
        new AccountPref_(RuntimeEnvironment.getApplication()).invite_code().put(code);
        InviteShareActivity_ activity = Robolectric.setupActivity(InviteShareActivity_.class);
        assertEquals(code, ((TextView) activity.findViewById(R.id.tvInviteCode)).getText().toString());

        click(activity, R.id.btnShare);
        // The share button starts a chooser. The ACTION_SEND intent it wraps sits under
        // EXTRA_INTENT, and its text must contain the code in the shown phrase.
        Intent chooser = awaitStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("我的邀请码（" + code + "）"));
        // A toast follows the share as well.
        assertEquals("分享成功啦", awaitToast());
    }
}
