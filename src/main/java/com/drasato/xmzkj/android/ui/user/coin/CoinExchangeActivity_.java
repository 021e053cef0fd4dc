/*
 * Extends the coin exchange activity to create its account preference, bind the coin total and the
 * paged list, and load pages off the main thread. onCreate swaps in its own notifier so that init_
 * registers the activity on it, then sets the layout. Every setContentView overload fires the
 * notifier, and onViewChanged binds both views and then calls afterViews. loadCoinInfo hands the
 * base body and page number to the background executor, and loadFinish posts its base body back to
 * the main thread. The static intent methods return a builder for starting this screen.
 */
package com.drasato.xmzkj.android.ui.user.coin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.ui.view.LoadMoreListView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Sets the coin list layout, binds the preference and views, and runs afterViews once the views
 * are set. loadCoinInfo runs on the background executor and loadFinish is posted back to the UI
 * thread.
 */
public final class CoinExchangeActivity_ extends CoinExchangeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Has this activity as its one listener once init_ has run; fired by every setContentView
     * overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current before init_ is what attaches the activity to it; the
        // earlier one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because the layout comes after super.onCreate, afterViews runs only after the base
        // onCreate has finished.
        setContentView(R.layout.zkj_user_coin_activity);
    }

    private void init_(Bundle savedInstanceState) {
        // The preference exists before super.onCreate, so both the base onCreate and afterViews
        // can read it.
        this.mAccountPref = new AccountPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload refires the notifier, so afterViews runs again on every content change,
        // not only once.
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

    public static CoinExchangeActivity_.IntentBuilder_ intent(Context context) {
        return new CoinExchangeActivity_.IntentBuilder_(context);
    }

    public static CoinExchangeActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new CoinExchangeActivity_.IntentBuilder_(fragment);
    }

    public static CoinExchangeActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new CoinExchangeActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the current content has no view with the given id.
        return ((T) this.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.tvZkCoinTotal = hasViews.internalFindViewById(R.id.tvZkCoinTotal);
        this.lmListView = hasViews.internalFindViewById(R.id.lmListView);
        // afterViews runs only after both fields are assigned; either is null if the layout lacks
        // its id.
        afterViews();
    }

    @Override
    void loadFinish() {
        // Lets the base loadCoinInfo signal completion from its worker thread while the base body
        // runs on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                CoinExchangeActivity_.super.loadFinish();
            }
        }, 0L);
    }

    @Override
    void loadCoinInfo(final int page) {
        // Returns at once; the final page value is captured and passed unchanged to the base
        // loadCoinInfo on a worker thread, for example page 2 for a second request.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    CoinExchangeActivity_.super.loadCoinInfo(page);
                } catch (final Throwable e) {
                    // A throw while loading a page goes to the default uncaught-exception handler,
                    // with the worker thread that raised it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CoinExchangeActivity_.IntentBuilder_>
    {
        /**
         * Both stay null when the builder was made from a context; otherwise exactly one is set by
         * its constructor.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CoinExchangeActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment must be attached, since its getActivity() is used as the builder's
            // context.
            super(fragment.getActivity(), CoinExchangeActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), CoinExchangeActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts from the fragment when the builder was made from one, so that its
         * onActivityResult gets the result; else from the context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                // The support fragment gets the result in its own onActivityResult; this overload
                // takes no options, so lastOptions is dropped.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // No result can come back to a context that is not an Activity, so requestCode is
                // ignored here.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
