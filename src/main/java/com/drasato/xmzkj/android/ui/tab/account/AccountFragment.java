/*
 * Account tab that shows the avatar, name, coin and resource counts, runs a check-in, and opens
 * the profile, exchange, document, invite, settings, group and feedback screens. Its dependencies
 * come from the hosting MainActivity's object graph, injected in afterViews. Name and avatar come
 * from AccountPref_, while counts come from a UserData fetched on a background thread on each
 * onResume. updateView draws the preference values at once and the counts only after
 * loadUserInfoFinish stores data on the UI thread. Check-in uses the same background/UI-thread
 * pair and then reloads user info.
 */
package com.drasato.xmzkj.android.ui.tab.account;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.UserData;
import com.drasato.xmzkj.android.helper.ExImageLoader;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.response.CheckInResponse;
import com.drasato.xmzkj.android.ui.MainActivity;
import com.drasato.xmzkj.android.ui.other.FeedBackActivity_;
import com.drasato.xmzkj.android.ui.other.ZkGroupActivity_;
import com.drasato.xmzkj.android.ui.setting.SettingActivity_;
import com.drasato.xmzkj.android.ui.user.coin.CoinExchangeActivity_;
import com.drasato.xmzkj.android.ui.user.document.DocumentActivity_;
import com.drasato.xmzkj.android.ui.user.invite_code.InviteCodeActivity_;
import com.drasato.xmzkj.android.ui.user.invite_share.InviteShareActivity_;
import com.drasato.xmzkj.android.ui.user.profile.ProfileActivity_;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.zkj_account_fragment)
public class AccountFragment extends Fragment {

    @ViewById
    TextView tvUserName, tvZkCoin, tvZkResource;
    @ViewById
    ImageView ivAvatar;
    @ViewById
    LinearLayout llCompleteInfo;

    @Inject
    UserHttpHandler mUserHttpHandler;

    @Pref
    AccountPref_ mAccountPref;

    @Inject
    @Named("avatar")
    DisplayImageOptions mDisplayImageOptions;

    /**
     * Set in initObjectGraph; click handlers and the check-in toast use it as the Context, so they
     * need injection to have run.
     */
    MainActivity mActivity = null;

    /**
     * Null until a fetch finishes; updateView leaves the count views untouched while it is null.
     */
    UserData mUserData;

    private void initObjectGraph() {
        // The cast assumes MainActivity hosts this fragment; any other host throws
        // ClassCastException.
        mActivity = (MainActivity) getActivity();
        mActivity.getObjectGraph().inject(this);
    }

    @AfterViews
    void afterViews() {
        // onResume reads mUserHttpHandler, so injection has to happen here, once the view exists
        // and before the fragment resumes.
        initObjectGraph();
    }

    @Background
    void loadUserInfo() {
        // If getUserInfo returns null, that null replaces any earlier data and updateView then
        // skips the counts.
        loadUserInfoFinish(mUserHttpHandler.getUserInfo());

    }

    @UiThread
    void loadUserInfoFinish(UserData userData) {
        mUserData = userData;
        updateView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch is asynchronous, so the next call draws the stored name and avatar with counts
        // from any earlier fetch; fresh counts follow in loadUserInfoFinish.
        loadUserInfo();
        updateView();
    }

    void updateView() {
        // getOr("") supplies an empty URI and name when nothing is stored.
        ExImageLoader.getInstance().displayImage(mAccountPref.avatar().getOr(""), ivAvatar, mDisplayImageOptions);
        tvUserName.setText(mAccountPref.username().getOr(""));
        if (mUserData != null) {
            // Each count gets a unit and a line break, e.g. zk_coin 12 shows "12个" above "中考币".
            tvZkCoin.setText(mUserData.zk_coin + "个\n中考币");
            tvZkResource.setText(mUserData.zk_resource + "份\n中考资料");
            // A completeness under 1 shows the complete-info prompt; 1 or more hides it.
            if (mUserData.completeness < 1) {
                llCompleteInfo.setVisibility(View.VISIBLE);
            } else {
                llCompleteInfo.setVisibility(View.GONE);
            }
        }
    }

    @Background
    void commitCheckIn() {
        CheckInResponse response = mUserHttpHandler.checkin();
        checkInFinish(response);
    }

    @UiThread
    void checkInFinish(CheckInResponse response) {
        // A null response skips the toast, but user info is still reloaded.
        if (response != null) {
            Toast.makeText(mActivity, response.msg, Toast.LENGTH_LONG).show();
        }
        loadUserInfo();
    }

    @Click
    void ivAvatar() {
        ProfileActivity_.intent(mActivity).start();
    }

    /**
     * Same target as the avatar click: both open the profile screen.
     */
    @Click
    void llCompleteInfo() {
        ProfileActivity_.intent(mActivity).start();
    }

    @Click
    void tvZkCoin() {
        CoinExchangeActivity_.intent(mActivity).start();
    }

    @Click
    void tvZkResource() {
        DocumentActivity_.intent(mActivity).start();
    }

    @Click
    void tvCheckIn() {
        // Each tap sends its own check-in request on a background thread; repeated taps are not
        // blocked.
        commitCheckIn();
    }

    @Click
    void llShareInvite() {
        InviteShareActivity_.intent(mActivity).start();
    }

    @Click
    void llFriendInvite() {
        InviteCodeActivity_.intent(mActivity).start();
    }

    @Click
    void llSetting() {
        SettingActivity_.intent(mActivity).start();
    }

    @Click
    void llZkGroup() {
        ZkGroupActivity_.intent(mActivity).start();
    }

    @Click
    void llFeedBack() {
        FeedBackActivity_.intent(mActivity).start();
    }


}
