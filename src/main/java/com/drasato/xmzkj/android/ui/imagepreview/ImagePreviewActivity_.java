/*
 * Subclass of ImagePreviewActivity that copies the image list extra into extraPreviewImageList,
 * both at creation and whenever setIntent gives a new intent. It then sets the layout, binds
 * vpPager and calls afterViews. The builder's extraPreviewImageList writes under the same key that
 * injectExtras_ reads, so a list passed through the builder is in place before afterViews runs.
 */
package com.drasato.xmzkj.android.ui.imagepreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.PreviewImage;

import java.io.Serializable;
import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Reads the image list extra, sets the layout, binds the pager and runs afterViews once the views
 * are set.
 */
public final class ImagePreviewActivity_ extends ImagePreviewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the writer in the builder and the reader in injectExtras_; renaming only one
     * side loses the list.
     */
    public static final String EXTRA_PREVIEW_IMAGE_LIST_EXTRA = "extraPreviewImageList";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Reads the extras before super.onCreate and before the layout is set, so the list is
        // available to afterViews.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.zkj_main_activity);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static ImagePreviewActivity_.IntentBuilder_ intent(Context context) {
        return new ImagePreviewActivity_.IntentBuilder_(context);
    }

    public static ImagePreviewActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ImagePreviewActivity_.IntentBuilder_(fragment);
    }

    public static ImagePreviewActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ImagePreviewActivity_.IntentBuilder_(supportFragment);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) this.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    private void injectExtras_() {
        // With no extras, or no such key, the field is left unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_PREVIEW_IMAGE_LIST_EXTRA)) {
                // A value that is not an ArrayList throws here; one whose elements are not
                // PreviewImage only fails later, when an element is read.
                this.extraPreviewImageList = ((ArrayList<PreviewImage>) extras_.getSerializable(EXTRA_PREVIEW_IMAGE_LIST_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the list from the new intent; the pages already shown are not rebuilt, since
        // afterViews is not run again here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound first so afterViews can fill the pager.
        this.vpPager = hasViews.internalFindViewById(R.id.vpPager);
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ImagePreviewActivity_.IntentBuilder_>
    {
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ImagePreviewActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), ImagePreviewActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ImagePreviewActivity_.class);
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
                // Fragment start, so the fragment's onActivityResult receives the result.
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                // A non-activity context receives no result, so requestCode is ignored.
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public ImagePreviewActivity_.IntentBuilder_ extraPreviewImageList(ArrayList<PreviewImage> extraPreviewImageList) {
            // ArrayList is Serializable and PreviewImage is Serializable through Jsonable, so the
            // whole list is serialized into the intent.
            return super.extra(EXTRA_PREVIEW_IMAGE_LIST_EXTRA, ((Serializable) extraPreviewImageList));
        }
    }

}
