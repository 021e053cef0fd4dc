/*
 * Wires the OkHttpHelper into the Dagger 1 graph with three members dependencies: the
 * OkHttpClient, the Android Context and the AccountPrefHelper. attach resolves each key through
 * the linker, getDependencies reports them, and get builds the helper with its no-arg constructor
 * and injects all three fields, so the helper's methods work only after injection.
 */
package com.drasato.xmzkj.android.request;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;
import com.drasato.xmzkj.android.prefs.AccountPrefHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injector for com.drasato.xmzkj.android.request.OkHttpHelper.
 */
public final class OkHttpHelper$$InjectAdapter extends Binding<OkHttpHelper> implements Provider<OkHttpHelper>, MembersInjector<OkHttpHelper> {
  private Binding<OkHttpClient> mHttpClient;
  private Binding<Context> mContext;
  private Binding<AccountPrefHelper> mAccountPrefHelper;

  public OkHttpHelper$$InjectAdapter() {
    // The true flag marks this binding as a singleton, matching @Singleton on the class. The graph
    // therefore hands one shared helper, and with it one shared OkHttpClient, to every handler it
    // injects.
    super("com.drasato.xmzkj.android.request.OkHttpHelper", "members/com.drasato.xmzkj.android.request.OkHttpHelper", true, OkHttpHelper.class);
  }

  @Override public void attach(Linker linker) {
    mHttpClient = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", OkHttpHelper.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("android.content.Context", OkHttpHelper.class, getClass().getClassLoader());
    mAccountPrefHelper = (Binding<AccountPrefHelper>) linker.requestBinding("com.drasato.xmzkj.android.prefs.AccountPrefHelper", OkHttpHelper.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mHttpClient);
    injectMembersBindings.add(mContext);
    injectMembersBindings.add(mAccountPrefHelper);
  }

  @Override public OkHttpHelper get() {
    OkHttpHelper result = new OkHttpHelper();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(OkHttpHelper object) {
    object.mHttpClient = mHttpClient.get();
    object.mContext = mContext.get();
    object.mAccountPrefHelper = mAccountPrefHelper.get();
  }
}
