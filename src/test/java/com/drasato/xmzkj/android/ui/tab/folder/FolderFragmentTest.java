/*
 * Tests the documents tab of the main screen, each test starting from a fresh signed-in account
 * and from start(). The first test seeds a check-in and one exchange through direct backend calls
 * before the tab loads. It then checks the row flags, the balance after a resume, and the screens
 * that rows open. The second test scrolls to trigger paging, pulls to refresh through a listener
 * read by reflection, and runs two refreshes on a thread pool. Finally it cuts the network by
 * adding a failing OkHttp interceptor.
 */
package com.drasato.xmzkj.android.ui.tab.folder;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.DocInfo;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.ui.MainActivity_;
import com.drasato.xmzkj.android.ui.mail.SendMailActivity_;
import com.drasato.xmzkj.android.ui.user.document.DocumentActivity_;
import com.drasato.xmzkj.android.ui.view.LoadMoreListView;

import com.squareup.okhttp.OkHttpClient;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static com.drasato.xmzkj.android.BackendTestRunner.await;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitStarted;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static com.drasato.xmzkj.android.BackendTestRunner.get;
import static com.drasato.xmzkj.android.BackendTestRunner.newPhone;
import static com.drasato.xmzkj.android.BackendTestRunner.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Documents tab: coin balance, rows with subject icon and flag, a tap opens the document, "my
 * documents" opens the got ones; 20 packages a page until total_count, pull to refresh restarts.
 */
@RunWith(BackendTestRunner.class)
public class FolderFragmentTest {

    /**
     * Set by start(), so start() must run before either field is read.
     */
    private ActivityController<MainActivity_> main;
    private LoadMoreListView list;

    private void start() {
        main = Robolectric.buildActivity(MainActivity_.class).setup();
        list = main.get().findViewById(R.id.lmListView);
        // setup() takes the activity through resume; the first load fills 20 rows, one page.
        await(() -> list.getAdapter().getCount() == 20);
    }

    private void row(int position, String flag, int color, int icon) {
        // A null convert view makes the adapter build a fresh row, so nothing is reused from an
        // earlier call.
        FolderListItemView row = (FolderListItemView) list.getAdapter().getView(position, null, list);
        TextView tvFlag = row.findViewById(R.id.tvFlag);
        assertEquals(flag, tvFlag.getText().toString());
        // The flag background is cast to ColorDrawable, so any other kind of background fails here
        // with a ClassCastException.
        assertEquals(ContextCompat.getColor(row.getContext(), color), ((ColorDrawable) tvFlag.getBackground()).getColor());
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showsBalanceAndPackagesAndOpensThem() throws Exception {
        // The check-in and the exchange go straight to the backend before start(), so the first
        // page already reflects them, as the exchanged flag on row 0 shows.
        signIn(newPhone(), "secret1");
        get("user/checkin");
        get("docs/package/exchange?package_id=1");
        start();
        row(0, "已兑换", R.color.zkj_gray, R.mipmap.chinese);
        row(1, "5中考币", R.color.zkj_yellow, R.mipmap.math);
        row(4, "免费", R.color.zkj_dark_yellow, R.mipmap.chemistry);
        row(5, "5中考币", R.color.zkj_yellow, R.mipmap.synthesis);

        // The profile loads in the background; the balance shows on the next resume.
        await(() -> new AccountPref_(main.get()).coincount().get() == 5);
        // The list is awaited back at 20 rows before the coin text is read.
        main.pause().resume();
        await(() -> list.getAdapter().getCount() == 20);
        assertEquals("5中考币", ((TextView) main.get().findViewById(R.id.tvCoin)).getText().toString());

        // Position 1, id 1, no view. The started intent carries from 0 and the document whose id
        // is 2.
        list.performItemClick(null, 1, 1);
        Intent doc = awaitStarted(main.get());
        assertEquals(SendMailActivity_.class.getName(), doc.getComponent().getClassName());
        assertEquals(0, doc.getIntExtra(SendMailActivity_.EXTRA_FROM_EXTRA, -1));
        assertEquals(2, ((DocInfo) doc.getSerializableExtra(SendMailActivity_.EXTRA_DOC_INFO_EXTRA)).id);
        click(main.get(), R.id.llDocument);
        assertEquals(DocumentActivity_.class.getName(), awaitStarted(main.get()).getComponent().getClassName());
    }

    @Test
    public void pagesUntilTotalCountAndRefreshRestarts() throws Exception {
        signIn(newPhone(), "secret1");
        start();
        // Selecting row 19, the last of page one, and running the main looper for 100 ms asks for
        // the next page. The count stops at 24, the total.
        list.setSelection(19);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        await(() -> list.getAdapter().getCount() == 24);

        // A one-element array lets the lambda record a call. With all 24 rows in, selecting row 23
        // must not ask for more.
        boolean[] asked = {false};
        list.setOnLoadMoreListener(() -> asked[0] = true);
        list.setSelection(23);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(asked[0]);

        // What a pull calls once its spinner has run (Robolectric draws no animation).
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(main.get().findViewById(R.id.swRefresh), "mListener");
        pull.onRefresh();
        await(() -> list.getAdapter().getCount() == 20);

        // A second pull while the first load is out: page 1 shows once.
        ExecutorService background = Executors.newCachedThreadPool();
        BackgroundExecutor.setExecutor(background);
        try {
            pull.onRefresh();
            pull.onRefresh();
            background.shutdown();
            assertTrue(background.awaitTermination(15, TimeUnit.SECONDS));
        } finally {
            BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
        }
        // Results posted by the background loads run here. Page 1 must appear once: 20 rows, not
        // 40.
        ShadowLooper.idleMainLooper();
        assertEquals(20, list.getAdapter().getCount());

        // Back on the tab with the network down: the emptied list lays out with no rows.
        FolderFragment folder = ReflectionHelpers.getField(main.get(), "mFolderFragment");
        // Reached through two private fields; the interceptor makes every request from this
        // handler fail.
        OkHttpClient client = ReflectionHelpers.getField(ReflectionHelpers.getField(folder.mDocHttpHandler, "mHttpHelper"), "mHttpClient");
        client.interceptors().add(chain -> {
            throw new IOException("offline");
        });
        main.pause().resume();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, list.getChildCount());
    }
}
