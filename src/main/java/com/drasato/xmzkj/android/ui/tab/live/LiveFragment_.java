/*
 * Extends the live tab fragment so that its views are looked up once the fragment's view exists
 * and its loading methods run on the right threads. onCreate makes the fragment a listener of its
 * own notifier, onCreateView keeps the root view, and onViewCreated fires the notifier. That calls
 * onViewChanged, which binds the three views and starts afterViews. Each load override hands the
 * base body to the background executor, and each finish override posts the base body to the main
 * thread, so base code can call a finish method straight from a worker thread. onDestroyView drops
 * the root and the bound views.
 */
package com.drasato.xmzkj.android.ui.tab.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasato.xmzkj.android.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the live layout, binds the banner and the two class lists, then runs afterViews. The
 * three loads run on the background executor and their results are posted back to the UI thread.
 */
public final class LiveFragment_ extends LiveFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this fragment as its listener once init_ has run; it is fired from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * internalFindViewById searches only this tree.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier must be current while init_ runs, so that the registration in init_ lands
        // on it; the previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when no view exists, for example before onCreateView or
        // after onDestroyView.
        return contentView_ == null ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the base class wins; the live layout is inflated only when it returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.zkj_live_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and the bound views lets the old view tree be freed while the fragment
        // object lives on; they are bound again on the next onViewCreated.
        contentView_ = null;
        banner = null;
        llLiveEndItem = null;
        llLivingItem = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the base onViewCreated, so binding and afterViews run each time a new view
        // is created, not once per fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LiveFragment_.FragmentBuilder_ builder() {
        return new LiveFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.banner = hasViews.internalFindViewById(R.id.banner);
        this.llLiveEndItem = hasViews.internalFindViewById(R.id.llLiveEndItem);
        this.llLivingItem = hasViews.internalFindViewById(R.id.llLivingItem);
        // afterViews runs only after all three fields are assigned; a field is null if the layout
        // has no view with that id.
        afterViews();
    }

    @Override
    void updateBannerView() {
        // Posting to the main thread lets a background load call this directly while the base body
        // still touches views.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LiveFragment_.super.updateBannerView();
            }
        }, 0L);
    }

    @Override
    void loadLiveEndListFinish() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LiveFragment_.super.loadLiveEndListFinish();
            }
        }, 0L);
    }

    @Override
    void loadLiveListFinish() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LiveFragment_.super.loadLiveListFinish();
            }
        }, 0L);
    }

    @Override
    void loadBanner() {
        // Returns at once; the base loadBanner then runs on a worker thread, so it must reach
        // views only through the finish methods.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    LiveFragment_.super.loadBanner();
                } catch (final Throwable e) {
                    // A throw from the load goes to the default uncaught-exception handler,
                    // together with the worker thread it happened on.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void loadLiveEndList() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    LiveFragment_.super.loadLiveEndList();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void loadLiveList() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    LiveFragment_.super.loadLiveList();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LiveFragment_.FragmentBuilder_, LiveFragment>
    {

        @Override
        public LiveFragment build() {
            // The built object is this subclass, so the binding and threading above apply, and it
            // gets the arguments collected by the builder.
            LiveFragment_ fragment_ = new LiveFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
