/*
 * Lets the user change their nickname. A save tap sends the typed text to the server on a
 * background thread, and the result comes back on the UI thread as a toast. The user-request
 * handler is injected from the application graph, which is extended in onCreate, so it is set
 * before any click can reach it.
 */
package com.drasato.xmzkj.android.ui.user.nickname;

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

@EActivity(R.layout.zkj_nick_name_activity)
public class NickNameActivity extends BaseActivity {
    @Inject
    UserHttpHandler mUserHttpHandler;
    @ViewById
    EditText etNickName;
    @Pref
    AccountPref_ mAccountPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        ObjectGraph objectGraph = app.getObjectGraph().plus(new NickNameActivityModule());
        objectGraph.inject(this);
    }

    @Click
    void btnSave() {
        String nick_name = etNickName.getEditableText().toString();
        // Empty input is ignored silently, with no request and no message.
        if (!TextUtils.isEmpty(nick_name)) {
            modifyNickName(nick_name);
        }
    }

    @Background
    void modifyNickName(String nick_name) {
        // The blocking server call stays on this background thread; a result of zero means
        // success.
        int ret = mUserHttpHandler.updateUserInfo("", nick_name);
        modifyNickNameFinish(ret);
    }

    @UiThread
    void modifyNickNameFinish(int ret) {
        // Any nonzero code, for example 1 or -1, counts as failure and keeps the screen open for
        // another try.
        if (ret != 0) {
            Toast.makeText(NickNameActivity.this, "保存失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(NickNameActivity.this, "保存成功", Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
