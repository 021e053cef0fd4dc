/*
 * Settings screen that shows and clears the image-loader cache, toggles a stored "living tip"
 * flag, and logs the user out. onCreate injects UserHttpHandler by extending the application graph
 * with SettingActivityModule, and afterViews fills the cache size and checkbox. Logout sends its
 * request on a background thread and passes the result to logoutFinish on the UI thread. That
 * method clears the account preferences and opens the login screen only when a response came back.
 */
package com.drasato.xmzkj.android.ui.setting;

import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.helper.FileHelper;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.response.BaseResponse;
import com.drasato.xmzkj.android.ui.user.LoginActivity_;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.ObjectGraph;

import java.io.File;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.apache.commons.io.FileUtils;

@EActivity(R.layout.zkj_setting_activity)
public class SettingActivity extends BaseActivity {

    @ViewById
    TextView tvCacheSize;
    @ViewById
    CheckBox cbCheckBox;

    @Pref
    AccountPref_ mAccountPref;

    @Inject
    UserHttpHandler mUserHttpHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and come before any logout, because commitLogout dereferences
        // mUserHttpHandler.
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        // The module lists SettingActivity_ in injects, so inject(this) on that runtime subclass
        // is allowed in the child graph.
        ObjectGraph objectGraph = app.getObjectGraph().plus(new SettingActivityModule());
        objectGraph.inject(this);
    }

    @AfterViews
    void afterViews() {
        updateCacheView();

        // The box is checked before the listener is attached, so this first set does not write
        // back to the preference.
        cbCheckBox.setChecked(mAccountPref.isLivingTip().get());
        cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mAccountPref.isLivingTip().put(isChecked);
            }
        });
    }

    void updateCacheView() {
        File cacheDir = StorageUtils.getCacheDirectory(this);
        // Sums the cache directory through FileHelper and formats the byte count as a readable
        // size.
        tvCacheSize.setText(Formatter.formatFileSize(this, FileHelper.getFileDirSizes(cacheDir)));
    }

    @Click
    void llCache() {
        File cacheDir = StorageUtils.getCacheDirectory(this);
        // deleteQuietly removes the whole directory and returns false instead of throwing when
        // deletion fails.
        boolean is_delete = FileUtils.deleteQuietly(cacheDir);
        if (is_delete) {
            // The label still holds the size measured before deletion, so the toast reports the
            // amount cleared; the refresh below replaces it.
            Toast.makeText(this, "已清理缓存：" + tvCacheSize.getText().toString(), Toast.LENGTH_LONG).show();
        }
        updateCacheView();
    }

    @Click
    void btnLogOut() {
        commitLogout();
    }

    /**
     * Keeps the blocking logout call off the UI thread; the result crosses back through
     * logoutFinish.
     */
    @Background
    void commitLogout() {
        BaseResponse response = mUserHttpHandler.logout();
        logoutFinish(response);
    }

    @UiThread
    void logoutFinish(BaseResponse response) {
        // A null response counts as a failed request: preferences stay and the user remains on
        // this screen.
        if (response != null) {
            Toast.makeText(this, response.msg, Toast.LENGTH_LONG).show();
            // Clears every account value, the living-tip flag included, before the login screen
            // opens and this activity finishes.
            mAccountPref.clear();
            LoginActivity_.intent(this).start();
            finish();
        } else {
            Toast.makeText(this, "请求接口失败", Toast.LENGTH_LONG).show();
        }
    }

}
