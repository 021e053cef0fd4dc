/*
 * Wires the password reset screen at runtime. onCreate installs this instance's notifier while the
 * superclass runs, and any later setContentView fires it to look up the three input fields and two
 * buttons. The loadReset and loadVcode overrides hand the superclass body to BackgroundExecutor.
 * The resetFinish and sendVcodeFinish overrides hand theirs to UiThreadExecutor, so a call from
 * any thread runs that body on the UI thread. IntentBuilder_ starts the screen from a context or a
 * fragment.
 */
package com.drasato.xmzkj.android.ui.user.pswreset;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.response.BaseResponse;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Sets the password reset layout, binds the preference, views and clicks, and runs afterViews
 * once the views are set. loadReset and loadVcode run on the background executor and their
 * results are posted back to the UI thread.
 */
public final class PswResetActivity_ extends PswResetActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its listener once init_ registers it, and every setContentView
     * override fires it directly.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current one so that init_'s static register call attaches this
        // activity to it; the earlier notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The notifier is restored by now, but the override fires onViewChangedNotifier_ itself,
        // so fields, clicks and afterViews are bound here, after the superclass onCreate has run.
        setContentView(R.layout.zkj_psw_reset_activity);
    }

    private void init_(Bundle savedInstanceState) {
        // Set before super.onCreate so the superclass onCreate can already read mAccountPref.
        this.mAccountPref = new AccountPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView form notifies, so setting a layout again binds the fields again,
        // adds fresh click listeners and reruns afterViews.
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

    public static PswResetActivity_.IntentBuilder_ intent(Context context) {
        return new PswResetActivity_.IntentBuilder_(context);
    }

    public static PswResetActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PswResetActivity_.IntentBuilder_(fragment);
    }

    public static PswResetActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PswResetActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment, not here.
        return ((T) this.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.etUserName = hasViews.internalFindViewById(R.id.etUserName);
        this.etVcode = hasViews.internalFindViewById(R.id.etVcode);
        this.etPassword = hasViews.internalFindViewById(R.id.etPassword);
        View view_btnCommit = hasViews.internalFindViewById(R.id.btnCommit);
        View view_btnGetCode = hasViews.internalFindViewById(R.id.btnGetCode);

        // A layout without a button leaves it unwired instead of failing; the three fields are
        // simply null then.
        if (view_btnCommit != null) {
            view_btnCommit.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    PswResetActivity_.this.btnCommit();
                }
            });
        }
        if (view_btnGetCode != null) {
            view_btnGetCode.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    PswResetActivity_.this.btnGetCode();
                }
            });
        }
        // Runs last, so afterViews can rely on the fields and click listeners being set.
        afterViews();
    }

    @Override
    void resetFinish(final BaseResponse response) {
        // runTask enqueues on the main thread's handler even at zero delay, so a call already on
        // the UI thread runs after the current message, not inline.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                // Goes to the superclass body; calling resetFinish here would post itself again
                // without end.
                PswResetActivity_.super.resetFinish(response);
            }
        }, 0L);
    }

    @Override
    void sendVcodeFinish(final boolean isSend) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                PswResetActivity_.super.sendVcodeFinish(isSend);
            }
        }, 0L);
    }

    @Override
    void loadReset(final String phone, final String pwd, final String vcode) {
        // Empty id and serial with zero delay: the task starts at once on the pool and is not
        // queued behind other tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    // The superclass body runs on the worker; calling loadReset here would only
                    // submit another task.
                    PswResetActivity_.super.loadReset(phone, pwd, vcode);
                } catch (final Throwable e) {
                    // A throw is handed to the default uncaught handler instead of being lost in
                    // the pool, which on Android normally ends the process.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void loadVcode(final String phone) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    PswResetActivity_.super.loadVcode(phone);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PswResetActivity_.IntentBuilder_>
    {
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PswResetActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment must be attached, since its activity becomes the builder's context.
            super(fragment.getActivity(), PswResetActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PswResetActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts from the fragment when the builder was made from one, so that its
         * onActivityResult gets the result; else from the context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only the field set by the chosen constructor is non-null; the support path passes no
            // lastOptions.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // A context that is not an activity cannot receive a result, so the screen is
                // started plainly and requestCode is dropped.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
