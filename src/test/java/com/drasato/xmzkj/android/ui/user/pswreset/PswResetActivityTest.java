package com.drasato.xmzkj.android.ui.user.pswreset;

import android.widget.TextView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.helper.Md5Helper;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.backend.BackendServer;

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
 * Reset password: the stored phone is filled in; without a code nothing is sent, a code that
 * doesn't match stays, the right one sets the new password and closes.
 */
@RunWith(BackendTestRunner.class)
public class PswResetActivityTest {

    @Test
    public void wrongCodeStaysRightCodeResetsAndCloses() throws Exception {
        String phone = BackendTestRunner.newPhone();
        BackendTestRunner.signIn(phone, "secret1");
        new AccountPref_(RuntimeEnvironment.getApplication()).phone().put(phone);

        PswResetActivity_ activity = Robolectric.setupActivity(PswResetActivity_.class);
        assertEquals(phone, ((TextView) activity.findViewById(R.id.etUserName)).getText().toString());
        type(activity, R.id.etPassword, "newpass1");
        click(activity, R.id.btnCommit);
        assertNothingSent(activity);

        click(activity, R.id.btnGetCode);
        assertEquals("发送成功！", awaitToast());
        String code = BackendServer.lastCode(phone);
        ShadowToast.reset();
        type(activity, R.id.etVcode, code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.btnCommit);
        assertEquals("验证码错误", awaitToast());
        assertFalse(activity.isFinishing());

        ShadowToast.reset();
        type(activity, R.id.etVcode, code);
        click(activity, R.id.btnCommit);
        assertEquals("密码重置成功", awaitToast());
        assertTrue(activity.isFinishing());
        BackendTestRunner.post("user/login", "tel", phone, "pwd", new Md5Helper().fromString("newpass1").toUpperCase());
    }
}
