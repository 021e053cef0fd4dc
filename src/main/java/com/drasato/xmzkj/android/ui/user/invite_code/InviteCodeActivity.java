/*
 * Screen where the user enters an invite code and saves it. Tapping btnSave sends a non-empty code
 * to UserHttpHandler.inviteCode on a background thread. operateInviteCodeFinish then runs on the
 * UI thread, shows the result and closes the screen when err is 0. mUserHttpHandler is injected in
 * onCreate from the application graph extended with InviteCodeActivityModule.
 */
package com.drasato.xmzkj.android.ui.user.invite_code;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.response.BaseResponse;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.zkj_invite_code_activity)
public class InviteCodeActivity extends BaseActivity {
    @Inject
    UserHttpHandler mUserHttpHandler;

    @ViewById
    EditText etInviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        ObjectGraph objectGraph = app.getObjectGraph().plus(new InviteCodeActivityModule());
        objectGraph.inject(this);
    }

    @Click
    void btnSave() {
        String invite_code = etInviteCode.getEditableText().toString();
        // An empty field does nothing and shows no message.
        if (!TextUtils.isEmpty(invite_code)) {
            operateInviteCode(invite_code);
        }
    }

    @Background
    void operateInviteCode(String invite_code) {
        BaseResponse ret = mUserHttpHandler.inviteCode(invite_code);
        operateInviteCodeFinish(ret);
    }

    @UiThread
    void operateInviteCodeFinish(BaseResponse ret) {
        // A null response shows a fixed message and the screen stays open. A non-null one shows
        // its msg, and any err other than 0 also keeps the screen open for another try.
        if (ret == null) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, ret.msg, Toast.LENGTH_LONG).show();
            if (ret.err == 0) {
                finish();
            }
        }
    }
}
