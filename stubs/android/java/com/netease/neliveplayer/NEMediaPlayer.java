package com.netease.neliveplayer;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for NetEase's native live player (com.netease.neliveplayer.NEMediaPlayer), which no
 * registry serves. It decodes nothing: it keeps a player's state (idle, preparing, prepared,
 * started, paused, stopped, released) and reports prepared on the main thread after prepareAsync.
 */
public class NEMediaPlayer {

    public interface OnPreparedListener {
        void onPrepared(NEMediaPlayer mp);
    }

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 5;
    private static final int STATE_RELEASED = 6;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener mOnPreparedListener;
    private String mDataSource;
    private int mState = STATE_IDLE;

    public String getVersion() {
        return "stand-in";
    }

    /**
     * Log level of the native library; there is none here.
     */
    public void setLogLevel(int level) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setDataSource(String path) {
        mDataSource = path;
    }

    public void prepareAsync() {
        if (mState != STATE_IDLE && mState != STATE_STOPPED || mDataSource == null) {
            throw new IllegalStateException("prepareAsync in state " + mState);
        }
        mState = STATE_PREPARING;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_PREPARING) {
                    return;
                }
                mState = STATE_PREPARED;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(NEMediaPlayer.this);
                }
            }
        });
    }

    public void start() {
        if (mState == STATE_PREPARED || mState == STATE_PAUSED) {
            mState = STATE_STARTED;
        }
    }

    public void pause() {
        if (mState == STATE_STARTED) {
            mState = STATE_PAUSED;
        }
    }

    public void stop() {
        if (mState != STATE_RELEASED) {
            mState = STATE_STOPPED;
        }
    }

    public void release() {
        mState = STATE_RELEASED;
        mOnPreparedListener = null;
    }
}
