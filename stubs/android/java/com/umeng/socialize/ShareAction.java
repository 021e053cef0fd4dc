package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng's share panel (com.umeng.socialize.ShareAction), which no registry serves.
 * open() hands the text to Android's ACTION_SEND chooser, which lists every app that takes text
 * in place of the platforms asked for, and reports the hand-over to the listener as a result on
 * SHARE_MEDIA.MORE, or an error when no chooser can be opened. The chooser tells nothing of a
 * cancel.
 */
public class ShareAction {
    private final Activity mActivity;
    private String mText;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, mText);
        try {
            mActivity.startActivity(Intent.createChooser(send, null));
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(SHARE_MEDIA.MORE, e);
            }
            return;
        }
        if (mListener != null) {
            mListener.onResult(SHARE_MEDIA.MORE);
        }
    }
}
