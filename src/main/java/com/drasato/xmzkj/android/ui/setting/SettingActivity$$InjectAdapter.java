/*
 * Tells Dagger 1 how to build a SettingActivity and fill its injected fields. attach() must run
 * before get() or injectMembers(). It resolves the UserHttpHandler binding and a members-only
 * binding for BaseActivity, and getDependencies reports both for graph checks. Injection sets this
 * class's own field first, then hands the object to the BaseActivity binding for inherited fields.
 */
package com.drasato.xmzkj.android.ui.setting;

import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation for:
 * {@link com.drasato.xmzkj.android.ui.setting.SettingActivity}.
 */
public final class SettingActivity$$InjectAdapter extends Binding<SettingActivity> implements Provider<SettingActivity>, MembersInjector<SettingActivity> {
  /**
   * Null until attach() runs; injectMembers reads the activity's handler from it.
   */
  private Binding<UserHttpHandler> mUserHttpHandler;
  private Binding<BaseActivity> supertype;

  public SettingActivity$$InjectAdapter() {
    // Arguments are the provide key, the "members/" injection key, false for not singleton, and
    // the class that requires the binding.
    super("com.drasato.xmzkj.android.ui.setting.SettingActivity", "members/com.drasato.xmzkj.android.ui.setting.SettingActivity", false, SettingActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    mUserHttpHandler = (Binding<UserHttpHandler>) linker.requestBinding("com.drasato.xmzkj.android.request.UserHttpHandler", SettingActivity.class, getClass().getClassLoader());
    // The trailing false lets BaseActivity have no @Inject fields of its own without failing the
    // link.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.drasato.xmzkj.android.ui.view.BaseActivity", SettingActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set because they only fill fields; construction needs neither.
    injectMembersBindings.add(mUserHttpHandler);
    injectMembersBindings.add(supertype);
  }

  @Override public SettingActivity get() {
    SettingActivity result = new SettingActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SettingActivity object) {
    // Each injection calls get() again, so whether instances are shared depends on the handler
    // binding's scope.
    object.mUserHttpHandler = mUserHttpHandler.get();
    supertype.injectMembers(object);
  }

}
