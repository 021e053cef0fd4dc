/*
 * Wires SendMailActivity into a Dagger 1 object graph. attach asks the linker for both HTTP
 * handler bindings and for BaseActivity's members binding, and getDependencies reports all three
 * as members-injection dependencies. injectMembers copies the handlers into the activity's fields,
 * then delegates to the supertype binding so BaseActivity's own injected fields are filled too.
 * get builds an activity with the no-argument constructor and injects it. attach must run before
 * get or injectMembers, or the binding fields are still null.
 */
package com.drasato.xmzkj.android.ui.mail;

import com.drasato.xmzkj.android.request.DocHttpHandler;
import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SendMailActivity$$InjectAdapter extends Binding<SendMailActivity> implements Provider<SendMailActivity>, MembersInjector<SendMailActivity> {
  private Binding<DocHttpHandler> mDocHttpHandler;
  private Binding<UserHttpHandler> mUserHttpHandler;
  private Binding<BaseActivity> supertype;

  public SendMailActivity$$InjectAdapter() {
    // The first key lets the graph provide the type and the members/ key lets it inject an
    // existing instance; false means not a singleton, so each get creates a new activity.
    super("com.drasato.xmzkj.android.ui.mail.SendMailActivity", "members/com.drasato.xmzkj.android.ui.mail.SendMailActivity", false, SendMailActivity.class);
  }

  @Override public void attach(Linker linker) {
    mDocHttpHandler = (Binding<DocHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.DocHttpHandler", SendMailActivity.class, getClass().getClassLoader());
    mUserHttpHandler = (Binding<UserHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.UserHttpHandler", SendMailActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.drasato.xmzkj.android.ui.view.BaseActivity", SendMailActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mDocHttpHandler);
    injectMembersBindings.add(mUserHttpHandler);
    injectMembersBindings.add(supertype);
  }

  @Override public SendMailActivity get() {
    SendMailActivity result = new SendMailActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SendMailActivity object) {
    object.mDocHttpHandler = mDocHttpHandler.get();
    object.mUserHttpHandler = mUserHttpHandler.get();
    supertype.injectMembers(object);
  }

}
