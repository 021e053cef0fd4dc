/*
 * Subclass of LiveDetailActivity that reads the LiveInfo extra into extraLiveInfo and sets the
 * detail layout. Each time the content view is set, it binds the title, teacher, description, time
 * and play tip views and the image container. It also wires the play and share rows to llPlay and
 * llShare, then calls afterViews. The builder's extraLiveInfo writes the class under the key that
 * injectExtras_ reads, so the class is set before afterViews when the activity is started through
 * the builder.
 */
package com.drasato.xmzkj.android.ui.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.LiveInfo;

import java.io.Serializable;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Reads the class extra, sets the detail layout, binds its views and the play and share clicks,
 * then runs afterViews.
 */
public final class LiveDetailActivity_ extends LiveDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key used by both the builder's extraLiveInfo and injectExtras_; they must stay equal.
     */
    public static final String EXTRA_LIVE_INFO_EXTRA = "extraLiveInfo";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate and before the layout, so extraLiveInfo is ready for
        // afterViews and the click handlers.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views and runs afterViews.
        setContentView(R.layout.zkj_live_detail_activity);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LiveDetailActivity_.IntentBuilder_ intent(Context context) {
        return new LiveDetailActivity_.IntentBuilder_(context);
    }

    public static LiveDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new LiveDetailActivity_.IntentBuilder_(fragment);
    }

    public static LiveDetailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new LiveDetailActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) this.findViewById(id));
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_LIVE_INFO_EXTRA)) {
                // A value under this key that is not a LiveInfo throws ClassCastException here,
                // during onCreate.
                this.extraLiveInfo = ((LiveInfo) extras_.getSerializable(EXTRA_LIVE_INFO_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Updates extraLiveInfo from the new intent; the text views keep what afterViews wrote
        // until it runs again.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is null when the layout has no such id, and the field is assigned
        // regardless.
        this.llImageContainer = hasViews.internalFindViewById(R.id.llImageContainer);
        this.tvTittle = hasViews.internalFindViewById(R.id.tvTittle);
        this.tvTeacher = hasViews.internalFindViewById(R.id.tvTeacher);
        this.tvDec = hasViews.internalFindViewById(R.id.tvDec);
        this.tvTime = hasViews.internalFindViewById(R.id.tvTime);
        this.tvPlayTip = hasViews.internalFindViewById(R.id.tvPlayTip);
        // Kept as locals because only their click handlers are needed.
        View view_llPlay = hasViews.internalFindViewById(R.id.llPlay);
        View view_llShare = hasViews.internalFindViewById(R.id.llShare);

        // A layout without llPlay gets no play handler instead of a NullPointerException.
        if (view_llPlay != null) {
            view_llPlay.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Dispatches to the parent's llPlay, which runs with extraLiveInfo already
                    // read.
                    LiveDetailActivity_.this.llPlay();
                }
            });
        }
        if (view_llShare != null) {
            view_llShare.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    LiveDetailActivity_.this.llShare();
                }
            });
        }
        // Runs last, after every field and click handler is in place.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LiveDetailActivity_.IntentBuilder_>
    {
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LiveDetailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment must be attached, since its activity is used as the context.
            super(fragment.getActivity(), LiveDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LiveDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts from the fragment when the builder was made from one, so that its
         * onActivityResult gets the result; else from the context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, and its call takes no options bundle, so lastOptions is
            // dropped on this path.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // requestCode is ignored here, as a non-activity context cannot get a result.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public LiveDetailActivity_.IntentBuilder_ extraLiveInfo(LiveInfo extraLiveInfo) {
            // LiveInfo is Serializable through Jsonable, so the class and its nested detail images
            // are serialized into the intent.
            return super.extra(EXTRA_LIVE_INFO_EXTRA, ((Serializable) extraLiveInfo));
        }
    }

}
