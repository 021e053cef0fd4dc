package com.drasato.xmzkj.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasato.xmzkj.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher against the stubs/ backend, as a user would, and prints each
 * screen. Steps come from -Dzkj.steps, separated by ';': "type ID TEXT", "click ID", "back",
 * "wait" (ID is a view id name; TEXT "code:PHONE" types the code the backend printed for PHONE). Not part of the suite: run it with -Dtest=LauncherRun.
 */
@RunWith(BackendTestRunner.class)
public class LauncherRun {

    private final Deque<Activity> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launcher);
        settle();
        for (String step : System.getProperty("zkj.steps", "").split(";")) {
            String[] words = step.trim().split(" ", 3);
            Activity top = stack.peek();
            if (words[0].equals("type")) {
                String text = words[2].startsWith("code:") ? BackendServer.lastCode(words[2].substring(5)) : words[2];
                ((TextView) top.findViewById(id(words[1]))).setText(text);
            } else if (words[0].equals("click")) {
                top.findViewById(id(words[1])).performClick();
            } else if (words[0].equals("back")) {
                top.onBackPressed();
            } else if (!words[0].equals("wait")) {
                continue;
            }
            System.out.println("> " + step.trim());
            settle();
        }
    }

    private int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Lets requests and delayed posts run, follows started and finished screens, prints the top. */
    private void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            Intent next = shadowOf(stack.peek()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            }
            while (stack.size() > 1 && stack.peek().isFinishing()) {
                stack.pop();
            }
        }
        Activity top = stack.peek();
        System.out.println("== " + top.getClass().getSimpleName());
        print(top.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [dialog]");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (name != null || (text != null && text.length() > 0)) {
            System.out.println(indent + view.getClass().getSimpleName() + (name == null ? "" : " #" + name) + (text == null ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
