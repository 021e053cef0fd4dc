/*
 * Opens the document screen for packages from the backend list and walks through the get flow.
 * Preview on a package not yet got shows a confirm dialog, and its positive button exchanges the
 * package and raises a result toast. A package that is got opens its file with ACTION_VIEW. The
 * helpers share state through ShadowDialog's latest dialog and the toast log, so confirm acts on
 * the dialog that the last previewAsksToConfirm opened. The first test uses the free first
 * package; the second uses the priced second package plus a check-in.
 */
package com.drasato.xmzkj.android.ui.mail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.DocInfo;
import com.drasato.xmzkj.android.beans.Jsoner;
import com.drasato.xmzkj.android.response.DocResponse;
import com.drasato.xmzkj.android.ui.imagepreview.ImagePreviewActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.drasato.xmzkj.android.BackendTestRunner.await;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitStarted;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitToast;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static com.drasato.xmzkj.android.BackendTestRunner.get;
import static com.drasato.xmzkj.android.BackendTestRunner.newPhone;
import static com.drasato.xmzkj.android.BackendTestRunner.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Document screen: thumbnails open the preview; preview and send wait for the package to be got
 * through a confirm dialog (free or its coin price); too few coins leave it not got; a package got
 * before skips the dialog; send needs a bound mail.
 */
@RunWith(BackendTestRunner.class)
public class SendMailActivityTest {

    /** The packages as the documents tab gets them. */
    static List<DocInfo> docs() throws Exception {
        // Parses the backend's JSON list into DocInfo objects with the app's Jsoner; index 0 is
        // the free package and index 1 the priced one.
        return Jsoner.getInstance().fromJson(get("docs/package/list").toString(), DocResponse.Data.class).list;
    }

    private static SendMailActivity_ open(DocInfo doc) {
        Intent intent = SendMailActivity_.intent(RuntimeEnvironment.getApplication())
                .extraFrom(SendMailActivity.FROM_MAIN).extraDocInfo(doc).get();
        SendMailActivity_ activity = Robolectric.buildActivity(SendMailActivity_.class, intent).setup().get();
        // Waits until the activity's private mDocDetail is filled, so later clicks run after the
        // detail has loaded.
        await(() -> ReflectionHelpers.getField(activity, "mDocDetail") != null);
        return activity;
    }

    /** Taps preview; returns the confirm dialog's message. */
    private static String previewAsksToConfirm(SendMailActivity_ activity) {
        click(activity, R.id.btnPreview);
        // Preview on a package not yet got shows a dialog and starts nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String confirm() {
        // Clears earlier toasts, so awaitToast waits for the one raised by this confirm.
        ShadowToast.reset();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return awaitToast();
    }

    private static String previewOpens(SendMailActivity_ activity) {
        click(activity, R.id.btnPreview);
        // Once the package is got, preview starts a view intent whose data string is the file
        // address.
        Intent view = awaitStarted(activity);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void getsAFreePackageThenPreviewsAndSendsIt() throws Exception {
        signIn(newPhone(), "secret1");
        SendMailActivity_ activity = open(docs().get(0));
        assertEquals("中考语文古诗文默写汇编", activity.tvName.getText().toString());
        assertEquals("", activity.tvMail.getText().toString());
        assertEquals(2, activity.llPreviewImage.getChildCount());
        // A click on the second thumbnail opens the image preview with the whole list of two
        // images, not only the one tapped.
        activity.llPreviewImage.getChildAt(1).performClick();
        Intent preview = awaitStarted(activity);
        assertEquals(ImagePreviewActivity_.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, ((List<?>) preview.getSerializableExtra(ImagePreviewActivity_.EXTRA_PREVIEW_IMAGE_LIST_EXTRA)).size());

        click(activity, R.id.btnSend);
        // Send without a bound mail only shows the toast and opens no dialog.
        assertEquals("请先绑定邮箱", awaitToast());
        assertEquals("本资料限时免费获取，点击确认获取资料", previewAsksToConfirm(activity));
        // The free package is got with no coins.
        assertEquals("兑换成功", confirm());
        assertTrue(previewOpens(activity).endsWith("/files/docs/1.txt"));

        // Binds a mail as the bind-mail screen does, then sends.
        assertEquals(0, activity.mUserHttpHandler.updateUserInfo("doc@example.com", null));
        // Clears the earlier toast so the send result is the one read.
        ShadowToast.reset();
        click(activity, R.id.btnSend);
        assertEquals("发送成功，请查收邮件", awaitToast());
    }

    @Test
    public void tooFewCoinsLeavesItAndAGotPackageSkipsTheDialog() throws Exception {
        signIn(newPhone(), "secret1");
        SendMailActivity_ activity = open(docs().get(1));
        // The dialog names the price of this package, 5 coins.
        assertEquals("是否使用5中考币兑换本资料", previewAsksToConfirm(activity));
        // A new account cannot pay, so the package stays not got and the next preview asks again.
        assertEquals("中考币不足", confirm());
        assertEquals("是否使用5中考币兑换本资料", previewAsksToConfirm(activity));
        get("user/checkin");
        // After the check-in, confirm succeeds on the dialog that is already open.
        assertEquals("兑换成功", confirm());
        // The balance is zero after paying 5, so the full price was taken.
        assertEquals(0, get("user/profile").get("zk_coin").getAsInt());

        // The list now marks it got: a new screen opens it with no dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        // A new screen loads the list fresh, where this package is now marked as got.
        SendMailActivity_ again = open(docs().get(1));
        assertTrue(previewOpens(again).endsWith("/files/docs/2.txt"));
        // The latest dialog is still the earlier one, so the new screen showed no dialog.
        assertSame(last, ShadowDialog.getLatestDialog());
    }
}
