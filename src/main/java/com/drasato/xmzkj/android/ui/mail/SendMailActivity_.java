/*
 * Subclass of SendMailActivity driven by the AndroidAnnotations runtime. onCreate makes this
 * instance's view notifier current, creates mAccountPref and reads the three extras before the
 * base onCreate. It then sets the layout, which fires onViewChanged to find views, attach the
 * three clicks and call afterViews. Each background override runs its base body on the executor,
 * and the two overrides that take a response bring results back to the UI thread; all of them
 * reach the base through a qualified super call. Callers start it through IntentBuilder_, which
 * stores the two document beans as Serializable extras and the origin as an int.
 */
package com.drasato.xmzkj.android.ui.mail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.DocInfo;
import com.drasato.xmzkj.android.beans.MyDoc;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.response.BaseResponse;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Reads the document extras, binds the preference, the views and the clicks, then runs afterViews.
 * The detail load, the exchange and the send run on the background executor and their results are
 * posted to the UI thread.
 */
public final class SendMailActivity_ extends SendMailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys shared by the builder setters and injectExtras_; the two document extras travel as
     * Serializable values.
     */
    public static final String EXTRA_DOC_INFO_EXTRA = "extraDocInfo";
    public static final String EXTRA_MY_DOC_INFO_EXTRA = "extraMyDocInfo";
    public static final String EXTRA_FROM_EXTRA = "extraFrom";
    /**
     * Owned by this instance; onViewChanged is reached only through it, once per setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier current and returns the old one, so the registration
        // in init_ and any made during the base onCreate land here; the old one is restored right
        // after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Before super.onCreate, so the base onCreate already sees mAccountPref and the document
        // extras.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged through the override below, so views, clicks and afterViews are
        // ready only after this call.
        setContentView(R.layout.zkj_send_mail_activity);
    }

    private void init_(Bundle savedInstanceState) {
        this.mAccountPref = new AccountPref_(this);
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call notifies, so setting the layout again rebinds the fields and reruns
        // afterViews.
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

    public static SendMailActivity_.IntentBuilder_ intent(Context context) {
        return new SendMailActivity_.IntentBuilder_(context);
    }

    public static SendMailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SendMailActivity_.IntentBuilder_(fragment);
    }

    public static SendMailActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SendMailActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails with ClassCastException where
        // onViewChanged assigns it, and a missing id yields null.
        return ((T) this.findViewById(id));
    }

    private void injectExtras_() {
        // No extras at all leaves all three fields at their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_DOC_INFO_EXTRA)) {
                // The cast checks the value's class, so anything other than a DocInfo under this
                // key throws ClassCastException here.
                this.extraDocInfo = ((DocInfo) extras_.getSerializable(EXTRA_DOC_INFO_EXTRA));
            }
            if (extras_.containsKey(EXTRA_MY_DOC_INFO_EXTRA)) {
                this.extraMyDocInfo = ((MyDoc) extras_.getSerializable(EXTRA_MY_DOC_INFO_EXTRA));
            }
            if (extras_.containsKey(EXTRA_FROM_EXTRA)) {
                // When absent, extraFrom keeps its earlier value (0 on a fresh instance); getInt
                // also gives 0 for a non-int value.
                this.extraFrom = extras_.getInt(EXTRA_FROM_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reads the extras again so the fields follow an intent passed to setIntent; the framework
        // does not call it by itself for a new intent.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These three fields are not null-checked, so a layout without one of the ids leaves that
        // field null for afterViews.
        this.tvName = hasViews.internalFindViewById(R.id.tvName);
        this.tvMail = hasViews.internalFindViewById(R.id.tvMail);
        this.llPreviewImage = hasViews.internalFindViewById(R.id.llPreviewImage);
        // Click targets live in locals, not fields; each listener only forwards to the base method
        // of the same name.
        View view_btnBindMail = hasViews.internalFindViewById(R.id.btnBindMail);
        View view_btnPreview = hasViews.internalFindViewById(R.id.btnPreview);
        View view_btnSend = hasViews.internalFindViewById(R.id.btnSend);

        if (view_btnBindMail != null) {
            view_btnBindMail.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    SendMailActivity_.this.btnBindMail();
                }
            });
        }
        if (view_btnPreview != null) {
            view_btnPreview.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    SendMailActivity_.this.btnPreview();
                }
            });
        }
        if (view_btnSend != null) {
            view_btnSend.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    SendMailActivity_.this.btnSend();
                }
            });
        }
        // Last, so afterViews sees every field and listener in place.
        afterViews();
    }

    @Override
    void exchangeDocsFinish(final BaseResponse response) {
        // Hands the base body to the UI thread; the qualified super call is needed, since calling
        // exchangeDocsFinish here would re-enter this override and post again without end.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMailActivity_.super.exchangeDocsFinish(response);
            }
        }, 0L);
    }

    @Override
    void sendEmailFinish(final BaseResponse response) {
        // Same UI-thread hand-off as above, for the result of the send.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                SendMailActivity_.super.sendEmailFinish(response);
            }
        }, 0L);
    }

    /**
     * package_id is final so the task can capture it; the base receives the same value on an
     * executor thread.
     */
    @Override
    void loadDocDetail(final int package_id) {
        // The base body runs off the UI thread here and must not touch views directly; the
        // overrides above that post to the UI thread are the way back.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    SendMailActivity_.super.loadDocDetail(package_id);
                } catch (final Throwable e) {
                    // A failure goes to the process-wide default handler, the one that sees
                    // uncaught crashes, instead of ending silently inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void exchangeDocs() {
        // Each call queues its own task; nothing here drops a repeated call.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    SendMailActivity_.super.exchangeDocs();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void sendMail() {
        // Like the exchange, each call queues a separate run of the base sendMail.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    SendMailActivity_.super.sendMail();
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * Fluent builder; extras set on it are carried by the intent that start or startForResult
     * sends.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SendMailActivity_.IntentBuilder_>
    {
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SendMailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The context comes from fragment.getActivity(), so the fragment must already be
            // attached.
            super(fragment.getActivity(), SendMailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), SendMailActivity_.class);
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

        public SendMailActivity_.IntentBuilder_ extraDocInfo(DocInfo extraDocInfo) {
            // The cast selects the Serializable overload of extra; a DocInfo that is not
            // Serializable fails at the cast, while null passes through.
            return super.extra(EXTRA_DOC_INFO_EXTRA, ((Serializable) extraDocInfo));
        }

        public SendMailActivity_.IntentBuilder_ extraMyDocInfo(MyDoc extraMyDocInfo) {
            // Same Serializable overload for the MyDoc bean, read back by injectExtras_ under the
            // same key.
            return super.extra(EXTRA_MY_DOC_INFO_EXTRA, ((Serializable) extraMyDocInfo));
        }

        public SendMailActivity_.IntentBuilder_ extraFrom(int extraFrom) {
            // Stored as an int, so injectExtras_ reads it back with getInt.
            return super.extra(EXTRA_FROM_EXTRA, extraFrom);
        }
    }

}
