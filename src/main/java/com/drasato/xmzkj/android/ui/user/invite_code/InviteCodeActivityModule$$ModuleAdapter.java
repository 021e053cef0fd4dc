package com.drasato.xmzkj.android.ui.user.invite_code;

import dagger.internal.ModuleAdapter;

/**
 * Adapter for the compiled {@link InviteCodeActivityModule} module.
 */
public final class InviteCodeActivityModule$$ModuleAdapter extends ModuleAdapter<InviteCodeActivityModule> {
  /**
   * The types this module injects.
   */
  private static final String[] INJECTS = {
    "members/com.drasato.xmzkj.android.ui.user.invite_code.InviteCodeActivity_",
  };

  /**
   * The classes that receive static injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * The module dependencies.
   */
  private static final Class<?>[] INCLUDES = {
  };

  public InviteCodeActivityModule$$ModuleAdapter() {
    // Arguments follow the annotation: injects InviteCodeActivity_, no static injections, not
    // overriding, no includes, incomplete, library.
    super(InviteCodeActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, /* library */ true);
  }

  /**
   * Returns a new instance of {@link InviteCodeActivityModule}.
   */
  @Override public InviteCodeActivityModule newModule() {
    // The module holds no state, so a new instance per call is enough.
    return new InviteCodeActivityModule();
  }

}
