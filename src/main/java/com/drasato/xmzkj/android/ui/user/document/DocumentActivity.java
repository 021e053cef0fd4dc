/*
 * Screen that lists the user's documents page by page in a LoadMoreListView and opens the
 * mail-sending screen for a tapped row. onCreate injects mDocHttpHandler from the application
 * graph extended with DocumentActivityModule. Once the views are bound, the adapter and listeners
 * are set and page 1 is requested. Each request runs off the UI thread and stores its result in
 * mResponseData. loadFinish then appends rows on the UI thread, advances mPage and tells the list
 * whether more rows remain.
 */
package com.drasato.xmzkj.android.ui.user.document;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.request.DocHttpHandler;
import com.drasato.xmzkj.android.response.MyDocResponse;
import com.drasato.xmzkj.android.ui.mail.SendMailActivity;
import com.drasato.xmzkj.android.ui.mail.SendMailActivity_;
import com.drasato.xmzkj.android.ui.view.BaseActivity;
import com.drasato.xmzkj.android.ui.view.LoadMoreListView;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.zkj_user_document_activity)
public class DocumentActivity extends BaseActivity {
    @Inject
    DocHttpHandler mDocHttpHandler;

    @ViewById
    LoadMoreListView lmListView;
    DocumentAdapter mDocumentAdapter;

    /**
     * This is the next page to request. It grows only when a response brings at least one row, so
     * an empty or failed page is requested again on the next load-more.
     */
    private int mPage = 1;
    private int mTotalCount = 0;
    MyDocResponse.Data mResponseData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        ObjectGraph objectGraph = app.getObjectGraph().plus(new DocumentActivityModule());
        // This must finish before afterViews calls loadDocInfo, because mDocHttpHandler stays null
        // until injection.
        objectGraph.inject(this);
    }

    @AfterViews
    void afterViews() {
        setAdapter();
        setListener();
        loadDocInfo(mPage);
    }

    private void setListener() {
        lmListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadDocInfo(mPage);
            }
        });
        lmListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SendMailActivity_.intent(DocumentActivity.this)
                        .extraFrom(SendMailActivity.FROM_MYDOC)
                        .extraMyDocInfo(mDocumentAdapter.getItem(position))
                        .start();
            }
        });
    }

    @Background
    void loadDocInfo(int page) {
        mResponseData = mDocHttpHandler.getUserDocumentList(page);
        loadFinish();
    }

    @UiThread
    void loadFinish() {
        if (mResponseData != null && mResponseData.list.size() > 0) {
            mPage++;
            mDocumentAdapter.mDocList.addAll(mResponseData.list);
            mDocumentAdapter.notifyDataSetChanged();
        }
        if (mResponseData != null && mResponseData.paginator != null) {
            mTotalCount = mResponseData.paginator.total_count;
        }
        // Load-more is re-enabled only while fewer rows are shown than the server total. For
        // example, 20 of 45 passes true and 45 of 45 passes false. If no paginator has arrived,
        // the total stays 0 and false is passed.
        lmListView.onLoadMoreComplete(mDocumentAdapter.mDocList.size() < mTotalCount);
    }

    private void setAdapter() {
        mDocumentAdapter = new DocumentAdapter(this);
        lmListView.setAdapter(mDocumentAdapter);
    }
}
