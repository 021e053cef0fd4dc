/*
 * Inflates the finished-lesson layout into itself, binds the @ViewById fields of LiveEndItemView
 * and connects the llItem click to llItem(). The constructors register the view with its own
 * notifier; onFinishInflate inflates once and fires it, which runs onViewChanged. build constructs
 * the view and then calls onFinishInflate, so the fields and click listener exist before init is
 * called, as LiveFragment does.
 */
package com.drasato.xmzkj.android.ui.tab.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.ui.view.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveEndItemView_ extends LiveEndItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * True after the first inflation, so a later onFinishInflate call from the framework does not
     * add the layout a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LiveEndItemView_(Context context) {
        super(context);
        init_();
    }

    public LiveEndItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public LiveEndItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static LiveEndItemView build(Context context) {
        LiveEndItemView_ instance = new LiveEndItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.zkj_live_end_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current just long enough for registerOnViewChangedListener to
        // attach to it, then restores the prior one for other views being built.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static LiveEndItemView build(Context context, AttributeSet attrs) {
        LiveEndItemView_ instance = new LiveEndItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static LiveEndItemView build(Context context, AttributeSet attrs, int defStyle) {
        LiveEndItemView_ instance = new LiveEndItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) this.findViewById(id));
    }

    public void onViewChanged(HasViews hasViews) {
        tvTeacher = ((TextView) hasViews.internalFindViewById(R.id.tvTeacher));
        tvTime = ((TextView) hasViews.internalFindViewById(R.id.tvTime));
        ivTeacherAvatar = ((CircleImageView) hasViews.internalFindViewById(R.id.ivTeacherAvatar));
        tvTittle = ((TextView) hasViews.internalFindViewById(R.id.tvTittle));
        View view_llItem = hasViews.internalFindViewById(R.id.llItem);
        // A layout without llItem simply gets no click handling instead of failing.
        if (view_llItem!= null) {
            view_llItem.setOnClickListener(new OnClickListener() {

                // Calls through LiveEndItemView_.this so the outer view's llItem runs, not a
                // method of the anonymous listener.
                public void onClick(View view) {
                    LiveEndItemView_.this.llItem();
                }

            }
            );
        }
    }

}
