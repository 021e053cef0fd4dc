/*
 * Shows one finished live lesson with its title, teacher name and teacher avatar; tapping the row
 * shows a tip through the MainActivity passed to init.
 */
package com.drasato.xmzkj.android.ui.tab.live;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.LiveInfo;
import com.drasato.xmzkj.android.helper.ExImageLoader;
import com.drasato.xmzkj.android.ui.MainActivity;
import com.drasato.xmzkj.android.ui.view.CircleImageView;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.zkj_live_end_item_view)
public class LiveEndItemView extends LinearLayout {
    @ViewById
    CircleImageView ivTeacherAvatar;
    @ViewById
    TextView tvTime;
    @ViewById
    TextView tvTeacher;
    @ViewById
    TextView tvTittle;

    /**
     * Set only by init; a click before init would dereference null.
     */
    public MainActivity mActivity;
    LiveInfo mLiveInfo;


    public LiveEndItemView(Context context) {
        super(context);
    }

    public LiveEndItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LiveEndItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(LiveInfo data, MainActivity activity) {
        mActivity = activity;
        mLiveInfo = data;

        tvTittle.setText(data.title);
        tvTeacher.setText(data.teacher);
        // The avatar is loaded by ExImageLoader from the teacher_avatar URL into the circular
        // image view.
        ExImageLoader.getInstance().displayImage(data.teacher_avatar, ivTeacherAvatar, null);

    }

    /**
     * Wired to the llItem view by LiveEndItemView_; it shows the same tip for every lesson,
     * whatever mLiveInfo holds.
     */
    @Click
    void llItem() {
        mActivity.showAlertDialogTip("暂无录播，别错过接下来的直播课哦");
    }
}
