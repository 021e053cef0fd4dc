/*
 * List adapter backed by the public mDocList, which DocumentActivity appends to directly before
 * calling notifyDataSetChanged. Rows are DocumentListItemView_ instances, built once and reused
 * when a recycled view is passed back in.
 */
package com.drasato.xmzkj.android.ui.user.document;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.drasato.xmzkj.android.beans.MyDoc;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends BaseAdapter {
    public List<MyDoc> mDocList = new ArrayList<>();
    DocumentActivity mActivity;

    public DocumentAdapter(DocumentActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mDocList.size();
    }

    @Override
    public MyDoc getItem(int i) {
        return mDocList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DocumentListItemView resultView = null;
        if (view == null) {
            resultView = DocumentListItemView_.build(mActivity);
        } else {
            // The cast holds because every view this adapter returns is built by
            // DocumentListItemView_.build.
            resultView = (DocumentListItemView) view;
        }
        // If filling the row throws, the exception is printed and the view is still returned,
        // keeping whatever the recycled view last showed.
        try {
            resultView.init(getItem(i));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultView;
    }
}
