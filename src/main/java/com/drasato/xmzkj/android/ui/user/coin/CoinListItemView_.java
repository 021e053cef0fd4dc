/*
 * Subclass that inflates the row layout into itself and fills the parent's view fields. Each
 * constructor registers the instance with its own notifier. The first onFinishInflate inflates the
 * layout and fires that notifier, which calls onViewChanged to look up tvName, tvCoin and tvTime.
 * The build factories create an instance and call onFinishInflate directly, so rows created in
 * code are ready for init.
 */
package com.drasato.xmzkj.android.ui.user.coin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CoinListItemView_
    extends CoinListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a repeated onFinishInflate call from adding the layout a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CoinListItemView_(Context context) {
        super(context);
        init_();
    }

    public CoinListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CoinListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CoinListItemView build(Context context) {
        CoinListItemView_ instance = new CoinListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The views must be inflated before the notifier fires, or every lookup in
            // onViewChanged would return null.
            inflate(getContext(), R.layout.zkj_user_coin_list_item_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this one is swapped in briefly
        // and the previous one is restored for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static CoinListItemView build(Context context, AttributeSet attrs) {
        CoinListItemView_ instance = new CoinListItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CoinListItemView build(Context context, AttributeSet attrs, int defStyle) {
        CoinListItemView_ instance = new CoinListItemView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) this.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvName = ((TextView) hasViews.internalFindViewById(R.id.tvName));
        tvTime = ((TextView) hasViews.internalFindViewById(R.id.tvTime));
        tvCoin = ((TextView) hasViews.internalFindViewById(R.id.tvCoin));
    }

}
