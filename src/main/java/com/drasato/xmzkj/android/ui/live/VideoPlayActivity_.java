/*
 * Subclass of VideoPlayActivity that the AndroidAnnotations runtime drives. onCreate makes this
 * instance's view notifier current and injects the preference and extras before the base onCreate
 * runs. It then sets the layout, which fires onViewChanged to look up views, attach clicks and
 * call afterViews. Base methods that need another thread are overridden here and re-dispatched,
 * each reaching the base body through a qualified super call. Other screens start it through
 * IntentBuilder_, which writes the two extras under the same keys that injectExtras_ reads back.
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
import com.drasato.xmzkj.android.beans.DanmuMsg;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.response.DanmuListResponse;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Reads the stream and class extras, binds the preference, the chat views and the clicks, then runs
 * afterViews. Loads run on the background executor, their results and the socket retry (after
 * 500 ms) are posted to the UI thread.
 */
public final class VideoPlayActivity_ extends VideoPlayActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the builder's extraVideoPath setter and injectExtras_; an extra put under any
     * other key leaves extraVideoPath unset.
     */
    public static final String EXTRA_VIDEO_PATH_EXTRA = "extraVideoPath";
    public static final String EXTRA_LIVE_ID_EXTRA = "extraLiveId";
    /**
     * Notifier owned by this instance; onViewChanged is reached only through it, once per
     * setContentView call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier current and returns the one that was current, so the
        // registration in init_ and any made during the base onCreate land here; the restore after
        // super.onCreate puts the previous one back so other screens are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the base onCreate already sees mAccountPref and the
        // extras.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, so the view fields and afterViews are ready only once
        // this call returns.
        setContentView(R.layout.zkj_video_play_activity);
    }

    private void init_(Bundle savedInstanceState) {
        this.mAccountPref = new AccountPref_(this);
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call notifies, so a second setContentView rebinds the fields and clicks and runs
        // afterViews again.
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

    public static VideoPlayActivity_.IntentBuilder_ intent(Context context) {
        return new VideoPlayActivity_.IntentBuilder_(context);
    }

    public static VideoPlayActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new VideoPlayActivity_.IntentBuilder_(fragment);
    }

    public static VideoPlayActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new VideoPlayActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked: a view of another type than its target field fails with
        // ClassCastException at the assignment in onViewChanged, and an id missing from the layout
        // yields null.
        return ((T) this.findViewById(id));
    }

    private void injectExtras_() {
        // getExtras is null for an intent without extras; both fields then keep their current
        // values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // A field is written only when its key is present, so an absent extra leaves it as it
            // was (null path, zero id on a fresh instance).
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
        // The framework does not call setIntent for a new intent by itself; when the activity
        // does, the extras are read again so the fields follow the new intent.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each of these fields is null if the layout lacks its id; only the three click targets
        // below are checked before use.
        this.lvListView = hasViews.internalFindViewById(R.id.lvListView);
        this.swRefresh = hasViews.internalFindViewById(R.id.swRefresh);
        this.etContent = hasViews.internalFindViewById(R.id.etContent);
        this.play_toolbar = hasViews.internalFindViewById(R.id.play_toolbar);
        // Click targets are held in locals, not fields; each listener only forwards to the base
        // method of the same name.
        View view_ivBack = hasViews.internalFindViewById(R.id.ivBack);
        View view_ivVideoFull = hasViews.internalFindViewById(R.id.ivVideoFull);
        View view_btnSend = hasViews.internalFindViewById(R.id.btnSend);

        if (view_ivBack != null) {
            view_ivBack.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    VideoPlayActivity_.this.ivBack();
                }
            });
        }
        if (view_ivVideoFull != null) {
            view_ivVideoFull.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    VideoPlayActivity_.this.ivVideoFull();
                }
            });
        }
        if (view_btnSend != null) {
            view_btnSend.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    VideoPlayActivity_.this.btnSend();
                }
            });
        }
        // Called last so afterViews finds every field and listener in place.
        afterViews();
    }

    @Override
    void loadPaginatorFinish() {
        // Hands the base body to the UI thread; the qualified super call is required, since
        // calling loadPaginatorFinish here would re-enter this override and post again without
        // end.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                VideoPlayActivity_.super.loadPaginatorFinish();
            }
        }, 0L);
    }

    @Override
    void loadDanmuFinish(final DanmuListResponse response) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                VideoPlayActivity_.super.loadDanmuFinish(response);
            }
        }, 0L);
    }

    @Override
    void retryConnectSocket() {
        // Each call schedules its own task, so several calls in a row each run the base retry
        // once.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                VideoPlayActivity_.super.retryConnectSocket();
            }
        }, 500L);
    }

    @Override
    void updateListView(final DanmuMsg danmuMsg) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                VideoPlayActivity_.super.updateListView(danmuMsg);
            }
        }, 0L);
    }

    @Override
    void loadPaginator() {
        // The base loadPaginator runs on an executor thread here, so its body must not touch views
        // directly; the overrides above that post to the UI thread are the way back.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    VideoPlayActivity_.super.loadPaginator();
                } catch (final Throwable e) {
                    // A failure in the load goes to the process-wide default handler, the one that
                    // also sees uncaught crashes, instead of ending silently inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void loadDanmuList() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    VideoPlayActivity_.super.loadDanmuList();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Fluent builder on the library's ActivityIntentBuilder; extras set on it go into the intent
     * that start or startForResult sends.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<VideoPlayActivity_.IntentBuilder_>
    {
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, VideoPlayActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context comes from fragment.getActivity(), so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), VideoPlayActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), VideoPlayActivity_.class);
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
                // A plain Context cannot deliver a result, so requestCode is not used here and the
                // activity is only started.
                context.startActivity(intent, lastOptions);
            }
            // Built on the context in every branch, it lets the caller chain a follow-up such as
            // withAnimation after the start.
            return new PostActivityStarter(context);
        }

        public VideoPlayActivity_.IntentBuilder_ extraVideoPath(String extraVideoPath) {
            // Writes under the key injectExtras_ reads and returns the builder for chaining.
            return super.extra(EXTRA_VIDEO_PATH_EXTRA, extraVideoPath);
        }

        public VideoPlayActivity_.IntentBuilder_ extraLiveId(int extraLiveId) {
            return super.extra(EXTRA_LIVE_ID_EXTRA, extraLiveId);
        }
    }

}
