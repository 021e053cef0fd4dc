/*
 * Lets the user submit a mail address. A non-empty entry from etMail is sent through
 * UserHttpHandler.updateUserInfo on a background thread, and the integer result comes back to the
 * UI thread. There, zero shows a toast and closes the screen, while any other value shows a toast
 * and keeps it open. The handler is injected from the application's object graph, extended with
 * this screen's module.
 */
package com.drasato.xmzkj.android.ui.user.bindmail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.zkj_bind_mail_activity)
public class BindMailActivity extends BaseActivity {
    @ViewById
    EditText etMail;

    @Pref
    AccountPref_ mAccountPref;
    @Inject
    UserHttpHandler mUserHttpHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUserHttpHandler stays null until this injection runs, so it must happen before any
        // click can reach bindMail.
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        ObjectGraph objectGraph = app.getObjectGraph().plus(new BindMailActivityModule());
        objectGraph.inject(this);
    }

    @Click
    void btnSave() {
        String mail = etMail.getEditableText().toString();
        // An empty field does nothing and shows no message.
        if (!TextUtils.isEmpty(mail)) {
            bindMail(mail);
        }
    }

    @Background
    void bindMail(String mail) {
        int ret = mUserHttpHandler.updateUserInfo(mail, "");
        bindMailFinish(ret);
    }

    @UiThread
    void bindMailFinish(int ret) {
        if (ret != 0) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
