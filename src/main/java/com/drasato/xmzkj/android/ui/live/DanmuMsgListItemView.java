/*
 * A list row that shows one danmu message as user_name:msg in tvMsg. It is built through
 * DanmuMsgListItemView_.build so the layout is inflated and tvMsg is bound before init runs.
 */
package com.drasato.xmzkj.android.ui.live;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.DanmuMsg;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.zkj_danmu_msg_list_item)
public class DanmuMsgListItemView extends LinearLayout {

    @ViewById
    TextView tvMsg;

    public DanmuMsgListItemView(Context context) {
        super(context);
    }

    public DanmuMsgListItemView(Context context,AttributeSet attributeSet){
        super(context,attributeSet);
    }

    @TargetApi(11)
    public DanmuMsgListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * tvMsg is null until the layout is inflated and bound, so calling init earlier throws. A null
     * user_name or msg is printed as the text null.
     */
    public void init(final DanmuMsg danmuMsg) throws Exception{
        tvMsg.setText(danmuMsg.user_name+":"+danmuMsg.msg);
    }
}
