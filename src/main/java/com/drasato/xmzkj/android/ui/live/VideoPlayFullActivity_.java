/*
 * Subclass of VideoPlayFullActivity driven by the AndroidAnnotations runtime, with the same
 * start-up order as the chat screen: extras are read before the base onCreate, and the layout is
 * set afterwards, firing onViewChanged. Unlike that screen it injects no preference, and it keeps
 * the exit view in a field rather than a local. The builder writes the two extras under the same
 * key strings the chat screen uses, so both screens can be opened with one path and id.
 */
package com.drasato.xmzkj.android.ui.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;

import com.squareup.otto.Subscribe;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.components.otto.event.DanmuMsgEvent;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Reads the stream and class extras, binds the toolbar, the danmaku view and the exit click, then
 * runs afterViews. Each danmaku item is added on the UI thread. The bus subscriber is declared again
 * here, as Otto only looks at the methods of the registered object's own class.
 */
public final class VideoPlayFullActivity_ extends VideoPlayFullActivity
    implements HasViews, OnViewChangedListener
{

    public static final String EXTRA_VIDEO_PATH_EXTRA = "extraVideoPath";
    public static final String EXTRA_LIVE_ID_EXTRA = "extraLiveId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current during init_ and the base onCreate so the
        // listener registration lands on it; the next call but one restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged through the override below, so the toolbar, the danmaku view and
        // afterViews are ready only after this line.
        setContentView(R.layout.zkj_video_play_full_activity);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call notifies again, rebinding the fields and rerunning afterViews.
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

    public static VideoPlayFullActivity_.IntentBuilder_ intent(Context context) {
        return new VideoPlayFullActivity_.IntentBuilder_(context);
    }

    public static VideoPlayFullActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new VideoPlayFullActivity_.IntentBuilder_(fragment);
    }

    public static VideoPlayFullActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new VideoPlayFullActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException at its assignment
        // in onViewChanged, and a missing id gives null.
        return ((T) this.findViewById(id));
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Only keys that are present overwrite fields; with no extras at all, both fields keep
            // their values.
            if (extras_.containsKey(EXTRA_VIDEO_PATH_EXTRA)) {
                this.extraVideoPath = extras_.getString(EXTRA_VIDEO_PATH_EXTRA);
            }
            if (extras_.containsKey(EXTRA_LIVE_ID_EXTRA)) {
                // getInt gives 0 when the value under this key is not an int.
                this.extraLiveId = extras_.getInt(EXTRA_LIVE_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again so the fields follow an intent passed to setIntent; the framework
        // does not call it on its own for a new intent.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.player_exit = hasViews.internalFindViewById(R.id.player_exit);
        this.play_toolbar = hasViews.internalFindViewById(R.id.play_toolbar);
        // play_toolbar and danmakuView are not null-checked, so code that uses them must allow for
        // a layout without those ids.
        this.danmakuView = hasViews.internalFindViewById(R.id.danmakuView);

        if (this.player_exit != null) {
            this.player_exit.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    VideoPlayFullActivity_.this.player_exit();
                }
            });
        }
        // Last, so afterViews sees the bound views and the exit listener.
        afterViews();
    }

    @Override
    @Subscribe
    public void danmuMsgEvent(DanmuMsgEvent msgEvent) {
        // Adds no thread switch: the base handler runs on the thread the event is delivered on,
        // and only addDanmuView below moves work to the UI thread.
        super.danmuMsgEvent(msgEvent);
    }

    @Override
    void addDanmuView(final String msg) {
        // Posts the base body to the UI thread; the qualified super call avoids re-entering this
        // override, which would post again without end.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                VideoPlayFullActivity_.super.addDanmuView(msg);
            }
        }, 0L);
    }

    /**
     * Fluent builder; extras set on it are carried by the intent that start or startForResult
     * sends.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<VideoPlayFullActivity_.IntentBuilder_>
    {
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, VideoPlayFullActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context comes from fragment.getActivity(), so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), VideoPlayFullActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), VideoPlayFullActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts from the fragment when the builder was made from one, so that its
         * onActivityResult gets the result; else from the context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // A plain Context cannot return a result, so requestCode goes unused and the
                // activity is only started.
                context.startActivity(intent, lastOptions);
            }
            // Built on the context in every branch, for chaining a follow-up such as
            // withAnimation.
            return new PostActivityStarter(context);
        }

        public VideoPlayFullActivity_.IntentBuilder_ extraVideoPath(String extraVideoPath) {
            // The key string equals the chat screen's, and injectExtras_ reads it back; returns
            // the builder for chaining.
            return super.extra(EXTRA_VIDEO_PATH_EXTRA, extraVideoPath);
        }

        public VideoPlayFullActivity_.IntentBuilder_ extraLiveId(int extraLiveId) {
            return super.extra(EXTRA_LIVE_ID_EXTRA, extraLiveId);
        }
    }

}
