/*
 * Pager adapter that serves a caller-supplied fragment list to the ViewPager and gives
 * PagerSlidingTabStrip a title and two icons per position. The count comes from the list, but
 * titles and icons come from fixed three-entry arrays. The list must therefore hold no more than
 * three fragments, ordered folder, live, account, to line up with them.
 */
package com.drasato.xmzkj.android.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.ui.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab switching Adapter
 */
public class MainTabAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

    private static final int NUM = 3;
    private String[] mTabTitles = {"中考资料", "中考君直播间", "个人中心"};

    /**
     * Replaced by the caller's list in the constructor, which is kept without copying; NUM only
     * sizes this initial list.
     */
    public List<Fragment> mList = new ArrayList<Fragment>(NUM);

    private int[] mSelectedIcons = {R.mipmap.zkj_folder_active, R.mipmap.zkj_live_active, R.mipmap.zkj_account_active};
    private int[] mDefaultIcons = {R.mipmap.zkj_folder_default, R.mipmap.zkj_live_default, R.mipmap.zkj_account_default};

    FragmentManager fm = null;

    public MainTabAdapter(FragmentManager fm, List<Fragment> fragment_list) {
        super(fm);
        this.fm = fm;
        mList = fragment_list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mTabTitles[position];
    }

    @Override
    public int getPageIconSelectedResId(int position) {
        return mSelectedIcons[position];
    }


    @Override
    public int getPageIconResId(int position) {
        return mDefaultIcons[position];
    }

}
