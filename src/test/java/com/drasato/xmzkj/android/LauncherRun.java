package com.drasato.xmzkj.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.drasato.xmzkj.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher against the stubs/ backend, as a user would, and prints each
 * screen. Steps come from -Dzkj.steps, separated by ';': "type ID TEXT", "click ID", "back",
 * "wait" (ID is a view id name; TEXT "code:PHONE" types the code the backend printed for PHONE),
 * "item ID N" (taps row or child N of a list), "scroll ID N" (shows row N), "tap" (touches the screen's
 * middle), "pick TEXT" (taps the item or view of that text, in the dialog shown if any), "answer"
 * (replies to the album or crop the screen asked for, as that app would, with a small image). A
 * click or back goes to the dialog when one shows; the screen below is paused while another is on
 * top. Not part of the suite: run it with -Dtest=LauncherRun.
 */
@RunWith(BackendTestRunner.class)
public class LauncherRun {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launcher);
        settle();
        for (String step : System.getProperty("zkj.steps", "").split(";")) {
            String[] words = step.trim().split(" ", 3);
            Activity top = stack.peek().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean dialogShown = dialog != null && dialog.isShowing();
            if (words[0].equals("type")) {
                String text = words[2].startsWith("code:") ? BackendServer.lastCode(words[2].substring(5)) : words[2];
                ((TextView) top.findViewById(id(words[1]))).setText(text);
            } else if (words[0].equals("click")) {
                View view = dialogShown ? dialog.findViewById(id(words[1])) : null;
                (view != null ? view : top.findViewById(id(words[1]))).performClick();
            } else if (words[0].equals("item") || words[0].equals("scroll")) {
                View list = top.findViewById(id(words[1]));
                int n = Integer.parseInt(words[2]);
                if (words[0].equals("scroll")) ((AdapterView<?>) list).setSelection(n);
                else if (list instanceof AdapterView) ((AdapterView<?>) list).performItemClick(null, n, n);
                else ((ViewGroup) list).getChildAt(n).performClick();
            } else if (words[0].equals("tap")) {
                View view = top.getWindow().getDecorView();
                long now = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
            } else if (words[0].equals("back") && dialogShown) {
                dialog.onBackPressed();
            } else if (words[0].equals("back")) {
                top.onBackPressed();
            } else if (words[0].equals("pick")) {
                pick((dialogShown ? dialog.getWindow() : top.getWindow()).getDecorView(), step.trim().substring(5));
            } else if (words[0].equals("answer")) {
                answer(top);
            } else if (!words[0].equals("wait")) {
                continue;
            }
            System.out.println("> " + step.trim());
            settle();
        }
    }

    private int id(String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        return id != 0 ? id : RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "android");
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }
    /** Taps the view showing text: an item of a list or the view itself. */
    private boolean pick(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                return list.performItemClick(view, position, list.getItemIdAtPosition(position));
            }
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pick(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Replies to the album (or camera) with an image file, to the crop with the image. */
    private void answer(Activity top) throws Exception {
        Intent asked = shadowOf(top).getNextStartedActivityForResult().intent, reply = new Intent();
        Bitmap image = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        if ("com.android.camera.action.CROP".equals(asked.getAction())) {
            reply.putExtra("data", image);
        } else {
            File file = new File(top.getCacheDir(), "picked.png");
            try (OutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            reply.setData(Uri.fromFile(file));
        }
        shadowOf(top).receiveResult(asked, Activity.RESULT_OK, reply);
    }


    /** Lets requests and delayed posts run, follows started and finished screens, prints the top. */
    private void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            Intent next = shadowOf(stack.peek().get()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            } else if (next != null) {
                System.out.println("  [started] " + next);
            }
            if (stack.size() > 1 && stack.peek().get().isFinishing()) {
                while (stack.size() > 1 && stack.peek().get().isFinishing()) {
                    stack.pop().pause().stop().destroy();
                }
                stack.peek().restart().resume();
            }
        }
        Activity top = stack.peek().get();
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
