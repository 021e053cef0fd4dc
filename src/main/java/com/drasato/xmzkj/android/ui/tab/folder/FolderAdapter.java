/*
 * Backs the folder list with a plain list of DocInfo that FolderFragment fills and clears directly
 * through the public mDocList, calling notifyDataSetChanged itself after each change; each row is
 * a FolderListItemView bound to one document.
 */
package com.drasato.xmzkj.android.ui.tab.folder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drasato.xmzkj.android.beans.DocInfo;
import com.drasato.xmzkj.android.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {
    MainActivity mActivity;
    public List<DocInfo> mDocList = new ArrayList<>();

    public FolderAdapter(MainActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mDocList.size();
    }

    @Override
    public DocInfo getItem(int position) {
        return mDocList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderListItemView view = null;
        // Reused rows are cast back to FolderListItemView, so the list must only hand back views
        // this adapter made; new rows come from FolderListItemView_.build, which inflates the
        // layout before init runs.
        if (convertView != null) {
            view = (FolderListItemView) convertView;
        } else {
            view = FolderListItemView_.build(mActivity);
        }
        try {
            view.init(getItem(position));
        }catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
