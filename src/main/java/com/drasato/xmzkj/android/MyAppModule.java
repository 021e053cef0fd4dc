package com.drasato.xmzkj.android;

import android.content.Context;

import com.drasato.xmzkj.android.components.otto.BusProvider;
import com.drasato.xmzkj.android.helper.ExternalStorageHelper;
import com.drasato.xmzkj.android.helper.Md5Helper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Application-wide bindings. Every activity adds its own module on top of this graph, so nothing is
 * injected from it directly; library = true because each child graph uses only some bindings.
 */
@Module(injects = {}, library = true)
public class MyAppModule {

    private final MyApp mApp;

    public MyAppModule(MyApp app) {
        mApp = app;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return mApp;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    /**
     * The shared bus, so events VideoPlayActivity posts reach VideoPlayFullActivity.
     */
    @Provides
    @Singleton
    public Bus provideBus() {
        return BusProvider.INSTANCE.getAnyBus();
    }

    @Provides
    @Singleton
    @Named("avatar")
    public DisplayImageOptions provideAvatarDisplayImageOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Provides
    @Singleton
    public Md5Helper provideMd5Helper() {
        return new Md5Helper();
    }

    @Provides
    @Singleton
    public ExternalStorageHelper provideExternalStorageHelper() {
        return new ExternalStorageHelper(mApp);
    }
}
