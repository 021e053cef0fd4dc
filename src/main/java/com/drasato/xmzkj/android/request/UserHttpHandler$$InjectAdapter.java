package com.drasato.xmzkj.android.request;

import android.content.Context;

import com.drasato.xmzkj.android.helper.Md5Helper;
import com.drasato.xmzkj.android.prefs.AccountPrefHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserHttpHandler$$InjectAdapter extends Binding<UserHttpHandler>
    implements Provider<UserHttpHandler>, MembersInjector<UserHttpHandler> {
  private Binding<OkHttpHelper> mHttpHelper;
  private Binding<Context> mContext;
  private Binding<Md5Helper> mMd5Helper;
  private Binding<AccountPrefHelper> mAccountPrefHelper;

  public UserHttpHandler$$InjectAdapter() {
    super("com.drasato.xmzkj.android.request.UserHttpHandler", "members/com.drasato.xmzkj.android.request.UserHttpHandler", false, UserHttpHandler.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mHttpHelper = (Binding<OkHttpHelper>) linker.requestBinding("com.drasato.xmzkj.android.request.OkHttpHelper", UserHttpHandler.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("android.content.Context", UserHttpHandler.class, getClass().getClassLoader());
    mMd5Helper = (Binding<Md5Helper>) linker.requestBinding("com.drasato.xmzkj.android.helper.Md5Helper", UserHttpHandler.class, getClass().getClassLoader());
    mAccountPrefHelper = (Binding<AccountPrefHelper>) linker.requestBinding("com.drasato.xmzkj.android.prefs.AccountPrefHelper", UserHttpHandler.class, getClass().getClassLoader());
  }

  /**
   * Adds the binding's dependencies to the given sets.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mHttpHelper);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mMd5Helper);
    injectMembersBindings.add(mAccountPrefHelper);
  }

  /**
   * Returns an instance. This method is usually not invoked directly; it
   * is used internally to resolve dependencies.
   */
  @Override
  public UserHttpHandler get() {
    UserHttpHandler result = new UserHttpHandler();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code javax.inject.Inject} annotated fields of the given
   * instance.
   *
   * @param object An object whose members should be injected. Must not be
   * {@code null}.
   */
  @Override
  public void injectMembers(UserHttpHandler object) {
    object.mHttpHelper = mHttpHelper.get();
    object.mContext = mContext.get();
    object.mMd5Helper = mMd5Helper.get();
    object.mAccountPrefHelper = mAccountPrefHelper.get();
  }
}
