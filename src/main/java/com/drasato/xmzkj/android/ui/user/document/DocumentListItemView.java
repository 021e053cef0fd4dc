/*
 * Row view for one document. init shows the document's package name, its creation time formatted
 * by DateFormatHelper.format3, and an icon chosen from its category. The subview fields are bound
 * by the generated DocumentListItemView_ subclass. init therefore works only on a view built
 * through that subclass, after inflation, since before that the fields are null.
 */
package com.drasato.xmzkj.android.ui.user.document;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.MyDoc;
import com.drasato.xmzkj.android.helper.DateFormatHelper;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.zkj_user_document_list_item_view)
public class DocumentListItemView extends LinearLayout {
    @ViewById
    ImageView ivIcon;
    @ViewById
    TextView tvName;
    @ViewById
    TextView tvTime;

    public DocumentListItemView(Context context) {
        super(context);
    }

    public DocumentListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three-argument LinearLayout constructor needs API 11, hence the annotation.
     */
    @TargetApi(11)
    public DocumentListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null doc fails at the first line with a NullPointerException. DocumentAdapter catches any
     * exception from here and prints it.
     */
    public void init(MyDoc doc) throws Exception {
        tvName.setText(doc.package_name);

        // create_date is a long, so the product cannot overflow int. For example, 1500000000
        // seconds becomes 1500000000000 milliseconds.
        tvTime.setText(DateFormatHelper.format3(doc.create_date * 1000));
        // Only exact matches pick a subject icon, and every other value, null included, falls back
        // to synthesis.
        if ("语文".equals(doc.category)) {
            ivIcon.setImageResource(R.mipmap.chinese);
        } else if ("数学".equals(doc.category)) {
            ivIcon.setImageResource(R.mipmap.math);
        } else if ("英语".equals(doc.category)) {
            ivIcon.setImageResource(R.mipmap.english);
        } else if ("物理".equals(doc.category)) {
            ivIcon.setImageResource(R.mipmap.physics);
        } else if ("化学".equals(doc.category)) {
            ivIcon.setImageResource(R.mipmap.chemistry);
        } else {
            ivIcon.setImageResource(R.mipmap.synthesis);
        }
    }
}
