/*
 * Backs a list of danmu messages in which each row is a DanmuMsgListItemView showing one DanmuMsg.
 * Callers change the public mDanmuMsgList directly.
 */
package com.drasato.xmzkj.android.ui.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drasato.xmzkj.android.beans.DanmuMsg;

import java.util.ArrayList;
import java.util.List;

public class DanmuMsgAdapter extends BaseAdapter{

    VideoPlayActivity mActivity;
    public List<DanmuMsg> mDanmuMsgList = new ArrayList<DanmuMsg>();

    public DanmuMsgAdapter(VideoPlayActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mDanmuMsgList.size();
    }

    @Override
    public DanmuMsg getItem(int position) {
        return mDanmuMsgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items are inserted before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DanmuMsgListItemView listItemView = null;

        // A convertView is cast to DanmuMsgListItemView, so it must be a row that this adapter
        // built.
        if(convertView == null){
            listItemView = DanmuMsgListItemView_.build(mActivity);
        }else{
            listItemView = (DanmuMsgListItemView)convertView;
        }

        // A failure binding one row is printed and swallowed, leaving the row with whatever text
        // it held before.
        try {
            listItemView.init(getItem(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return listItemView;
    }
}
