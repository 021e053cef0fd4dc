/*
 * Dagger module supplying the three tab fragments, each built with its generated builder. complete
 * = false lets the graph it joins leave some dependencies to other modules, such as the
 * UserHttpHandler that MainActivity needs and this module does not provide; library = true means
 * bindings left unused are not reported.
 */
package com.drasato.xmzkj.android.ui;

import com.drasato.xmzkj.android.ui.tab.account.AccountFragment;
import com.drasato.xmzkj.android.ui.tab.account.AccountFragment_;
import com.drasato.xmzkj.android.ui.tab.folder.FolderFragment;
import com.drasato.xmzkj.android.ui.tab.folder.FolderFragment_;
import com.drasato.xmzkj.android.ui.tab.live.LiveFragment;
import com.drasato.xmzkj.android.ui.tab.live.LiveFragment_;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {
                MainActivity_.class,
                FolderFragment_.class,
                LiveFragment_.class,
                AccountFragment_.class
        },
        complete = false, library = true
)
public class MainActivityModule {

    //这里用单例模式，保证多个fragment调用时得到同一个对象
    @Provides
    @Singleton
    public FolderFragment provideFolderFragment() {
        // Builds a new fragment on every call; only @Singleton keeps it to one per graph.
        return FolderFragment_.builder().build();
    }

    @Provides
    @Singleton
    public LiveFragment provideLiveFragment() {
        return LiveFragment_.builder().build();
    }

    @Provides
    @Singleton
    public AccountFragment provideAccountFragment() {
        return AccountFragment_.builder().build();
    }
}
