/*
 * Wires DocHttpHandler into the Dagger 1 graph with two members dependencies, the OkHttpHelper and
 * the Android Context. attach resolves both keys through the linker, getDependencies reports them,
 * and get constructs a handler and injects both fields. Each get yields a new, unscoped handler;
 * the OkHttpHelper it receives is whatever that binding provides.
 */
package com.drasato.xmzkj.android.request;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injector for com.drasato.xmzkj.android.request.DocHttpHandler.
 */
public final class DocHttpHandler$$InjectAdapter extends Binding<DocHttpHandler> implements Provider<DocHttpHandler>, MembersInjector<DocHttpHandler> {
  private Binding<OkHttpHelper> mHttpHelper;
  private Binding<Context> mContext;

  public DocHttpHandler$$InjectAdapter() {
    super("com.drasato.xmzkj.android.request.DocHttpHandler", "members/com.drasato.xmzkj.android.request.DocHttpHandler", false, DocHttpHandler.class);
  }

  @Override public void attach(Linker linker) {
    mHttpHelper = (Binding<OkHttpHelper>) linker.requestBinding("com.drasato.xmzkj.android.request.OkHttpHelper", DocHttpHandler.class, getClass().getClassLoader());
    // Resolved by the plain class-name key, so the graph must bind android.content.Context without
    // a qualifier.
    mContext = (Binding<Context>) linker.requestBinding("android.content.Context", DocHttpHandler.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mHttpHelper);
    injectMembersBindings.add(mContext);
  }

  @Override public DocHttpHandler get() {
    DocHttpHandler result = new DocHttpHandler();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(DocHttpHandler object) {
    object.mHttpHelper = mHttpHelper.get();
    object.mContext = mContext.get();
  }
}
