/*
 * Wraps InviteShareActivity so that its account preference, code label and share button are ready
 * before afterViews runs. init_ builds mAccountPref and registers this activity on the notifier
 * made current for the base onCreate. Setting the layout afterwards fires onViewChanged through
 * the setContentView overrides, which binds tvInviteCode, wires btnShare and ends with afterViews.
 * No work here is moved off the calling thread.
 */
package com.drasato.xmzkj.android.ui.user.invite_share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Sets the invite share layout, binds the preference, the code view and the share click, and
 * runs afterViews once the views are set.
 */
public final class InviteShareActivity_ extends InviteShareActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swapped out here is restored right after the base onCreate, so ours is
        // current only for init_ and that call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding happens only now, after the base onCreate, when this call triggers
        // onViewChanged.
        setContentView(R.layout.zkj_invite_share_activity);
    }

    private void init_(Bundle savedInstanceState) {
        // Created before the base onCreate runs, so mAccountPref is usable there, unlike the view
        // fields.
        this.mAccountPref = new AccountPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView call repeats the whole binding, including afterViews.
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

    public static InviteShareActivity_.IntentBuilder_ intent(Context context) {
        return new InviteShareActivity_.IntentBuilder_(context);
    }

    public static InviteShareActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new InviteShareActivity_.IntentBuilder_(fragment);
    }

    public static InviteShareActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new InviteShareActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The findViewById result is cast without a check; a missing id gives null, and a wrong
        // type throws ClassCastException where it is assigned.
        return ((T) this.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.tvInviteCode = hasViews.internalFindViewById(R.id.tvInviteCode);
        View view_btnShare = hasViews.internalFindViewById(R.id.btnShare);

        // With no btnShare in the layout, the share action is simply not attached.
        if (view_btnShare != null) {
            view_btnShare.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    InviteShareActivity_.this.btnShare();
                }
            });
        }
        // Called last, so afterViews sees tvInviteCode and mAccountPref already set.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<InviteShareActivity_.IntentBuilder_>
    {
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, InviteShareActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // getActivity() of the fragment supplies the context for the intent.
            super(fragment.getActivity(), InviteShareActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), InviteShareActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts from the fragment when the builder was made from one, so that its
         * onActivityResult gets the result; else from the context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                // lastOptions is left out because the support fragment call here takes only the
                // intent and request code.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // Without an Activity there is nowhere for a result to go, so a plain start is
                // made and requestCode is ignored.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
