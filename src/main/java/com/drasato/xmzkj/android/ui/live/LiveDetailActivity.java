/*
 * Shows the details of one live lesson, passed in as a LiveInfo extra, and lets the user watch it
 * or share it. onCreate extends the app's Dagger object graph with LiveDetailActivityModule and
 * injects the activity. afterViews fills in the title, teacher, description, time range and play
 * hint, and adds the detail images to llImageContainer. The play row opens VideoPlayActivity only
 * while the lesson is live. The share row opens a share panel whose outcome reaches
 * umShareListener, with onActivityResult passing results on to the share SDK.
 */
package com.drasato.xmzkj.android.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.LiveInfo;
import com.drasato.xmzkj.android.helper.DateFormatHelper;
import com.drasato.xmzkj.android.helper.ExImageLoader;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.ObjectGraph;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.zkj_live_detail_activity)
public class LiveDetailActivity extends BaseActivity{

    @ViewById
    LinearLayout llImageContainer;

    @ViewById
    TextView tvTittle;

    @ViewById
    TextView tvTeacher;

    @ViewById
    TextView tvDec;

    @ViewById
    TextView tvTime;

    @ViewById
    TextView tvPlayTip;


    @Extra
    LiveInfo extraLiveInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp application = (MyApp) getApplication();
        ObjectGraph objectGraph = application.getObjectGraph().plus(new LiveDetailActivityModule());
        objectGraph.inject(this);
    }

    @AfterViews
    void afterViews(){
        if(extraLiveInfo!=null){
            tvTittle.setText(extraLiveInfo.title);
            tvTeacher.setText("主讲："+ extraLiveInfo.teacher);
            tvDec.setText(extraLiveInfo.desc);
            // start_date and end_date are multiplied by 1000L, so they are read as seconds and
            // turned into milliseconds in long arithmetic. For example, 1500000000 becomes
            // 1500000000000, which would overflow an int.
            tvTime.setText(DateFormatHelper.format(extraLiveInfo.start_date * 1000L) + "-" + DateFormatHelper.format2(extraLiveInfo.end_date * 1000L));
            // The hint says either that the live lesson can be watched now or that it has not
            // started yet.
            if(extraLiveInfo.living){
                tvPlayTip.setText("立即观看直播");
            }else{
                tvPlayTip.setText("直播还未开始");
            }
            if(extraLiveInfo.detail_images!=null){
                for(LiveInfo.DetailImage detailImage : extraLiveInfo.detail_images){
                    ImageView imageView = new ImageView(this);
                    // FIT_XY stretches each image to the view's bounds without keeping its aspect
                    // ratio.
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ExImageLoader.getInstance().displayImage(detailImage.url,imageView,null);
                    llImageContainer.addView(imageView);
                }
            }
        }
    }

    @Click
    void llPlay(){
        // While the lesson is not live the tap does nothing; otherwise the live id and stream URL
        // are passed to VideoPlayActivity.
        if(extraLiveInfo.living){
            VideoPlayActivity_.intent(this).extraLiveId(extraLiveInfo.id).extraVideoPath(extraLiveInfo.stream_url).start();
        }
    }

    /**
     * Reports the share outcome with a toast for success, failure or cancel. On failure it also
     * logs the throwable's message when one is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);
            Toast.makeText(LiveDetailActivity.this,"分享成功啦",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(LiveDetailActivity.this,"分享失败啦",Toast.LENGTH_SHORT).show();
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(LiveDetailActivity.this,"分享取消了",Toast.LENGTH_SHORT).show();
        }
    };

    @Click
    void llShare(){
        String content = "课堂助手，厦门中考人手必备！我正在课堂助手APP上收看直播课，快点开链接，跟我一起看直播吧！https://app-share.example/share";
        // The panel offers the four targets in setDisplayList, each with the same fixed text.
        new ShareAction(this).withText(content)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
                .setCallback(umShareListener)
                .open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to the share SDK, so shares that return through
        // another activity can reach umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
