/*
 * Lets a Dagger 1 graph create and inject FeedBackActivity. attach resolves the OtherHttpHandler
 * binding and BaseActivity's members binding, and getDependencies reports both. injectMembers sets
 * the handler field, then lets the supertype binding fill BaseActivity's fields. get builds a new
 * instance and injects it. attach must run first, or the bindings are still null.
 */
package com.drasato.xmzkj.android.ui.other;

import com.drasato.xmzkj.android.request.OtherHttpHandler;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FeedBackActivity$$InjectAdapter extends Binding<FeedBackActivity> implements Provider<FeedBackActivity>, MembersInjector<FeedBackActivity> {
  private Binding<OtherHttpHandler> mOtherHttpHandler;
  private Binding<BaseActivity> supertype;

  public FeedBackActivity$$InjectAdapter() {
    super("com.drasato.xmzkj.android.ui.other.FeedBackActivity", "members/com.drasato.xmzkj.android.ui.other.FeedBackActivity", false, FeedBackActivity.class);
  }

  @Override public void attach(Linker linker) {
    mOtherHttpHandler = (Binding<OtherHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.OtherHttpHandler", FeedBackActivity.class, getClass().getClassLoader());
    // The trailing false and true request a members binding that need not have injections of its
    // own and may come from a library module.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.drasato.xmzkj.android.ui.view.BaseActivity", FeedBackActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mOtherHttpHandler);
    injectMembersBindings.add(supertype);
  }

  @Override public FeedBackActivity get() {
    FeedBackActivity result = new FeedBackActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(FeedBackActivity object) {
    object.mOtherHttpHandler = mOtherHttpHandler.get();
    supertype.injectMembers(object);
  }

}
