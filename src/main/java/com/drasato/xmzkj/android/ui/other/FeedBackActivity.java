/*
 * Feedback form: the typed text is posted in the background through the injected OtherHttpHandler,
 * and the server's reply message is shown as a toast on the UI thread. The injection in onCreate
 * has to be done before the commit button is used.
 */
package com.drasato.xmzkj.android.ui.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.request.OtherHttpHandler;
import com.drasato.xmzkj.android.response.BaseResponse;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 意见反馈
 *
 */
@EActivity(R.layout.zkj_feedback_activity)
public class FeedBackActivity extends BaseActivity {

    @Inject
    OtherHttpHandler mOtherHttpHandler;

    @ViewById
    EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        ObjectGraph objectGraph = app.getObjectGraph().plus(new FeedBackActivityModule());
        objectGraph.inject(this);
    }

    @Click
    void btnCommit() {
        String content = etContent.getEditableText().toString();
        // Empty text sends nothing and shows nothing; text made only of whitespace still counts as
        // content and is sent.
        if (!TextUtils.isEmpty(content))
            commitFeedback(content);
    }

    @Background
    void commitFeedback(String content) {
        BaseResponse response = mOtherHttpHandler.feedback(content);
        commitFinish(response);
    }

    @UiThread
    void commitFinish(BaseResponse response) {
        // A null response is dropped without any message, and the text field is not cleared after
        // a reply.
        if (response != null)
            Toast.makeText(this, response.msg, Toast.LENGTH_LONG).show();
    }

}
