/*
 * Runs registration on RegisterActivity_ against the backend, reading the issued code through
 * BackendServer.lastCode instead of from a message. Commit is pressed three times: without a code,
 * with a wrong code, and with the right one. A login request at the end confirms the account
 * exists.
 */
package com.drasato.xmzkj.android.ui.user;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.helper.Md5Helper;
import com.drasato.xmzkj.backend.BackendServer;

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
 * Register: a code is sent; without a code nothing is sent, a code that doesn't match stays, the
 * right one registers (the user can sign in) and closes.
 */
@RunWith(BackendTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void wrongCodeStaysRightCodeRegistersAndCloses() throws Exception {
        String phone = BackendTestRunner.newPhone();
        RegisterActivity_ activity = Robolectric.setupActivity(RegisterActivity_.class);
        type(activity, R.id.etUserName, phone);
        click(activity, R.id.btnGetCode);
        assertEquals("发送成功！", awaitToast());
        // lastCode returns the code the server issued for this phone.
        String code = BackendServer.lastCode(phone);

        ShadowToast.reset();
        type(activity, R.id.etNickName, "小明");
        type(activity, R.id.etPassword, "secret1");
        click(activity, R.id.btnCommit);
        // The code field is still empty here.
        assertNothingSent(activity);

        // Picks a code that surely differs: if the issued code is 000000 the test types 111111,
        // otherwise it types 000000.
        type(activity, R.id.etVcode, code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.btnCommit);
        assertEquals("验证码错误", awaitToast());
        assertFalse(activity.isFinishing());

        ShadowToast.reset();
        type(activity, R.id.etVcode, code);
        click(activity, R.id.btnCommit);
        assertEquals("注册成功", awaitToast());
        assertTrue(activity.isFinishing());
        // The password is sent as the uppercased result of Md5Helper on the plain text.
        BackendTestRunner.post("user/login", "tel", phone, "pwd", new Md5Helper().fromString("secret1").toUpperCase());
    }
}
