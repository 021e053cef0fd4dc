/*
 * Renders one document row: its name, an icon picked from the document's category, and a flag
 * showing that it was exchanged, what it costs in coins, or that it is free. The @ViewById fields
 * are filled by the FolderListItemView_ subclass after inflation, so init must only be called on a
 * view made through its build methods or inflated from layout.
 */
package com.drasato.xmzkj.android.ui.tab.folder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.DocInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.zkj_folder_list_item_view)
public class FolderListItemView extends LinearLayout {
    @ViewById
    ImageView ivIcon;
    @ViewById
    TextView tvName;
    @ViewById
    TextView tvFlag;

    public FolderListItemView(Context context) {
        super(context);
    }

    public FolderListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FolderListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Throws on a null DocInfo. The adapter catches this and leaves the row as it was.
     */
    public void init(DocInfo docInfo) throws Exception {
        tvName.setText(docInfo.name);

        // Only an exact category label selects a subject icon. Any other text, or none, falls back
        // to the synthesis icon.
        if ("语文".equals(docInfo.category)) {
            ivIcon.setImageResource(R.mipmap.chinese);
        } else if ("数学".equals(docInfo.category)) {
            ivIcon.setImageResource(R.mipmap.math);
        } else if ("英语".equals(docInfo.category)) {
            ivIcon.setImageResource(R.mipmap.english);
        } else if ("物理".equals(docInfo.category)) {
            ivIcon.setImageResource(R.mipmap.physics);
        } else if ("化学".equals(docInfo.category)) {
            ivIcon.setImageResource(R.mipmap.chemistry);
        } else {
            ivIcon.setImageResource(R.mipmap.synthesis);
        }

        // Exchanged wins over price: an exchanged document costing 5 coins still shows the gray
        // exchanged label, not its price.
        if (docInfo.exchanged) { // 已兑换
            tvFlag.setText("已兑换");
            tvFlag.setBackgroundColor(getResources().getColor(R.color.zkj_gray));
        }else if (docInfo.coin>0)  { // 付费
            tvFlag.setText(docInfo.coin + "中考币");
            tvFlag.setBackgroundColor(getResources().getColor(R.color.zkj_yellow));
        }else {
            tvFlag.setText("免费");
            tvFlag.setBackgroundColor(getResources().getColor(R.color.zkj_dark_yellow));
        }
    }
}
