/*
 * Live tab showing a banner and two lists, current live lessons and finished ones. afterViews
 * injects the HTTP handlers and then starts three independent background loads; each stores its
 * result in a field and posts a UI-thread method that rebuilds its own part of the screen. The
 * three results can arrive in any order because each one touches only its own view.
 */
package com.drasato.xmzkj.android.ui.tab.live;

import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.BannerData;
import com.drasato.xmzkj.android.request.BannerHttpHandler;
import com.drasato.xmzkj.android.request.LiveHttpHandler;
import com.drasato.xmzkj.android.response.LiveListResponse;
import com.drasato.xmzkj.android.ui.MainActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.List;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.zkj_live_fragment)
public class LiveFragment extends Fragment {
    MainActivity mActivity = null;

    @ViewById
    Banner banner;
    @Inject
    BannerHttpHandler mBannerHttpHandler;
    @Inject
    LiveHttpHandler mLiveHttpHandler;
    @ViewById
    LinearLayout llLiveEndItem;
    @ViewById
    LinearLayout llLivingItem;

    /**
     * Parallel arrays built from mBannerDataList: index i holds the image URL and the title of the
     * same banner entry.
     */
    private String[] images = null;
    private String[] titles = null;

    List<BannerData> mBannerDataList = null;
    LiveListResponse.Data mLiveEndData = null;
    LiveListResponse.Data mLivingData = null;

    private void initObjectGraph() {
        mActivity = (MainActivity) getActivity();
        mActivity.getObjectGraph().inject(this);
    }

    @AfterViews
    void afterViews() {
        // Injection must precede the loads, which use the injected handlers.
        initObjectGraph();

        initBanner();
        loadBanner();
        loadLiveList();
        loadLiveEndList();
    }

    void initBanner() {
        banner.setBannerStyle(0);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    @Background
    void loadBanner() {
        mBannerDataList = mBannerHttpHandler.getBannerList();

        updateBannerView();
    }

    @UiThread
    void updateBannerView() {
        // A null or empty banner list leaves the banner as it was, so a failed fetch does not
        // clear it.
        if (mBannerDataList != null && mBannerDataList.size() > 0) {
            // Example: three entries give arrays of length 3, with images[0] and titles[0] both
            // taken from entry 0.
            int count = mBannerDataList.size();
            images = new String[count];
            titles = new String[count];

            for (int i = 0; i < count; i++) {
                images[i] = mBannerDataList.get(i).image_url;
                titles[i] = mBannerDataList.get(i).title;
            }
            //设置标题集合（当banner样式有显示title时）

            banner.setBannerTitle(titles);
            banner.setImages(images);
        }
    }

    @Background
    void loadLiveEndList() {
        mLiveEndData = mLiveHttpHandler.getLiveEndList();

        loadLiveEndListFinish();
    }

    @UiThread
    void loadLiveEndListFinish() {
        if (mLiveEndData != null) {
            // Old rows are removed only when a non-empty list arrives, so an empty or failed
            // response keeps what is shown; otherwise every row is rebuilt from scratch.
            if (mLiveEndData.list != null && mLiveEndData.list.size() > 0) {
                llLiveEndItem.removeAllViews();

                for (int i = 0; i < mLiveEndData.list.size(); i++) {
                    // build inflates and binds the row before init sets its text and click target.
                    LiveEndItemView itemView = LiveEndItemView_.build(mActivity);
                    itemView.init(mLiveEndData.list.get(i), mActivity);
                    llLiveEndItem.addView(itemView);
                }
            }
        }
    }

    @Background
    void loadLiveList() {
        mLivingData = mLiveHttpHandler.getLivingList();

        loadLiveListFinish();
    }

    @UiThread
    void loadLiveListFinish() {
        if (mLivingData != null) {
            if (mLivingData.list != null && mLivingData.list.size() > 0) {
                // Same rule as the finished list: the container is cleared only when new rows are
                // ready to replace its contents.
                llLivingItem.removeAllViews();

                for (int i = 0; i < mLivingData.list.size(); i++) {
                    LiveListItemView itemView = LiveListItemView_.build(mActivity);
                    itemView.init(mLivingData.list.get(i), mActivity);
                    llLivingItem.addView(itemView);
                }
            }
        }
    }
}
