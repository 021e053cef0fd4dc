/*
 * Extends the mail binding activity to create its account preference, bind the mail field and the
 * save button, and run the binding call off the main thread. onCreate swaps in its own notifier so
 * that init_ registers the activity on it, then sets the layout, and every setContentView overload
 * fires the notifier so onViewChanged can look up the views. bindMail hands the base body to the
 * background executor, and bindMailFinish posts its base body, together with the int result, back
 * to the main thread. The static intent methods return a builder for starting this screen.
 */
package com.drasato.xmzkj.android.ui.user.bindmail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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
 * Sets the mail binding layout, binds the preference, the mail field and the save click.
 * bindMail runs on the background executor and bindMailFinish is posted back to the UI thread.
 */
public final class BindMailActivity_ extends BindMailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Carries this activity as its one listener; every setContentView overload fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ has to see this notifier as current, so that the activity registers on it; the old
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so etMail is still null and save is not wired while the base
        // onCreate runs.
        setContentView(R.layout.zkj_bind_mail_activity);
    }

    private void init_(Bundle savedInstanceState) {
        // The preference exists before super.onCreate, so the base onCreate may use it.
        this.mAccountPref = new AccountPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Refiring on every overload keeps etMail and the save listener tied to the layout set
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

    public static BindMailActivity_.IntentBuilder_ intent(Context context) {
        return new BindMailActivity_.IntentBuilder_(context);
    }

    public static BindMailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new BindMailActivity_.IntentBuilder_(fragment);
    }

    public static BindMailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new BindMailActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches the current content view; returns null for an id it does not contain.
        return ((T) this.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // etMail is null if the layout has no such id; the base code must allow for that.
        this.etMail = hasViews.internalFindViewById(R.id.etMail);
        View view_btnSave = hasViews.internalFindViewById(R.id.btnSave);

        // The listener is attached only if the button exists, so a layout without it still loads.
        if (view_btnSave != null) {
            view_btnSave.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    BindMailActivity_.this.btnSave();
                }
            });
        }
    }

    @Override
    void bindMailFinish(final int ret) {
        // ret is final so the posted task can hand it to the base method on the main thread; the
        // base bindMail can therefore call this from its worker.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                BindMailActivity_.super.bindMailFinish(ret);
            }
        }, 0L);
    }

    @Override
    void bindMail(final String mail) {
        // Returns before the binding is done; the final mail value is captured and used by the
        // base bindMail on a worker thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    BindMailActivity_.super.bindMail(mail);
                } catch (final Throwable e) {
                    // A throw from the binding call goes to the default uncaught-exception
                    // handler, with the worker thread that raised it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BindMailActivity_.IntentBuilder_>
    {
        /**
         * At most one of these is set, by the fragment constructor used; startForResult checks the
         * support fragment first.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, BindMailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment must be attached, because its getActivity() becomes the builder's
            // context.
            super(fragment.getActivity(), BindMailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), BindMailActivity_.class);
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
                // The framework fragment takes lastOptions, and its own onActivityResult receives
                // the result.
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // A context that is not an Activity gets no result, so requestCode is not used on
                // this path.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
