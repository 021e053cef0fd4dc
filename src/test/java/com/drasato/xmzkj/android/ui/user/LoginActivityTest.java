/*
 * Signs in through the login screen with a phone the backend already knows, then checks what lands
 * in AccountPref_ and whether MainActivity_ starts. A second test checks that an empty password
 * field produces neither a toast nor a new screen.
 */
package com.drasato.xmzkj.android.ui.user;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.ui.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.drasato.xmzkj.android.BackendTestRunner.awaitStarted;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitToast;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static com.drasato.xmzkj.android.BackendTestRunner.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign in: the server's msg is shown; a wrong password stays, the right one stores key and token
 * and opens the main screen.
 */
@RunWith(BackendTestRunner.class)
public class LoginActivityTest {

    @Test
    public void wrongPasswordStaysRightOneOpensMain() throws Exception {
        String phone = BackendTestRunner.newPhone();
        // The phone becomes known to the backend with this password. Clearing the preferences
        // afterwards empties the stored key, so the key checks below start from an empty value.
        BackendTestRunner.signIn(phone, "secret1");
        AccountPref_ pref = new AccountPref_(RuntimeEnvironment.getApplication());
        pref.clear();

        LoginActivity_ activity = Robolectric.setupActivity(LoginActivity_.class);
        type(activity, R.id.etUserName, phone);
        type(activity, R.id.etPassword, "wrong");
        click(activity, R.id.btnSignIn);
        // The message text comes from the server, so only non-emptiness is checked.
        assertFalse(awaitToast().isEmpty());
        assertFalse(activity.isFinishing());
        assertEquals("", pref.key().get());

        ShadowToast.reset();
        type(activity, R.id.etPassword, "secret1");
        click(activity, R.id.btnSignIn);
        // With the right password the main screen starts, the login screen finishes, and both key
        // and token are now stored.
        assertEquals(MainActivity_.class.getName(), awaitStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(pref.key().get().isEmpty());
        assertFalse(pref.token().get().isEmpty());
    }

    @Test
    public void emptyFieldSendsNothing() {
        LoginActivity_ activity = Robolectric.setupActivity(LoginActivity_.class);
        type(activity, R.id.etUserName, BackendTestRunner.newPhone());
        // Only the phone is typed, so the password stays empty. Idling the main looper runs
        // anything the click posted before the test checks that no toast appeared and no activity
        // started.
        click(activity, R.id.btnSignIn);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
