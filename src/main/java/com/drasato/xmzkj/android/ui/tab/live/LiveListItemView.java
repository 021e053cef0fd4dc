/*
 * Displays one live-course entry in a list and opens its detail screen when tapped. init stores
 * the LiveInfo and the hosting MainActivity, loads the cover image into ivBG and picks the status
 * flag. Tapping rlItem then reads both stored fields to start LiveDetailActivity_. That means init
 * must run before any tap. The views and the click are wired by the LiveListItemView_ subclass
 * after inflation, so instances must come from that subclass for ivBG and ivLiveFlag to be
 * non-null in init.
 */
package com.drasato.xmzkj.android.ui.tab.live;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.LiveInfo;
import com.drasato.xmzkj.android.helper.DateFormatHelper;
import com.drasato.xmzkj.android.ui.MainActivity;
import com.drasato.xmzkj.android.ui.live.LiveDetailActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.zkj_live_list_item_view)
public class LiveListItemView extends LinearLayout {
    
    public MainActivity mActivity;
    
    @ViewById
    ImageView ivLiveFlag, ivBG;
    
    LiveInfo mLiveInfo;

    public LiveListItemView(Context context) {
        super(context);
    }

    public LiveListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LiveListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(LiveInfo info, MainActivity activity) {
        mActivity = activity;
        mLiveInfo = info;
        ImageLoader.getInstance().displayImage(info.cover_url, ivBG);
        // The flag has three outcomes. A course that is living gets flag_ic. One that is not
        // living but starts on today's calendar day gets flag2_ic. Any other course hides the flag
        // with GONE, so it takes no layout space.
        if (!mLiveInfo.living) {
            /* 未开课 */
            long current_time = System.currentTimeMillis();
            String current_time_str = DateFormatHelper.formatYMD(current_time);
            // start_date is in seconds, and multiplying by 1000L turns it into milliseconds in
            // long arithmetic. For example, 1500000000 s becomes 1500000000000 ms, which is beyond
            // the int range.
            String start_time_str = DateFormatHelper.formatYMD(mLiveInfo.start_date * 1000L);
            // Comparing the formatted year-month-day strings matches any start time on the same
            // day, whether it is earlier or later than now.
            if (current_time_str.equals(start_time_str)) {
                ivLiveFlag.setVisibility(View.VISIBLE);
                ivLiveFlag.setImageResource(R.mipmap.zkj_living_flag2_ic);
            } else {
                ivLiveFlag.setVisibility(View.GONE);
            }
        } else {
            ivLiveFlag.setVisibility(View.VISIBLE);
            ivLiveFlag.setImageResource(R.mipmap.zkj_living_flag_ic);
        }
    }
    
    @Click
    void rlItem() {
        LiveDetailActivity_.intent(mActivity)
                           .extraLiveInfo(mLiveInfo)
                           .start();
    }

}
