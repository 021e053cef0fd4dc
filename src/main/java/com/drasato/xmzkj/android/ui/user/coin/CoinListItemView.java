/*
 * Renders one coin history row: a one-based position with the note, a signed coin amount and a
 * formatted creation time.
 */
package com.drasato.xmzkj.android.ui.user.coin;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.CoinInfo;
import com.drasato.xmzkj.android.helper.DateFormatHelper;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.zkj_user_coin_list_item_view)
public class CoinListItemView extends LinearLayout {
    @ViewById
    TextView tvName;
    @ViewById
    TextView tvCoin;
    @ViewById
    TextView tvTime;

    public CoinListItemView(Context context) {
        super(context);
    }

    public CoinListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three-argument LinearLayout constructor exists only from API 11, hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CoinListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The text views stay null until the subclass binds them after inflation, so an earlier call
     * throws; the adapter catches that.
     */
    public void init(int position, CoinInfo coinInfo) throws Exception {
        tvName.setText((position + 1) + "." + coinInfo.note);
        // Positive amounts get an explicit plus, so 5 shows as +5. Zero shows as 0, and negatives
        // already carry their minus sign.
        if(coinInfo.coin_count > 0) {
            tvCoin.setText("+" + coinInfo.coin_count);
        } else {
            tvCoin.setText(String.valueOf(coinInfo.coin_count));
        }
        tvTime.setText(DateFormatHelper.format3(coinInfo.create_date * 1000L));
    }
}
