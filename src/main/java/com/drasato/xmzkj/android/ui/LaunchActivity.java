/*
 * Splash screen: once its views are bound it waits one second, then on the UI thread opens the
 * login screen if the stored account key is empty, or the main screen otherwise, and finishes
 * itself so Back does not return here.
 */
package com.drasato.xmzkj.android.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.ui.user.LoginActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * @desc: 闪屏页
 */
@EActivity(R.layout.zkj_launch_activity)
public class LaunchActivity extends FragmentActivity {

    @Pref
    AccountPref_ mAccountPref;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void afterViews() {
        startActivity();
    }

    @UiThread(delay = 1000)
    void startActivity() {
        // TextUtils.isEmpty treats a null key the same as an empty one, so both lead to login.
        if (TextUtils.isEmpty(mAccountPref.key().get())) {
            LoginActivity_.intent(this).start();
        } else {
            MainActivity_.intent(this).start();
        }
        finish();
    }

}
