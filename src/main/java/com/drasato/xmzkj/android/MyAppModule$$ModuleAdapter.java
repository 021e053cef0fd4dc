/*
 * Registers each provider method of MyAppModule with a Dagger 1 object graph under a string key,
 * so a request for that key is answered by calling the matching method on the one module instance
 * handed to getBindings. getBindings adds one binding per provided type. Each nested binding keeps
 * that module and forwards get() to a single method. Every binding is flagged singleton and
 * library, matching @Singleton and library = true on the module, so the graph keeps the first
 * value per key and does not complain about keys no child graph injects.
 */
package com.drasato.xmzkj.android;

import android.content.Context;

import com.drasato.xmzkj.android.helper.ExternalStorageHelper;
import com.drasato.xmzkj.android.helper.Md5Helper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Adapter that contributes the bindings of {@link MyAppModule}.
 */
public final class MyAppModule$$ModuleAdapter extends ModuleAdapter<MyAppModule> {
  /**
   * Empty because the module lists no injects entries, no static injections and no included
   * modules.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MyAppModule$$ModuleAdapter() {
    // The arguments mirror @Module: no injects, overrides false, no includes, complete true and
    // library true.
    super(MyAppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  // No newModule(): MyAppModule has no no-arg constructor, so the graph is always created with an
  // instance (the inherited newModule() throws).

  @Override
  public void getBindings(BindingsGroup map, MyAppModule module) {
    // These keys must equal the ones the $$InjectAdapter classes request; the DisplayImageOptions
    // key carries the @Named("avatar") qualifier.
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new ProvideOkHttpClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
    // The key is the qualifier and the type joined by a slash; an unqualified request for
    // DisplayImageOptions does not match it.
    map.contributeProvidesBinding("@javax.inject.Named(value=avatar)/com.nostra13.universalimageloader.core.DisplayImageOptions", new ProvideAvatarDisplayImageOptionsProvidesAdapter(module));
    map.contributeProvidesBinding("com.drasato.xmzkj.android.helper.Md5Helper", new ProvideMd5HelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.drasato.xmzkj.android.helper.ExternalStorageHelper", new ProvideExternalStorageHelperProvidesAdapter(module));
  }

  /**
   * A {@code Provides}-annotated method binding.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    /**
     * The module instance every get() call goes through; set once in the constructor and shared by
     * all six bindings.
     */
    private final MyAppModule module;

    public ProvideContextProvidesAdapter(MyAppModule module) {
      // Same key as in getBindings; IS_SINGLETON mirrors @Singleton on provideContext, and the
      // module and method names identify where the binding came from.
      super("android.content.Context", IS_SINGLETON, "com.drasato.xmzkj.android.MyAppModule", "provideContext");
      this.module = module;
      // Library binding: graph validation does not report it as unused when no child graph injects
      // a Context.
      setLibrary(true);
    }

    @Override
    public Context get() {
      // Returns the MyApp instance the module was built with.
      return module.provideContext();
    }
  }

  /**
   * A {@code Provides}-annotated method binding.
   */
  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
    private final MyAppModule module;

    public ProvideOkHttpClientProvidesAdapter(MyAppModule module) {
      super("com.squareup.okhttp.OkHttpClient", IS_SINGLETON, "com.drasato.xmzkj.android.MyAppModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OkHttpClient get() {
      // provideOkHttpClient builds a new client on every call, so one shared client per graph
      // depends on the singleton flag above.
      return module.provideOkHttpClient();
    }
  }

  /**
   * A {@code Provides}-annotated method binding.
   */
  public static final class ProvideBusProvidesAdapter extends ProvidesBinding<Bus> implements Provider<Bus> {
    private final MyAppModule module;

    public ProvideBusProvidesAdapter(MyAppModule module) {
      super("com.squareup.otto.Bus", IS_SINGLETON, "com.drasato.xmzkj.android.MyAppModule", "provideBus");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Bus get() {
      return module.provideBus();
    }
  }

  /**
   * A {@code Provides}-annotated method binding.
   */
  public static final class ProvideAvatarDisplayImageOptionsProvidesAdapter extends ProvidesBinding<DisplayImageOptions> implements Provider<DisplayImageOptions> {
    private final MyAppModule module;

    public ProvideAvatarDisplayImageOptionsProvidesAdapter(MyAppModule module) {
      // The qualified key keeps these avatar options apart from the default options MyApp sets on
      // the image loader.
      super("@javax.inject.Named(value=avatar)/com.nostra13.universalimageloader.core.DisplayImageOptions", IS_SINGLETON, "com.drasato.xmzkj.android.MyAppModule", "provideAvatarDisplayImageOptions");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DisplayImageOptions get() {
      // Options with both memory and disk caching turned on.
      return module.provideAvatarDisplayImageOptions();
    }
  }

  /**
   * A {@code Provides}-annotated method binding.
   */
  public static final class ProvideMd5HelperProvidesAdapter extends ProvidesBinding<Md5Helper> implements Provider<Md5Helper> {
    private final MyAppModule module;

    public ProvideMd5HelperProvidesAdapter(MyAppModule module) {
      super("com.drasato.xmzkj.android.helper.Md5Helper", IS_SINGLETON, "com.drasato.xmzkj.android.MyAppModule", "provideMd5Helper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Md5Helper get() {
      // Md5Helper holds no state, so one instance can serve every injection point.
      return module.provideMd5Helper();
    }
  }

  /**
   * A {@code Provides}-annotated method binding.
   */
  public static final class ProvideExternalStorageHelperProvidesAdapter extends ProvidesBinding<ExternalStorageHelper> implements Provider<ExternalStorageHelper> {
    private final MyAppModule module;

    public ProvideExternalStorageHelperProvidesAdapter(MyAppModule module) {
      // The helper is built on the application object, which outlives any activity that injects
      // it.
      super("com.drasato.xmzkj.android.helper.ExternalStorageHelper", IS_SINGLETON, "com.drasato.xmzkj.android.MyAppModule", "provideExternalStorageHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ExternalStorageHelper get() {
      return module.provideExternalStorageHelper();
    }
  }
}
