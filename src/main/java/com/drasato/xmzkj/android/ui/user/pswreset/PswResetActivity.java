/*
 * Resets a password by phone number. One button asks the server to send a verification code, and
 * another submits the phone, the new password and the code. Each request runs on a background
 * thread through the injected user-request handler and reports back on the UI thread with a toast.
 * The phone field is filled from account preferences once views are bound, and the handler is
 * injected during onCreate, before any click can arrive.
 */
package com.drasato.xmzkj.android.ui.user.pswreset;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.response.BaseResponse;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.zkj_psw_reset_activity)
public class PswResetActivity extends BaseActivity {
    @Inject
    UserHttpHandler mUserHttpHandler;
    @ViewById
    AutoCompleteTextView etUserName;
    @ViewById
    EditText etVcode;
    @ViewById
    EditText etPassword;
    @Pref
    AccountPref_ mAccountPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        ObjectGraph objectGraph = app.getObjectGraph().plus(new PswResetActivityModule());
        objectGraph.inject(this);
    }
    @AfterViews
    void afterViews(){
        // Fills in the stored phone so the user usually types only the code and the new password.
        etUserName.setText(mAccountPref.phone().get());
    }

    @Click
    void btnCommit() {
        String phone = etUserName.getEditableText().toString();
        // All three fields must be non-empty, checked in the order phone, password, code; if any
        // is empty, nothing is sent and nothing is shown.
        if (!TextUtils.isEmpty(phone)) {
            String pwd = etPassword.getEditableText().toString();
            if (!TextUtils.isEmpty(pwd)) {
                String vcode = etVcode.getEditableText().toString();
                if (!TextUtils.isEmpty(vcode)) {
                    loadReset(phone, pwd, vcode);
                }
            }
        }
    }

    @Background
    void loadReset(String phone,String pwd,String vcode){
        BaseResponse response = mUserHttpHandler.resetPsw(phone,pwd,vcode);
        resetFinish(response);
    }

    @UiThread
    void resetFinish(BaseResponse response){
        // A null response gets a generic failure message instead of a server text.
        if(response==null){
            showToast("重置失败");
        }else{
            // The server's message is shown whatever the outcome, but only err == 0 closes the
            // screen; with err 1, for example, the user stays and can correct the input and retry.
            showToast(response.msg);
            if(response.err==0){
                finish();
            }
        }
    }

    @Click
    void btnGetCode(){
        String phone = etUserName.getEditableText().toString();
        // Requesting a code needs only the phone; with the phone empty, the tap does nothing.
        if(!TextUtils.isEmpty(phone)){
            loadVcode(phone);
        }
    }

    @Background
    void loadVcode(String phone){
        boolean result = mUserHttpHandler.sendCode(phone);
        sendVcodeFinish(result);
    }

    @UiThread
    void sendVcodeFinish(boolean isSend){
        if(isSend){
            showToast("发送成功！");
        }else{
            showToast("发送失败！");
        }
    }

    void showToast(String msg) {
        Toast.makeText(PswResetActivity.this, msg, Toast.LENGTH_LONG).show();
    }
}
