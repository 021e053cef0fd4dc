/*
 * Extends the sign-up activity to bind five text fields and two buttons, and to run its two server
 * calls off the main thread. onCreate swaps in its own notifier so that init_ registers the
 * activity on it, then sets the layout. Every setContentView overload fires the notifier, whose
 * onViewChanged looks up the views and wires the clicks. loadRegister and loadVcode hand the base
 * bodies to the background executor, while registerFinish and sendVcodeFinish post theirs to the
 * main thread, so base code can report results from a worker. The static intent methods give a
 * builder that starts this activity.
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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Sets the sign-up layout, binds its views and clicks. loadRegister and loadVcode run on the
 * background executor and their results are posted back to the UI thread.
 */
public final class RegisterActivity_ extends RegisterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this activity as its only listener in init_; fired after each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current first is what lets the registration in init_ attach to it;
        // the previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the five fields are still null while the base
        // onCreate runs.
        setContentView(R.layout.zkj_register_activity);
    }

    private void init_(Bundle savedInstanceState) {
        // This registration alone ties onViewChanged to the notifier; without it, no view would be
        // bound and no button would respond.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding again on each overload keeps the fields pointing into whichever layout was set
        // last.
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

    public static RegisterActivity_.IntentBuilder_ intent(Context context) {
        return new RegisterActivity_.IntentBuilder_(context);
    }

    public static RegisterActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new RegisterActivity_.IntentBuilder_(fragment);
    }

    public static RegisterActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RegisterActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks only in the current content view and returns null for an id it does not hold.
        return ((T) this.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is null if the layout lacks its id; the base code must allow for that before
        // reading it.
        this.etUserName = hasViews.internalFindViewById(R.id.etUserName);
        this.etNickName = hasViews.internalFindViewById(R.id.etNickName);
        this.etVcode = hasViews.internalFindViewById(R.id.etVcode);
        this.etPassword = hasViews.internalFindViewById(R.id.etPassword);
        this.etInviteCode = hasViews.internalFindViewById(R.id.etInviteCode);
        // The two buttons are kept as locals, because only their click listeners are needed.
        View view_btnCommit = hasViews.internalFindViewById(R.id.btnCommit);
        View view_btnGetCode = hasViews.internalFindViewById(R.id.btnGetCode);

        // Each listener is attached only when its view exists, so a layout without one button
        // still loads.
        if (view_btnCommit != null) {
            view_btnCommit.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RegisterActivity_.this.btnCommit();
                }
            });
        }
        if (view_btnGetCode != null) {
            view_btnGetCode.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    RegisterActivity_.this.btnGetCode();
                }
            });
        }
    }

    @Override
    void registerFinish() {
        // Lets the base loadRegister report completion from its worker thread; the base body then
        // runs on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                RegisterActivity_.super.registerFinish();
            }
        }, 0L);
    }

    @Override
    void sendVcodeFinish(final boolean isSend) {
        // isSend is final so the posted task can carry it to the base method on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                RegisterActivity_.super.sendVcodeFinish(isSend);
            }
        }, 0L);
    }

    @Override
    void loadRegister(final String phone, final String nick_name, final String pwd, final String vcode) {
        // Returns at once; the four final values are captured by the task and passed unchanged to
        // the base loadRegister on a worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    RegisterActivity_.super.loadRegister(phone, nick_name, pwd, vcode);
                } catch (final Throwable e) {
                    // A throw from the sign-up call is handed to the default uncaught-exception
                    // handler along with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void loadVcode(final String phone) {
        // Same hand-off for the code request: the phone number is captured and the base loadVcode
        // runs on a worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    RegisterActivity_.super.loadVcode(phone);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<RegisterActivity_.IntentBuilder_>
    {
        private android.app.Fragment fragment_;
        /**
         * Only one of the two fragment fields is set by a constructor; both stay null when the
         * builder was made from a context.
         */
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RegisterActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment must be attached, since its getActivity() is used as the builder's
            // context.
            super(fragment.getActivity(), RegisterActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), RegisterActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts from the fragment when the builder was made from one, so that its
         * onActivityResult gets the result; else from the context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                // The support fragment receives the result in its own onActivityResult;
                // lastOptions is not passed on this path.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // Without an Activity or fragment no result can come back, so the intent is
                // started plainly and requestCode is not used.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
