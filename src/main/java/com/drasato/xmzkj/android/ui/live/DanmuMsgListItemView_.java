/*
 * Subclass that inflates the row layout and binds tvMsg for DanmuMsgListItemView. Each constructor
 * registers the view as a listener on its own notifier. onFinishInflate then inflates the layout
 * once and fires that notifier, which calls onViewChanged to look up tvMsg. The static build
 * methods construct the view and call onFinishInflate themselves, because a view created in code
 * is not inflated from XML and would otherwise keep tvMsg null.
 */
package com.drasato.xmzkj.android.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DanmuMsgListItemView_
    extends DanmuMsgListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes onFinishInflate inflate the layout at most once, however often it is called.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DanmuMsgListItemView_(Context context) {
        super(context);
        init_();
    }

    public DanmuMsgListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DanmuMsgListItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static DanmuMsgListItemView build(Context context) {
        DanmuMsgListItemView_ instance = new DanmuMsgListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.zkj_danmu_msg_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The view is registered on its own notifier by making that notifier the current one for a
        // moment. The previous notifier is then restored, so views being set up elsewhere are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static DanmuMsgListItemView build(Context context, AttributeSet attrs) {
        DanmuMsgListItemView_ instance = new DanmuMsgListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static DanmuMsgListItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        DanmuMsgListItemView_ instance = new DanmuMsgListItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) this.findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        tvMsg = ((TextView) hasViews.internalFindViewById(R.id.tvMsg));
    }

}
