package com.drasato.xmzkj.android.ui.view;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's secondary screens.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Closes the screen. Subclasses may override it to do more before closing.
     */
    public void back() {
        finish();
    }
}
