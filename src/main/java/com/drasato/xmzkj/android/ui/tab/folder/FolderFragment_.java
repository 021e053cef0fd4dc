/*
 * Adds preference injection, layout inflation, view binding and thread switching to the documents
 * tab. During onCreate, init_ creates the account preference and registers this fragment on its
 * own notifier. onCreateView keeps the base view or inflates the folder layout, and onViewCreated
 * fires the notifier. The notifier calls onViewChanged, which binds the refresh layout, the list
 * and the coin text, routes the document row click, and then runs afterViews. loadDocInfo runs the
 * base body on a background executor, and loadFinish runs the base body on the main thread, with
 * the page number carried through both.
 */
package com.drasato.xmzkj.android.ui.tab.folder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.response.DocResponse;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates the documents layout, binds the preference, the list views and the my-documents click,
 * then runs afterViews. loadDocInfo runs on the background executor and loadFinish is posted back
 * to the UI thread.
 */
public final class FolderFragment_ extends FolderFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, every lookup returns
     * null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only while init_ and the base onCreate run, and the previous
        // one is restored afterward.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The folder layout is inflated only when the base returns no view. It is not attached
        // because the fragment manager adds it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.zkj_folder_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view and the three bound fields after the view is destroyed. The next
        // onViewCreated binds them again.
        contentView_ = null;
        swRefresh = null;
        lmListView = null;
        tvCoin = null;
    }

    private void init_(Bundle savedInstanceState) {
        // The fragment is attached by onCreate, so getActivity supplies the host as the
        // preference's context.
        this.mAccountPref = new AccountPref_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the base onViewCreated, when contentView_ is already set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FolderFragment_.FragmentBuilder_ builder() {
        return new FolderFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // swRefresh, lmListView and tvCoin are null when the layout lacks their ids. afterViews
        // sees them as found.
        this.swRefresh = hasViews.internalFindViewById(R.id.swRefresh);
        this.lmListView = hasViews.internalFindViewById(R.id.lmListView);
        this.tvCoin = hasViews.internalFindViewById(R.id.tvCoin);
        View view_llDocument = hasViews.internalFindViewById(R.id.llDocument);

        if (view_llDocument != null) {
            view_llDocument.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    FolderFragment_.this.llDocument();
                }
            });
        }
        // afterViews runs once the fields and the document row click are in place.
        afterViews();
    }

    @Override
    void loadFinish(final int page, final DocResponse.Data responseData) {
        // Both the page and the data are captured. For example, loadFinish(2, data) runs the base
        // loadFinish(2, data) on the main thread.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                FolderFragment_.super.loadFinish(page, responseData);
            }
        }, 0L);
    }

    @Override
    void loadDocInfo(final int page) {
        // Runs the base loadDocInfo with the same page on a background thread. Any Throwable goes
        // to the default uncaught handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                try {
                    FolderFragment_.super.loadDocInfo(page);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FolderFragment_.FragmentBuilder_, FolderFragment>
    {

        @Override
        public FolderFragment build() {
            // Builds this subclass, typed as FolderFragment, and attaches the builder's arguments
            // before returning it.
            FolderFragment_ fragment_ = new FolderFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
