package com.drasato.xmzkj.android.ui.live;

import android.content.Context;
import android.os.Handler;

/**
 * Controller of NEVideoView: a tap on the video shows it, and it hides itself after a few
 * seconds or on the next tap. Its listeners let the activity show and hide its own toolbar.
 */
public class NEMediaController {
    private static final int SHOW_TIMEOUT = 3000;

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    private final Handler mHandler;
    private OnShownListener mOnShownListener;
    private OnHiddenListener mOnHiddenListener;
    private boolean mShowing = false;

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public NEMediaController(Context context) {
        mHandler = new Handler(context.getMainLooper());
    }

    public void setOnShownListener(OnShownListener listener) {
        mOnShownListener = listener;
    }

    public void setOnHiddenListener(OnHiddenListener listener) {
        mOnHiddenListener = listener;
    }

    void toggle() {
        if (mShowing) {
            hide();
        } else {
            show();
        }
    }

    private void show() {
        mShowing = true;
        if (mOnShownListener != null) {
            mOnShownListener.onShown();
        }
        mHandler.postDelayed(mHideRunnable, SHOW_TIMEOUT);
    }

    private void hide() {
        mHandler.removeCallbacks(mHideRunnable);
        mShowing = false;
        if (mOnHiddenListener != null) {
            mOnHiddenListener.onHidden();
        }
    }
}
