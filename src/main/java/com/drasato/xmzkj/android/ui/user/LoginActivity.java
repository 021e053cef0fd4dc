/*
 * Sign-in screen. onCreate injects mUserHttpHandler from the application's ObjectGraph, extended
 * with LoginActivityModule. btnSignIn checks that both fields are filled, and loadLogin then calls
 * the handler on a background thread and stores the reply in mLoginResponse. loginFinish reads
 * that field on the UI thread, shows any message, and on err 0 saves key and token to AccountPref_
 * and opens MainActivity_. Other taps open registration or password reset.
 */
package com.drasato.xmzkj.android.ui.user;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.response.LoginResponse;
import com.drasato.xmzkj.android.ui.MainActivity_;
import com.drasato.xmzkj.android.ui.user.pswreset.PswResetActivity_;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.zkj_login_activity)
public class LoginActivity extends FragmentActivity {
    
    @ViewById
    AutoCompleteTextView etUserName;
    
    @ViewById
    EditText etPassword;
    
    @Inject
    UserHttpHandler mUserHttpHandler;
    
    @Pref
    AccountPref_ mAccountPref;
    
    LoginResponse mLoginResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so that mUserHttpHandler is set before any click can reach
        // loadLogin.
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        ObjectGraph objectGraph = app.getObjectGraph().plus(new LoginActivityModule());
        objectGraph.inject(this);
    }

    @Click
    void btnSignIn() {
        String phone = etUserName.getEditableText().toString();
        // An empty phone or password returns silently, with no message to the user.
        if (TextUtils.isEmpty(phone)) return;
        String pwd = etPassword.getEditableText().toString();
        if (TextUtils.isEmpty(pwd)) return;
        loadLogin(phone, pwd);
    }

    @Background
    void loadLogin(String phone, String pwd) {
        mLoginResponse = mUserHttpHandler.login(phone, pwd);
        // The reply travels through the mLoginResponse field rather than as an argument, so
        // loginFinish reads whatever value was stored last.
        loginFinish();
    }

    @UiThread
    void loginFinish() {
        // A null reply is treated as failure and gets a generic toast.
        if (mLoginResponse == null) {
            showToast("登录失败");
            return;
        }

        // The server message is shown whatever err is. Only err 0 goes on to save the credentials
        // and navigate.
        if (!TextUtils.isEmpty(mLoginResponse.msg)) {
            showToast(mLoginResponse.msg);
        }
        if (mLoginResponse.err == 0) {
            saveUserData();
            MainActivity_.intent(this).start();
            // finish closes the login screen after MainActivity_ starts, so going back does not
            // return to it.
            finish();
        }
    }
    
    void saveUserData() {
        // If the reply succeeds but has null data, the main screen still opens without storing key
        // or token.
        if (mLoginResponse != null && mLoginResponse.data != null) {
            mAccountPref.key().put(mLoginResponse.data.key);
            mAccountPref.token().put(mLoginResponse.data.token);
        }
    }
    
    void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
    
    @Click
    void tvRegister() {
        RegisterActivity_.intent(this).start();
    }
    
    @Click
    void tvPasswordReset() {
        PswResetActivity_.intent(this).start();
    }

}
