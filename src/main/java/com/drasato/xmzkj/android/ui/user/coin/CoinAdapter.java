/*
 * Backs the coin history list. Rows come from the public mCoinList, which the exchange activity
 * fills and then notifies, and each row is a CoinListItemView bound to its position.
 */
package com.drasato.xmzkj.android.ui.user.coin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drasato.xmzkj.android.beans.CoinInfo;

import java.util.ArrayList;
import java.util.List;

public class CoinAdapter extends BaseAdapter {

    public List<CoinInfo> mCoinList = new ArrayList<CoinInfo>();
    CoinExchangeActivity mActivity;

    public CoinAdapter(CoinExchangeActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        return mCoinList.size();
    }

    @Override
    public CoinInfo getItem(int i) {
        return mCoinList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CoinListItemView itemView = (CoinListItemView)view;
        // A null convertView means there is no recycled row, so a fresh one is built; otherwise
        // the recycled view is rebound to the new position.
        if(itemView == null) {
            itemView = CoinListItemView_.build(mActivity);
        }
        // A failing bind is logged and the row is still returned.
        try {
            itemView.init(i, getItem(i));
        } catch(Exception e) {
            e.printStackTrace();
        }
        return itemView;
    }
}
