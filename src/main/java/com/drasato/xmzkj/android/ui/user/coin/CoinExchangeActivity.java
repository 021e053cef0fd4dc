/*
 * Shows the user's coin balance from account preferences and a paged coin history list. afterViews
 * starts loading page 1, and each further page is requested when the list asks for more. Loading
 * runs in the background and stores the response in mResponseData. loadFinish then runs on the UI
 * thread, where it appends the rows, advances the page and tells the list whether more remain.
 */
package com.drasato.xmzkj.android.ui.user.coin;

import android.os.Bundle;
import android.widget.TextView;

import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.request.DocHttpHandler;
import com.drasato.xmzkj.android.response.CoinResponse;
import com.drasato.xmzkj.android.ui.view.BaseActivity;
import com.drasato.xmzkj.android.ui.view.LoadMoreListView;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.zkj_user_coin_activity)
public class CoinExchangeActivity extends BaseActivity {

    @ViewById
    TextView tvZkCoinTotal;
    @ViewById
    LoadMoreListView lmListView;

    @Inject
    DocHttpHandler mDocHttpHandler;
    @Pref
    AccountPref_ mAccountPref;

    CoinAdapter mCoinAdapter;
    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page, so a failed
     * or empty load retries the same page.
     */
    private int mPage = 1;
    private int mTotalCount = 0;
    CoinResponse.Data mResponseData = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mDocHttpHandler stays null until this injection runs.
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        ObjectGraph objectGraph = app.getObjectGraph().plus(new CoinExchangeActivityModule());
        objectGraph.inject(this);
    }

    @AfterViews
    void afterViews() {
        tvZkCoinTotal.setText("" + mAccountPref.coincount().getOr(0));
        setAdapter();
        setListener();
        loadCoinInfo(mPage);
    }

    private void setListener() {
        lmListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadCoinInfo(mPage);
            }
        });
    }

    @Background
    void loadCoinInfo(int page) {
        mResponseData = mDocHttpHandler.getUserCoinList(page);
        loadFinish();
    }

    @UiThread
    void loadFinish() {
        if(mResponseData != null && mResponseData.list.size() > 0) {
            mPage ++;
            mCoinAdapter.mCoinList.addAll(mResponseData.list);
            mCoinAdapter.notifyDataSetChanged();
        }

        if(mResponseData != null && mResponseData.paginator != null) {
            mTotalCount = mResponseData.paginator.total_count;
        }
        // True while fewer rows are loaded than the server total. For example, with a total of 25
        // and 10 rows per page, the counts after each page are 10 and 20 (more remain), then 25
        // (no more). With no paginator yet, mTotalCount stays 0 and this is false.
        lmListView.onLoadMoreComplete(mCoinAdapter.mCoinList.size() < mTotalCount);
    }

    private void setAdapter() {
        mCoinAdapter = new CoinAdapter(this);
        lmListView.setAdapter(mCoinAdapter);
    }
}
