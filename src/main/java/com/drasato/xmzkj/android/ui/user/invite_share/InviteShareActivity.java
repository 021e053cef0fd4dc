/*
 * Shows the user's stored invite code and lets them share a promotional message containing it
 * through the share SDK's target picker. In onCreate the activity extends the application's Dagger
 * graph with an empty module. The code is read from account preferences when views are bound and
 * again at each share. Share outcomes arrive on a listener that shows a toast for success, failure
 * or cancellation.
 */
package com.drasato.xmzkj.android.ui.user.invite_share;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.ObjectGraph;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.zkj_invite_share_activity)
public class InviteShareActivity extends BaseActivity {

    @ViewById
    TextView tvInviteCode;
    @Pref
    AccountPref_ mAccountPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, and the application object must be a MyApp or the cast
        // throws.
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        ObjectGraph objectGraph = app.getObjectGraph().plus(new InviteShareActivityModule());
        objectGraph.inject(this);
    }

    @AfterViews
    void afterViews() {
        // Falls back to an empty string when no invite code is stored, so the view never receives
        // null.
        tvInviteCode.setText(mAccountPref.invite_code().getOr(""));
    }

    @Click
    void btnShare() {
        // The code is read again on each tap, so a code stored after the screen opened is still
        // included.
        String content = "厦门中考君，厦门中考人手必备！5000+厦门中考生已下载了中考君APP，不要落后哦！点击链接注册，输入我的邀请码（" +
                mAccountPref.invite_code().getOr("") + "），送各种中考福利！https://app-share.example/share";
        // The listener field is set when the activity is constructed, so it is already non-null
        // here even though it is declared below.
        new ShareAction(InviteShareActivity.this).withText(content)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .open();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            Toast.makeText(InviteShareActivity.this, "分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(InviteShareActivity.this,"分享失败啦",Toast.LENGTH_SHORT).show();
            // The error can arrive without a throwable, hence the null check before logging its
            // message.
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(InviteShareActivity.this,"分享取消了",Toast.LENGTH_SHORT).show();
        }
    };
}
