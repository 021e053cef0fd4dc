/*
 * Generated subclass that inflates the row layout into itself and binds ivIcon, tvName and tvTime.
 * Each constructor registers this view with its own OnViewChangedNotifier. onFinishInflate
 * inflates the layout once and fires that notifier, which calls onViewChanged to look up the three
 * subviews by id. The build factories construct a view and call onFinishInflate directly, because
 * a view created in code does not get that callback from a layout inflater.
 */
package com.drasato.xmzkj.android.ui.user.document;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DocumentListItemView_
        extends DocumentListItemView
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DocumentListItemView_(Context context) {
        super(context);
        init_();
    }

    public DocumentListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DocumentListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static DocumentListItemView build(Context context) {
        DocumentListItemView_ instance = new DocumentListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.zkj_user_document_list_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just long enough to register with it, then restores the
        // previous one so any other view being set up keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static DocumentListItemView build(Context context, AttributeSet attrs) {
        DocumentListItemView_ instance = new DocumentListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DocumentListItemView build(Context context, AttributeSet attrs, int defStyle) {
        DocumentListItemView_ instance = new DocumentListItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong type shows up as a ClassCastException at the caller.
        return ((T) this.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivIcon = (ImageView) hasViews.internalFindViewById(R.id.ivIcon);
        tvName = (TextView) hasViews.internalFindViewById(R.id.tvName);
        tvTime = (TextView) hasViews.internalFindViewById(R.id.tvTime);
    }
}
