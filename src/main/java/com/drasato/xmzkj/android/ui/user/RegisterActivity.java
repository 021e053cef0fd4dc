/*
 * Registration screen built on BaseActivity. onCreate injects mUserHttpHandler from the
 * application graph, extended with RegisterActivityModule. btnGetCode asks the handler to send a
 * verification code to the entered phone. btnCommit checks phone, nickname, password and code, and
 * loadRegister then submits them on a background thread. Each background call hands over to a
 * UI-thread method that shows a toast. Registration closes the screen on err 0.
 */
package com.drasato.xmzkj.android.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.response.LoginResponse;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.zkj_register_activity)
public class RegisterActivity extends BaseActivity {
    
    @ViewById
    AutoCompleteTextView etUserName, etNickName;
    
    @ViewById
    EditText etVcode, etPassword, etInviteCode;

    @Inject
    UserHttpHandler mUserHttpHandler;
    
    LoginResponse mLoginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection here comes before any click, so mUserHttpHandler is ready when loadRegister or
        // loadVcode run.
        initObjectGraph();
    }
    
    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        ObjectGraph objectGraph = app.getObjectGraph().plus(new RegisterActivityModule());
        objectGraph.inject(this);
    }

    @Click
    void btnCommit() {
        // Any empty field among the four stops the commit silently, checked in the order phone,
        // nickname, password, code.
        String phone = etUserName.getEditableText().toString();
        if (TextUtils.isEmpty(phone)) return;
        String nick_name = etNickName.getEditableText().toString();
        if (TextUtils.isEmpty(nick_name)) return;
        String pwd = etPassword.getEditableText().toString();
        if (TextUtils.isEmpty(pwd)) return;
        String vcode = etVcode.getEditableText().toString();
        if (TextUtils.isEmpty(vcode)) return;
        loadRegister(phone, nick_name, pwd, vcode);
    }
    
    @Background
    void loadRegister(String phone, String nick_name, String pwd, String vcode) {
        // Arguments go to register in the order phone, nickname, password, code, which differs
        // from the order of the fields on screen.
        mLoginResponse = mUserHttpHandler.register(phone, nick_name, pwd, vcode);
        registerFinish();
    }
    
    @UiThread
    void registerFinish() {
        // A null reply gets a generic failure toast and keeps the form open for another try.
        if (mLoginResponse == null) {
            showToast("注册失败");
            return;
        }
        
        if (!TextUtils.isEmpty(mLoginResponse.msg)) {
            showToast(mLoginResponse.msg);
        }
        // On success the screen only closes and returns to the previous one. No credentials are
        // stored here.
        if (mLoginResponse.err == 0) {
            finish();
        }
    }

    @Click
    void btnGetCode() {
        String phone = etUserName.getEditableText().toString();
        // Only the phone number is needed to request a code; an empty one sends nothing.
        if (TextUtils.isEmpty(phone)) return;
        loadVcode(phone);
    }

    @Background
    void loadVcode(String phone) {
        // sendCode returns a plain boolean, and it is handed to the UI thread as a parameter, not
        // through a field.
        boolean result = mUserHttpHandler.sendCode(phone);
        sendVcodeFinish(result);
    }

    @UiThread
    void sendVcodeFinish(boolean isSend) {
        if (isSend) {
            showToast("发送成功！");
        } else {
            showToast("发送失败！");
        }
    }
    
    void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

}
