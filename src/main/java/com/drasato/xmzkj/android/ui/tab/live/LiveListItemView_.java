/*
 * Subclass that inflates zkj_live_list_item_view into this LinearLayout and binds ivLiveFlag, ivBG
 * and the rlItem click. Each constructor registers the instance as a listener on its own notifier.
 * onFinishInflate inflates the layout once and then notifies, and that notification calls
 * onViewChanged to look up the child views. The static build methods construct an instance and
 * call onFinishInflate themselves, so a view created in code gets the same binding as one inflated
 * from XML.
 */
package com.drasato.xmzkj.android.ui.tab.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.drasato.xmzkj.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveListItemView_
    extends LiveListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs both from build and
     * from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LiveListItemView_(Context context) {
        super(context);
        init_();
    }

    public LiveListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LiveListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static LiveListItemView build(Context context) {
        LiveListItemView_ instance = new LiveListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before notifyViewChanged, because onViewChanged looks the child
            // views up by id.
            inflate(getContext(), R.layout.zkj_live_list_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is swapped out and then restored, so this registration lands only
        // on this instance's notifier and the shared current notifier is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static LiveListItemView build(Context context, AttributeSet attrs) {
        LiveListItemView_ instance = new LiveListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LiveListItemView build(Context context, AttributeSet attrs, int defStyle) {
        LiveListItemView_ instance = new LiveListItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong target type only fails with ClassCastException at the
        // caller's assignment.
        return ((T) this.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivLiveFlag = ((ImageView) hasViews.internalFindViewById(R.id.ivLiveFlag));
        ivBG = ((ImageView) hasViews.internalFindViewById(R.id.ivBG));
        View view_rlItem = hasViews.internalFindViewById(R.id.rlItem);
        // If the layout has no rlItem view, no click listener is set and rlItem() is never called.
        if (view_rlItem!= null) {
            view_rlItem.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    LiveListItemView_.this.rlItem();
                }

            }
            );
        }
    }

}
