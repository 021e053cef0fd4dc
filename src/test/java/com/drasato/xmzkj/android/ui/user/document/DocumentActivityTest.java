/*
 * Exchanges packages 1 and 5 for a fresh account, then checks the My documents list and follows
 * its first row into SendMailActivity_. The intent the list started is replayed into a real
 * SendMailActivity_. Its private mDocDetail field is awaited before preview is pressed.
 */
package com.drasato.xmzkj.android.ui.user.document;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.MyDoc;
import com.drasato.xmzkj.android.ui.mail.SendMailActivity;
import com.drasato.xmzkj.android.ui.mail.SendMailActivity_;
import com.drasato.xmzkj.android.ui.view.LoadMoreListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static com.drasato.xmzkj.android.BackendTestRunner.await;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitStarted;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static com.drasato.xmzkj.android.BackendTestRunner.get;
import static com.drasato.xmzkj.android.BackendTestRunner.newPhone;
import static com.drasato.xmzkj.android.BackendTestRunner.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My documents: the got packages, newest first, each opening the document screen, where a got
 * package previews with no dialog.
 */
@RunWith(BackendTestRunner.class)
public class DocumentActivityTest {

    @Test
    public void listsGotPackagesAndOpensThem() throws Exception {
        signIn(newPhone(), "secret1");
        get("docs/package/exchange?package_id=1");
        get("docs/package/exchange?package_id=5");
        DocumentActivity_ activity = Robolectric.setupActivity(DocumentActivity_.class);
        LoadMoreListView list = activity.findViewById(R.id.lmListView);
        // Two exchanges give two rows; package 5, the newer one, is row 0.
        await(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("中考化学方程式速记表", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tvTime)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // The icon is checked by the resource it was created from, here the chemistry image.
        assertEquals(R.mipmap.chemistry, shadowOf(((ImageView) row.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());

        // Position 0, id 0, no view.
        list.performItemClick(null, 0, 0);
        Intent intent = awaitStarted(activity);
        assertEquals(SendMailActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals(SendMailActivity.FROM_MYDOC, intent.getIntExtra(SendMailActivity_.EXTRA_FROM_EXTRA, -1));
        assertEquals(5, ((MyDoc) intent.getSerializableExtra(SendMailActivity_.EXTRA_MY_DOC_INFO_EXTRA)).package_id);

        // Built with the captured intent, so the screen receives the same extras the list sent.
        SendMailActivity_ doc = Robolectric.buildActivity(SendMailActivity_.class, intent).setup().get();
        assertEquals("中考化学方程式速记表", ((TextView) doc.findViewById(R.id.tvName)).getText().toString());
        // Preview is pressed only after the detail has loaded into mDocDetail.
        await(() -> ReflectionHelpers.getField(doc, "mDocDetail") != null);
        click(doc, R.id.btnPreview);
        // A package the user already has opens its file directly, for package 5 a URL ending in
        // /files/docs/5.txt, and no dialog appears.
        assertTrue(awaitStarted(doc).getDataString().endsWith("/files/docs/5.txt"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
