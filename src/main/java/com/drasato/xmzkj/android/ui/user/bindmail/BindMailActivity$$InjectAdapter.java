package com.drasato.xmzkj.android.ui.user.bindmail;

import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code javax.inject.Provider<T>} and {@code dagger.MembersInjector<T>}
 * implementation which allows non-constructed instances to be created via
 * {@code @Inject} annotations. A public no-arguments constructor is required
 * by the implementation.
 *
 * Provider: javax.inject.Provider<com.drasato.xmzkj.android.ui.user.bindmail.BindMailActivity>
 */
public final class BindMailActivity$$InjectAdapter extends Binding<BindMailActivity> implements Provider<BindMailActivity>, MembersInjector<BindMailActivity> {
  private Binding<UserHttpHandler> mUserHttpHandler;
  private Binding<BaseActivity> supertype;

  public BindMailActivity$$InjectAdapter() {
    // The "members/" key is the one used to inject fields into existing instances. false marks
    // this binding as not a singleton.
    super("com.drasato.xmzkj.android.ui.user.bindmail.BindMailActivity", "members/com.drasato.xmzkj.android.ui.user.bindmail.BindMailActivity", false, BindMailActivity.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */
  @Override
  public void attach(Linker linker) {
    mUserHttpHandler = (Binding<UserHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.UserHttpHandler", BindMailActivity.class, getClass().getClassLoader());
    // BaseActivity is linked as members-only. mustHaveInjections is false, so it need not declare
    // any @Inject field.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.drasato.xmzkj.android.ui.view.BaseActivity", BindMailActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set because only injectMembers uses them. The constructor takes no
    // arguments.
    injectMembersBindings.add(mUserHttpHandler);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-constructed instance, with injections completed.
   */
  @Override
  public BindMailActivity get() {
    BindMailActivity result = new BindMailActivity();
    // Builds with the no-argument constructor, then fills fields exactly as inject does.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(BindMailActivity object) {
    object.mUserHttpHandler = mUserHttpHandler.get();
    // This class's own field is set first, then BaseActivity's fields.
    supertype.injectMembers(object);
  }

}
