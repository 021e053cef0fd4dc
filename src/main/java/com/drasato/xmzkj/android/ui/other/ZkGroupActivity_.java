/*
 * Adds layout setup and start intents to the group screen. onCreate makes its own notifier the
 * current one around the base onCreate and then sets the layout. Each setContentView overload
 * fires that notifier after the layout changes. This class registers no listener, so the
 * notifications reach only listeners registered while the notifier was current. The static intent
 * methods return an IntentBuilder_ that starts the screen from a context or from either fragment
 * type.
 */
package com.drasato.xmzkj.android.ui.other;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.drasato.xmzkj.android.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Sets the group page layout; nothing is bound.
 */
public final class ZkGroupActivity_ extends ZkGroupActivity
    implements HasViews
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any listener the base onCreate registers goes to this activity's notifier. The prior
        // notifier is put back right after, so registrations made elsewhere stay off it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the base onCreate has finished, so the base cannot rely on views
        // from this layout.
        setContentView(R.layout.zkj_qr_group_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires the notifier after each layout change so any registered listener can look up views
        // in the new content.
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

    public static ZkGroupActivity_.IntentBuilder_ intent(Context context) {
        return new ZkGroupActivity_.IntentBuilder_(context);
    }

    public static ZkGroupActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ZkGroupActivity_.IntentBuilder_(fragment);
    }

    public static ZkGroupActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ZkGroupActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an id that is not in the current layout. The unchecked cast fails only
        // at the caller's assignment.
        return ((T) this.findViewById(id));
    }

    /**
     * Exactly one of the two fragment fields is set when the builder is made from a fragment, and
     * neither is set when it is made from a context. That choice picks the start path.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ZkGroupActivity_.IntentBuilder_>
    {
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ZkGroupActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's activity is the context, so the fragment should be attached when the
            // builder is made.
            super(fragment.getActivity(), ZkGroupActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ZkGroupActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts from the fragment when the builder was made from one, so that its
         * onActivityResult gets the result; else from the context.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                // The support fragment overload takes no options, so lastOptions is not used here.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // A non-Activity context cannot receive results, so the screen starts without the
                // request code.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }

}
