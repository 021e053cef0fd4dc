/*
 * Dagger binding that builds RegisterActivity. It sets its own mUserHttpHandler and then lets
 * BaseActivity's members binding fill the inherited fields. attach resolves both bindings through
 * the Linker, and getDependencies reports both as members-injection dependencies. attach must run
 * before get or injectMembers, since both read those bindings.
 */
package com.drasato.xmzkj.android.ui.user;

import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RegisterActivity$$InjectAdapter extends Binding<RegisterActivity> implements Provider<RegisterActivity>, MembersInjector<RegisterActivity> {
  private Binding<UserHttpHandler> mUserHttpHandler;
  private Binding<BaseActivity> supertype;

  public RegisterActivity$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so get() returns a new
    // RegisterActivity each time.
    super("com.drasato.xmzkj.android.ui.user.RegisterActivity", "members/com.drasato.xmzkj.android.ui.user.RegisterActivity", false, RegisterActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mUserHttpHandler = (Binding<UserHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.UserHttpHandler", RegisterActivity.class, getClass().getClassLoader());
    // The extra false and true arguments request BaseActivity's members binding without requiring
    // BaseActivity to declare injected fields of its own.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.drasato.xmzkj.android.ui.view.BaseActivity", RegisterActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserHttpHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RegisterActivity get() {
    RegisterActivity result = new RegisterActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegisterActivity object) {
    object.mUserHttpHandler = mUserHttpHandler.get();
    // The subclass field is assigned first, and the inherited fields are injected after it by
    // BaseActivity's binding.
    supertype.injectMembers(object);
  }

}
