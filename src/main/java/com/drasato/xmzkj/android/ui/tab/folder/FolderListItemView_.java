/*
 * Inflates the row layout into itself and binds the @ViewById fields of FolderListItemView. The
 * constructors register the instance as a listener on its own notifier; onFinishInflate then
 * inflates the layout and fires that notifier, which calls onViewChanged to look the child views
 * up by id. The static build methods call onFinishInflate at once, so the fields are set before
 * the caller uses them.
 */
package com.drasato.xmzkj.android.ui.tab.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FolderListItemView_ extends FolderListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice, since onFinishInflate runs from build and, for views
     * inflated from XML, from the framework too.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FolderListItemView_(Context context) {
        super(context);
        init_();
    }

    public FolderListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FolderListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static FolderListItemView build(Context context) {
        FolderListItemView_ instance = new FolderListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.zkj_folder_list_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The own notifier is made current only while registering and the previous one is
        // restored, so registration reaches this view without disturbing other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static FolderListItemView build(Context context, AttributeSet attrs) {
        FolderListItemView_ instance = new FolderListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FolderListItemView build(Context context, AttributeSet attrs, int defStyle) {
        FolderListItemView_ instance = new FolderListItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a wrong expected type fails at the caller's assignment with
        // ClassCastException.
        return ((T) this.findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        tvFlag = ((TextView) hasViews.internalFindViewById(R.id.tvFlag));
        ivIcon = ((ImageView) hasViews.internalFindViewById(R.id.ivIcon));
        tvName = ((TextView) hasViews.internalFindViewById(R.id.tvName));
    }

}
