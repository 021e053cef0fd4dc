/*
 * Shows the zkj_qr_group_activity layout and adds no behavior beyond BaseActivity; it uses no
 * injection, so it builds no object graph.
 */
package com.drasato.xmzkj.android.ui.other;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.zkj_qr_group_activity)
public class ZkGroupActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
