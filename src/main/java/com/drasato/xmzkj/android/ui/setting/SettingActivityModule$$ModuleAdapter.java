package com.drasato.xmzkj.android.ui.setting;

import dagger.internal.ModuleAdapter;

/**
 * A manager of {@link dagger.internal.Binding} instances that are used to inject and
 * provide the entry points of this module's graph. This is used for a module with {@code
 * complete = false}.
 */
public final class SettingActivityModule$$ModuleAdapter extends ModuleAdapter<SettingActivityModule> {
  /**
   * The members key of SettingActivity_ is what lets objectGraph.inject(this) accept the running
   * activity.
   */
  private static final String[] INJECTS = { "members/com.drasato.xmzkj.android.ui.setting.SettingActivity_", };

  /**
   * No static fields are injected and no other modules are included.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {  };

  private static final Class<?>[] INCLUDES = {  };

  public SettingActivityModule$$ModuleAdapter() {
    // Flags match the module annotation: not overriding, incomplete, library.
    super(SettingActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public SettingActivityModule newModule() {
    return new SettingActivityModule();
  }
}
