/*
 * Stores a key in the account prefs, starts the launcher activity from the package's launch
 * intent, and checks what it starts once the main looper is advanced by one second. The launch
 * helper runs this whole sequence for one key. The single test calls it twice, once with an empty
 * key and once with a non-empty one, and compares the class name of each started component.
 */
package com.drasato.xmzkj.android.ui;

import android.content.Intent;

import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.ui.user.LoginActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.drasato.xmzkj.android.BackendTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Splash: from the launcher, after one second, the sign-in screen without a stored key, else the
 * main screen; the splash closes.
 */
@RunWith(BackendTestRunner.class)
public class LaunchActivityTest {

    private Intent launch(String key) {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // The key is written before the activity is built, so it is already in the prefs whenever
        // the activity reads it.
        new AccountPref_(app).key().put(key);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LaunchActivity_> controller = Robolectric.buildActivity(LaunchActivity_.class, launcher).setup();
        // Setup must start nothing; the next screen comes only after the looper has been idled.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Advances the main looper clock by one second and runs the posted work that falls due in
        // that time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(controller.get().isFinishing());
        // getNextStartedActivity pops the started intent, so each launch call returns only its own
        // start.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void opensLoginWithoutKeyAndMainWithKey() {
        assertEquals(LoginActivity_.class.getName(), launch("").getComponent().getClassName());
        assertEquals(MainActivity_.class.getName(), launch("k1").getComponent().getClassName());
    }
}
