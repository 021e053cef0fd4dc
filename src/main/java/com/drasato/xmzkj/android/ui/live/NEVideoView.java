package com.drasato.xmzkj.android.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.netease.neliveplayer.NEMediaPlayer;

/**
 * Video view over NEMediaPlayer. setVideoPath opens the stream and shows the buffering indicator
 * until the player is prepared; start before that takes effect once prepared. A tap shows or
 * hides the media controller.
 */
public class NEVideoView extends SurfaceView {
    private NEMediaPlayer mMediaPlayer;
    private NEMediaController mMediaController;
    private View mBufferingIndicator;
    private boolean mPrepared = false;
    private boolean mStartWhenPrepared = false;
    private boolean mPaused = false;

    public NEVideoView(Context context) {
        super(context);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Settings of the native decoder, which the stand-in player does not have, so they are taken
     * and not used: buffer strategy, hardware decoding, media type ("livestream" or "vod") and
     * pausing in background (the activities pause and resume the view themselves).
     */
    public void setBufferStrategy(int strategy) {
    }

    public void setHardwareDecoder(boolean enabled) {
    }

    public void setMediaType(String mediaType) {
    }

    public void setPauseInBackground(boolean pause) {
    }

    public void setBufferingIndicator(View view) {
        mBufferingIndicator = view;
    }

    public void setMediaController(NEMediaController controller) {
        mMediaController = controller;
    }

    public void setVideoPath(String path) {
        release_resource();
        mMediaPlayer = new NEMediaPlayer();
        mMediaPlayer.setOnPreparedListener(new NEMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(NEMediaPlayer mp) {
                mPrepared = true;
                if (mBufferingIndicator != null) {
                    mBufferingIndicator.setVisibility(GONE);
                }
                if (mStartWhenPrepared) {
                    mp.start();
                }
            }
        });
        mMediaPlayer.setDataSource(path);
        mMediaPlayer.prepareAsync();
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(VISIBLE);
        }
    }

    public void start() {
        mStartWhenPrepared = true;
        mPaused = false;
        if (mPrepared) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        mStartWhenPrepared = false;
        mPaused = true;
        if (mPrepared) {
            mMediaPlayer.pause();
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    /**
     * Stops and releases the player; calling it again does nothing.
     */
    public void release_resource() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mMediaController != null) {
            mMediaController.toggle();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
