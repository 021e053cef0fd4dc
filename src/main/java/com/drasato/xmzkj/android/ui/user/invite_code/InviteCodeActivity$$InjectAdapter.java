/*
 * Dagger binding that builds InviteCodeActivity instances and injects mUserHttpHandler plus the
 * fields BaseActivity declares. attach resolves both bindings through the linker and must run
 * before get or injectMembers, which would otherwise find null fields. getDependencies hands both
 * to the graph as members-injection dependencies so they are linked too.
 */
package com.drasato.xmzkj.android.ui.user.invite_code;

import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class definition that can supply a fully-injected instance of
 * {@code com.drasato.xmzkj.android.ui.user.invite_code.InviteCodeActivity}.
 */
public final class InviteCodeActivity$$InjectAdapter extends Binding<InviteCodeActivity>
    implements Provider<InviteCodeActivity>, MembersInjector<InviteCodeActivity> {
  /* Members */
  private Binding<UserHttpHandler> mUserHttpHandler;
  /* Super Class */
  private Binding<BaseActivity> supertype;

  public InviteCodeActivity$$InjectAdapter() {
    // Each get() makes a new activity because the binding is NOT_SINGLETON, and the members/ key
    // serves injection into an existing instance.
    super("com.drasato.xmzkj.android.ui.user.invite_code.InviteCodeActivity", "members/com.drasato.xmzkj.android.ui.user.invite_code.InviteCodeActivity", NOT_SINGLETON, InviteCodeActivity.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void attach(Linker linker) {
    mUserHttpHandler = (Binding<UserHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.UserHttpHandler", InviteCodeActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.drasato.xmzkj.android.ui.view.BaseActivity", InviteCodeActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUserHttpHandler);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   */
  @Override public InviteCodeActivity get() {
    InviteCodeActivity result = new InviteCodeActivity();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override public void injectMembers(InviteCodeActivity object) {
    object.mUserHttpHandler = mUserHttpHandler.get();
    // Runs after this class's own field is set, so BaseActivity's injected fields are filled last.
    supertype.injectMembers(object);
  }

}
