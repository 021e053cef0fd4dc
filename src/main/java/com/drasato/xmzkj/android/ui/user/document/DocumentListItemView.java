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

    @TargetApi(11)
    public DocumentListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(MyDoc doc) throws Exception {
        tvName.setText(doc.package_name);

        // Kept as a long so that time * 1000 cannot overflow int. For example, 1500000000 seconds
        // becomes 1500000000000 milliseconds.
        long time = doc.create_date;
        tvTime.setText(DateFormatHelper.format3(time * 1000));
        // Only exact matches pick a subject icon, and every other value falls back to synthesis. A
        // null category throws, and the adapter catches it.
        if (doc.category.equals("语文")) {
            ivIcon.setImageResource(R.mipmap.chinese);
        } else if (doc.category.equals("数学")) {
            ivIcon.setImageResource(R.mipmap.math);
        } else if (doc.category.equals("英语")) {
            ivIcon.setImageResource(R.mipmap.english);
        } else if (doc.category.equals("物理")) {
            ivIcon.setImageResource(R.mipmap.physics);
        } else if (doc.category.equals("化学")) {
            ivIcon.setImageResource(R.mipmap.chemistry);
        } else {
            ivIcon.setImageResource(R.mipmap.synthesis);
        }
    }
}
