/*
 * Wraps InviteCodeActivity so that its code field and save button are bound from the layout, and
 * its submit and finish steps run on separate threads. onCreate makes this instance's notifier
 * current for init_ and the base onCreate, restores the old one, then sets the layout. Setting the
 * layout makes onViewChanged run through the setContentView overrides. A tap on btnSave calls
 * btnSave(); operateInviteCode hands the code to a worker, and operateInviteCodeFinish brings the
 * BaseResponse back to the main thread. No afterViews step follows the binding.
 */
package com.drasato.xmzkj.android.ui.user.invite_code;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.response.BaseResponse;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Sets the invite code layout, binds the code field and the save click. operateInviteCode runs
 * on the background executor and operateInviteCodeFinish is posted back to the UI thread.
 */
public final class InviteCodeActivity_ extends InviteCodeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier keeps registrations made elsewhere afterwards off this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Until this line etInviteCode is null, including inside the base onCreate.
        setContentView(R.layout.zkj_invite_code_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the base call lets onViewChanged find the views just set; another
        // setContentView call would rebind the field and attach a fresh listener.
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

    public static InviteCodeActivity_.IntentBuilder_ intent(Context context) {
        return new InviteCodeActivity_.IntentBuilder_(context);
    }

    public static InviteCodeActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new InviteCodeActivity_.IntentBuilder_(fragment);
    }

    public static InviteCodeActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new InviteCodeActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an id absent from the current layout; the cast to T is unchecked.
        return ((T) this.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.etInviteCode = hasViews.internalFindViewById(R.id.etInviteCode);
        View view_btnSave = hasViews.internalFindViewById(R.id.btnSave);

        // A layout without btnSave leaves the screen with no save listener and raises no error.
        if (view_btnSave != null) {
            view_btnSave.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    InviteCodeActivity_.this.btnSave();
                }
            });
        }
    }

    @Override
    void operateInviteCodeFinish(final BaseResponse ret) {
        // The response is captured as final and passed to the base method on the main thread, so
        // this may be called from the worker that sent the code.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                InviteCodeActivity_.super.operateInviteCodeFinish(ret);
            }
        }, 0L);
    }

    @Override
    void operateInviteCode(final String invite_code) {
        // Returns at once; the base operateInviteCode runs later on a worker with the string
        // captured now.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    InviteCodeActivity_.super.operateInviteCode(invite_code);
                } catch (final Throwable e) {
                    // Failures inside the worker are forwarded to the default uncaught-exception
                    // handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<InviteCodeActivity_.IntentBuilder_>
    {
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InviteCodeActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), InviteCodeActivity_.class);
            // The host activity from getActivity() becomes the context; the fragment is kept for
            // startForResult.
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InviteCodeActivity_.class);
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
                // An Activity context receives the result in its own onActivityResult.
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // A non-Activity context starts without a request code, so no result returns.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
