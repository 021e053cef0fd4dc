/*
 * Shows a paged list of documents and the user's coin balance. Each resume or pull-to-refresh
 * resets mPage to 1, empties the adapter and requests page 1, while scrolling to the end requests
 * mPage again. loadDocInfo fetches on a background thread, and loadFinish, on the UI thread,
 * appends the page, advances mPage and tells the list whether more remains. Tapping a row opens
 * the mail-sending screen with that DocInfo.
 */
package com.drasato.xmzkj.android.ui.tab.folder;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.request.DocHttpHandler;
import com.drasato.xmzkj.android.response.DocResponse;
import com.drasato.xmzkj.android.ui.MainActivity;
import com.drasato.xmzkj.android.ui.mail.SendMailActivity;
import com.drasato.xmzkj.android.ui.mail.SendMailActivity_;
import com.drasato.xmzkj.android.ui.user.document.DocumentActivity_;
import com.drasato.xmzkj.android.ui.view.LoadMoreListView;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.zkj_folder_fragment)
public class FolderFragment extends Fragment {
    MainActivity mActivity = null;

    @ViewById
    SwipeRefreshLayout swRefresh;

    @ViewById
    LoadMoreListView lmListView;

    FolderAdapter mFolderAdapter;

    /**
     * Next page to request, starting at 1; it advances only in loadFinish, after a non-empty page
     * is appended.
     */
    private int mPage = 1;
    /**
     * Total from the server's paginator; it is kept across refreshes and stays 0 until a response
     * carries a paginator.
     */
    private int mTotalCount = 0;

    @Inject
    DocHttpHandler mDocHttpHandler;

    @Pref
    AccountPref_ mAccountPref;

    @ViewById
    TextView tvCoin;

    private void initObjectGraph() {
        // The cast assumes the fragment is hosted by MainActivity, whose object graph fills
        // mDocHttpHandler.
        mActivity = (MainActivity) getActivity();
        mActivity.getObjectGraph().inject(this);
    }

    @AfterViews
    void afterViews() {
        // Injection and mActivity must come first, because setAdapter passes mActivity to the
        // adapter, which builds its rows with it.
        initObjectGraph();
        setAdapter();
        setListener();
        setRefreshListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume uses mFolderAdapter, so it relies on afterViews having run earlier; the list is
        // rebuilt from page 1 on every resume.
        mPage = 1;
        mFolderAdapter.mDocList.clear();
        mFolderAdapter.notifyDataSetChanged();
        loadDocInfo(mPage);

        // The balance is read from stored preferences and shown as 0 when none is stored.
        int coinCount = mAccountPref.coincount().getOr(0);
        tvCoin.setText(coinCount + "中考币");
    }

    private void setListener() {
        lmListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            public void onLoadMore() {
                loadDocInfo(mPage);
            }
        });

        lmListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SendMailActivity_
                        .intent(mActivity)
                        .extraFrom(SendMailActivity.FROM_MAIN)
                        .extraDocInfo(mFolderAdapter.getItem(position))
                        .start();
            }
        });
    }

    void setRefreshListener() {
        swRefresh.setColorSchemeResources(R.color.colorPrimary);

        swRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mPage = 1;
                        mFolderAdapter.mDocList.clear();
                        mFolderAdapter.notifyDataSetChanged();
                        loadDocInfo(mPage);
                    }
                }
        );
    }

    private void setAdapter() {
        mFolderAdapter = new FolderAdapter(mActivity);
        lmListView.setAdapter(mFolderAdapter);
    }

    /**
     * Runs off the main thread and hands its page and result to loadFinish.
     */
    @Background
    void loadDocInfo(int page) {
        loadFinish(page, mDocHttpHandler.getDocList(page));
    }

    @UiThread
    void loadFinish(int page, DocResponse.Data responseData) {
        // The refresh spinner is stopped for every result, including failed or stale ones.
        swRefresh.setRefreshing(false);

        // A null or empty response leaves mPage unchanged, so the next load-more asks for the same
        // page again. A page other than mPage comes from a load that a refresh or another load has
        // overtaken, and is not added.
        if (responseData != null && page == mPage) {
            if (responseData.list.size() > 0) {
                mPage++;
                mFolderAdapter.mDocList.addAll(responseData.list);
                mFolderAdapter.notifyDataSetChanged();
            }
        }

        if (responseData != null) {
            if (responseData.paginator != null) {
                mTotalCount = responseData.paginator.total_count;
            }
        }

        // Example: 20 documents listed and total_count 45 gives true, so load-more stays on; if no
        // paginator was ever seen, mTotalCount is 0 and load-more is turned off.
        boolean hasMore = mFolderAdapter.mDocList.size() < mTotalCount;
        lmListView.onLoadMoreComplete(hasMore);
    }

    @Click
    void llDocument() {
        DocumentActivity_.intent(mActivity).start();
    }
}
