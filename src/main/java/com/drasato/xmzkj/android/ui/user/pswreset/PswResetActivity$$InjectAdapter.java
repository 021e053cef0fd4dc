/*
 * Lets Dagger create PswResetActivity and fill its fields without reflection. attach looks up both
 * bindings first. getDependencies then reports both as members-injection needs. injectMembers sets
 * the handler and then passes the object on to BaseActivity's own injection.
 */
package com.drasato.xmzkj.android.ui.user.pswreset;

import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PswResetActivity$$InjectAdapter extends Binding<PswResetActivity> implements Provider<PswResetActivity>, MembersInjector<PswResetActivity> {
  private Binding<UserHttpHandler> mUserHttpHandler;
  private Binding<BaseActivity> supertype;

  public PswResetActivity$$InjectAdapter() {
    super("com.drasato.xmzkj.android.ui.user.pswreset.PswResetActivity", "members/com.drasato.xmzkj.android.ui.user.pswreset.PswResetActivity", NOT_SINGLETON, PswResetActivity.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */
  @Override
  public void attach(Linker linker) {
    // Resolved by key from the graph doing the linking; the activity class is passed only to name
    // what required the binding.
    mUserHttpHandler = (Binding<UserHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.UserHttpHandler", PswResetActivity.class, getClass().getClassLoader());
    // Asks for members injection of the superclass; the trailing flags let BaseActivity have no
    // injectable fields and mark the lookup as library.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.drasato.xmzkj.android.ui.view.BaseActivity", PswResetActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve a set of all that are required directly.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserHttpHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PswResetActivity get() {
    // NOT_SINGLETON in the constructor means each call builds a fresh instance and injects it.
    PswResetActivity result = new PswResetActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PswResetActivity object) {
    object.mUserHttpHandler = mUserHttpHandler.get();
    supertype.injectMembers(object);
  }

}
