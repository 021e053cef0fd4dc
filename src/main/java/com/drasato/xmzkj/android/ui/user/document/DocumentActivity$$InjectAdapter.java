/*
 * Dagger binding that builds DocumentActivity instances and fills their injected fields. attach
 * looks up the handler binding and the BaseActivity members binding through the linker.
 * getDependencies reports both to the graph. get and injectMembers then read from them, so attach
 * must run first or both fields are still null.
 */
package com.drasato.xmzkj.android.ui.user.document;

import com.drasato.xmzkj.android.request.DocHttpHandler;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class definition that can supply a fully-injected instance of
 * {@code com.drasato.xmzkj.android.ui.user.document.DocumentActivity}.
 */
public final class DocumentActivity$$InjectAdapter extends Binding<DocumentActivity>
    implements Provider<DocumentActivity>, MembersInjector<DocumentActivity> {
  /* Members */
  private Binding<DocHttpHandler> mDocHttpHandler;
  /* Super Class */
  private Binding<BaseActivity> supertype;

  public DocumentActivity$$InjectAdapter() {
    // It is registered under both the plain key and the members/ key, and NOT_SINGLETON makes
    // every get() build a new activity.
    super("com.drasato.xmzkj.android.ui.user.document.DocumentActivity", "members/com.drasato.xmzkj.android.ui.user.document.DocumentActivity", NOT_SINGLETON, DocumentActivity.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void attach(Linker linker) {
    mDocHttpHandler = (Binding<DocHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.DocHttpHandler", DocumentActivity.class, getClass().getClassLoader());
    // The members/ key asks only for BaseActivity's field injection, not for a way to construct
    // one.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.drasato.xmzkj.android.ui.view.BaseActivity", DocumentActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mDocHttpHandler);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   */
  @Override public DocumentActivity get() {
    DocumentActivity result = new DocumentActivity();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override public void injectMembers(DocumentActivity object) {
    // The subclass field is set first, then the supertype binding fills the fields BaseActivity
    // declares.
    object.mDocHttpHandler = mDocHttpHandler.get();
    supertype.injectMembers(object);
  }

}
