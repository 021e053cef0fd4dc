/*
 * Extends the sign-in activity to bind its account preference, two text fields and three click
 * targets, and to move the sign-in call off the main thread. onCreate swaps in its own notifier so
 * that init_ registers the activity on it, then sets the layout. Each setContentView overload
 * fires the notifier, and its onViewChanged looks the views up and attaches the click listeners.
 * loadLogin hands the base body to the background executor, and loginFinish posts its base body
 * back to the main thread. The static intent methods return a builder that starts this activity
 * from a context or from either kind of fragment.
 */
package com.drasato.xmzkj.android.ui.user;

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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Sets the sign-in layout, binds its views and clicks. loadLogin runs on the background executor
 * and loginFinish is posted back to the UI thread.
 */
public final class LoginActivity_ extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Has only this activity as listener; fired from every setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current, so that the activity is added to it
        // rather than to the notifier in place before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the text fields are still null and no clicks
        // are wired while the base onCreate runs.
        setContentView(R.layout.zkj_login_activity);
    }

    private void init_(Bundle savedInstanceState) {
        // Created before super.onCreate, so the base onCreate can already read the preference.
        this.mAccountPref = new AccountPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload rebinds the fields to the new content, so they always refer to views in
        // the layout set last.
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

    public static LoginActivity_.IntentBuilder_ intent(Context context) {
        return new LoginActivity_.IntentBuilder_(context);
    }

    public static LoginActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new LoginActivity_.IntentBuilder_(fragment);
    }

    public static LoginActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new LoginActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when the current content has no view with that id.
        return ((T) this.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.etUserName = hasViews.internalFindViewById(R.id.etUserName);
        this.etPassword = hasViews.internalFindViewById(R.id.etPassword);
        // The clickable views are kept only as locals, since nothing but their listeners is
        // needed.
        View view_btnSignIn = hasViews.internalFindViewById(R.id.btnSignIn);
        View view_tvRegister = hasViews.internalFindViewById(R.id.tvRegister);
        View view_tvPasswordReset = hasViews.internalFindViewById(R.id.tvPasswordReset);

        // The null checks let a layout without one of these ids still load; that click is then
        // simply not wired.
        if (view_btnSignIn != null) {
            view_btnSignIn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginActivity_.this.btnSignIn();
                }
            });
        }
        if (view_tvRegister != null) {
            view_tvRegister.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginActivity_.this.tvRegister();
                }
            });
        }
        if (view_tvPasswordReset != null) {
            view_tvPasswordReset.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    LoginActivity_.this.tvPasswordReset();
                }
            });
        }
    }

    @Override
    void loginFinish() {
        // Posting lets the base loadLogin call loginFinish from its worker thread while the base
        // body still updates views on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                LoginActivity_.super.loginFinish();
            }
        }, 0L);
    }

    @Override
    void loadLogin(final String phone, final String pwd) {
        // Returns before the sign-in completes; the final phone and pwd values are captured by the
        // task and used on a worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    LoginActivity_.super.loadLogin(phone, pwd);
                } catch (final Throwable e) {
                    // A throw from the sign-in goes to the default uncaught-exception handler,
                    // with the worker thread that raised it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LoginActivity_.IntentBuilder_>
    {
        /**
         * At most one of these is set, depending on the constructor used, and startForResult
         * checks them in this order before falling back to the context.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, LoginActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment must be attached, since its getActivity() becomes the builder's
            // context.
            super(fragment.getActivity(), LoginActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), LoginActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts from the fragment when the builder was made from one, so that its
         * onActivityResult gets the result; else from the context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                // The support fragment overload takes no options, so lastOptions is dropped on
                // this path.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // A context that is not an Activity cannot receive a result, so the intent is
                // started plainly and requestCode is not used.
                context.startActivity(intent, lastOptions);
            }
            // The starter wraps the same context so follow-up calls act on it.
            return new PostActivityStarter(context);
        }
    }

}
