/*
 * Describes RegisterActivityModule to Dagger. It can inject the members of RegisterActivity_, and
 * it has no static injections and no included modules. newModule creates the module instance.
 */
package com.drasato.xmzkj.android.ui.user;

import dagger.internal.ModuleAdapter;

public final class RegisterActivityModule$$ModuleAdapter extends ModuleAdapter<RegisterActivityModule> {

  private static final String[] INJECTS = {
      "members/com.drasato.xmzkj.android.ui.user.RegisterActivity_",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public RegisterActivityModule$$ModuleAdapter() {
    // The flags give overrides false, complete false and library true, matching the module
    // annotation.
    super(RegisterActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public RegisterActivityModule newModule() {
    return new RegisterActivityModule();
  }

}
