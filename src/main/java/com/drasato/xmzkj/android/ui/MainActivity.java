/*
 * Main screen holding three tab fragments in a ViewPager with a tab strip. onCreate extends the
 * application's Dagger graph with MainActivityModule and injects the HTTP handler and the
 * fragments into this activity. afterViews then builds the pager adapter from those injected
 * fragments, so it depends on onCreate having run first. After the pager is set up, user info is
 * fetched off the UI thread.
 */
package com.drasato.xmzkj.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.ui.tab.account.AccountFragment;
import com.drasato.xmzkj.android.ui.tab.folder.FolderFragment;
import com.drasato.xmzkj.android.ui.tab.live.LiveFragment;
import com.drasato.xmzkj.android.ui.view.PagerSlidingTabStrip;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.zkj_main_activity)
public class MainActivity extends FragmentActivity {

    @ViewById
    ViewPager vpPager;
    @ViewById
    PagerSlidingTabStrip ptPagerTabStrip;

    MainTabAdapter mTabAdapter;

    @Inject
    UserHttpHandler mUserHttpHandler;

    @Inject
    FolderFragment mFolderFragment;

    @Inject
    LiveFragment mLiveFragment;

    @Inject
    AccountFragment mAccountFragment;

    private ObjectGraph mObjectGraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObjectGraph();
    }

    //Dagger对象图注入
    private void initObjectGraph() {
        MyApp app = (MyApp) this.getApplication();
        // plus() returns a child graph layered on the application graph, so the module's singleton
        // fragments live as long as this graph while the handler, which the module does not
        // provide, comes from the parent.
        mObjectGraph = app.getObjectGraph().plus(new MainActivityModule());
        mObjectGraph.inject(this);
    }

    public ObjectGraph getObjectGraph() {
        return mObjectGraph;
    }

    @AfterViews
    void afterViews() {
        setAdapter();
        loadUserInfo();
    }

    void setAdapter() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(mFolderFragment);
        fragments.add(mLiveFragment);
        fragments.add(mAccountFragment);
        mTabAdapter = new MainTabAdapter(getSupportFragmentManager(), fragments);
        vpPager.setAdapter(mTabAdapter);
        ptPagerTabStrip.setViewPager(vpPager);
        // The list order is folder, live, account, so index 1 opens on the live tab.
        vpPager.setCurrentItem(1);
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Background
    void loadUserInfo() {
        mUserHttpHandler.getUserInfo();
    }

    /**
     * msg is parsed as HTML; the button has no listener, so tapping it only dismisses the dialog,
     * and touches outside the dialog do not dismiss it.
     */
    public void showAlertDialogTip(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(Html.fromHtml(msg)).setPositiveButton(
                "好的", null);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


}
