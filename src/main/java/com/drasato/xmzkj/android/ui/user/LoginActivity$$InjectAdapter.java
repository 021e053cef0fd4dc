/*
 * Dagger binding that builds LoginActivity and fills its mUserHttpHandler field. attach resolves
 * the UserHttpHandler binding through the Linker. getDependencies reports it as a
 * members-injection dependency, and get or injectMembers then read from it. attach must therefore
 * run before either of those two calls.
 */
package com.drasato.xmzkj.android.ui.user;

import com.drasato.xmzkj.android.request.UserHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity> implements Provider<LoginActivity>, MembersInjector<LoginActivity> {
  private Binding<UserHttpHandler> mUserHttpHandler;

  public LoginActivity$$InjectAdapter() {
    // The false argument marks this binding as not a singleton, so each get() creates a new
    // LoginActivity.
    super("com.drasato.xmzkj.android.ui.user.LoginActivity", "members/com.drasato.xmzkj.android.ui.user.LoginActivity", false, LoginActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mUserHttpHandler = (Binding<UserHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.UserHttpHandler", LoginActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserHttpHandler);
  }

  @Override
  public LoginActivity get() {
    LoginActivity result = new LoginActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginActivity object) {
    object.mUserHttpHandler = mUserHttpHandler.get();
  }

}
