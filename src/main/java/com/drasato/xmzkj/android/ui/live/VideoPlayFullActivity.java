/*
 * Full-screen live player that plays extraVideoPath in a NEVideoView with a media controller and
 * draws scrolling comments on a DanmakuView. The controller's shown and hidden listeners make the
 * top toolbar appear and disappear along with it. While resumed, the activity is registered on the
 * injected Bus. Each DanmuMsgEvent it receives (the event type VideoPlayActivity posts for every
 * socket message) becomes a DanmakuItem added on the UI thread. Injection happens in onCreate,
 * before afterViews and onResume use the bus.
 */
package com.drasato.xmzkj.android.ui.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.netease.neliveplayer.NEMediaPlayer;
import com.opendanmaku.DanmakuItem;
import com.opendanmaku.DanmakuView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.components.otto.event.DanmuMsgEvent;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.zkj_video_play_full_activity)
public class VideoPlayFullActivity extends Activity {
    public static final String TAG = "VideoPlayFullActivity";
    public static final int NELP_LOG_UNKNOWN = 0;
    public static final int NELP_LOG_DEFAULT = 1;
    public static final int NELP_LOG_VERBOSE = 2;
    public static final int NELP_LOG_DEBUG = 3;
    public static final int NELP_LOG_INFO = 4;
    public static final int NELP_LOG_WARN = 5;
    public static final int NELP_LOG_ERROR = 6;
    public static final int NELP_LOG_FATAL = 7;
    public static final int NELP_LOG_SILENT = 8;

    /**
     * A separate player object used only to set the log level, log the library version and be
     * released in onDestroy. Playback itself goes through mVideoView.
     */
    NEMediaPlayer mMediaPlayer = new NEMediaPlayer();
    @Extra
    String extraVideoPath;

    @Extra
    int extraLiveId;


    public NEVideoView mVideoView;

    private NEMediaController mMediaController;
    private View mLoadingView;
    private boolean pauseInBackgroud = false;

    @ViewById
    ImageView player_exit;

    @ViewById
    RelativeLayout play_toolbar;


    @Inject
    Bus mBus;

    @ViewById
    DanmakuView danmakuView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must finish before onResume registers mBus.
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        ObjectGraph objectGraph = app.getObjectGraph().plus(new VideoPlayActivityModule());
        objectGraph.inject(this);
    }

    @Click
    void player_exit() {
        // Releases the player right away instead of waiting for onDestroy.
        mVideoView.release_resource();
        finish();
    }


    @AfterViews
    void afterViews() {
        mLoadingView = findViewById(R.id.buffering_prompt);
        mMediaController = new NEMediaController(this);
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setBufferStrategy(0);
        mVideoView.setMediaController(mMediaController);

        mVideoView.setBufferingIndicator(mLoadingView);
        mVideoView.setMediaType("livestream"); // 指定播放器模式 "livestream/vod"
        mVideoView.setHardwareDecoder(false); // 是否开启硬解
        mVideoView.setPauseInBackground(pauseInBackgroud);
        mVideoView.setVideoPath(extraVideoPath);


        mMediaPlayer.setLogLevel(NELP_LOG_UNKNOWN);
        mVideoView.requestFocus();
        mVideoView.start();
        Log.d(TAG, "Version = " + mMediaPlayer.getVersion());

        // Through these listeners, the toolbar appears and disappears together with the playback
        // controls.
        mMediaController.setOnShownListener(mOnShowListener);
        mMediaController.setOnHiddenListener(mOnHiddenListener);

        // Comments start out visible, matching the initial true value of isShowDanmuMsg.
        danmakuView.show();
    }

    NEMediaController.OnShownListener mOnShowListener = new NEMediaController.OnShownListener() {
        public void onShown() {
            play_toolbar.setVisibility(View.VISIBLE);
            play_toolbar.requestLayout();

            mVideoView.invalidate();
            play_toolbar.postInvalidate();
        }
    };

    NEMediaController.OnHiddenListener mOnHiddenListener = new NEMediaController.OnHiddenListener() {
        public void onHidden() {
            play_toolbar.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Tracks whether danmakuView is shown. updateDanmuState flips it and shows or hides the view
     * to match.
     */
    public boolean isShowDanmuMsg = true;
    public void updateDanmuState() {

        isShowDanmuMsg = !isShowDanmuMsg;
        if( isShowDanmuMsg ) {
            danmakuView.show();
        }
        else
        {
            danmakuView.hide();
        }
    }


    /**
     * Otto delivers events here only between the register in onResume and the unregister in
     * onPause, so comments that arrive while the screen is paused are not shown.
     */
    @Subscribe
    public void danmuMsgEvent(DanmuMsgEvent msgEvent) {

        addDanmuView(msgEvent.msg);
    }

    @UiThread
    void addDanmuView(String msg) {
        // Each message becomes one item, created with the view's current width and a text size of
        // 16.
        final DanmakuItem item = new DanmakuItem(
                this, msg, danmakuView.getWidth());
        item.setTextSize(16);
        danmakuView.addItem(item);
    }


    @Override
    protected void onPause() {
        Log.d(TAG, "NEVideoPlayerActivity onPause");
        if (pauseInBackgroud) {
            mVideoView.pause();
        }
        super.onPause();

        // This balances the register in onResume. Otto throws if an object that was never
        // registered is unregistered.
        mBus.unregister(this);
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "NEVideoPlayerActivity onResume");
        if (pauseInBackgroud && !mVideoView.isPaused()) {
            mVideoView.start();
        }
        super.onResume();

        mBus.register(this);
    }


    @Override
    protected void onDestroy() {
        Log.d(TAG, "NEVideoPlayerActivity onDestroy");
        mVideoView.release_resource();
        // The separate NEMediaPlayer is released here along with the video view's resources.
        mMediaPlayer.release();
        super.onDestroy();
    }
}
