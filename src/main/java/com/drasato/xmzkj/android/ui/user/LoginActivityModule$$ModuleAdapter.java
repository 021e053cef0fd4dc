/*
 * Describes LoginActivityModule to Dagger. It can inject the members of LoginActivity_, and it has
 * no static injections and no included modules. newModule supplies the module instance.
 */
package com.drasato.xmzkj.android.ui.user;

import dagger.internal.ModuleAdapter;

public final class LoginActivityModule$$ModuleAdapter extends ModuleAdapter<LoginActivityModule> {

  private static final String[] INJECTS = {
      "members/com.drasato.xmzkj.android.ui.user.LoginActivity_",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public LoginActivityModule$$ModuleAdapter() {
    // The flags give overrides false, complete false and library true, matching the module
    // annotation.
    super(LoginActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public LoginActivityModule newModule() {
    return new LoginActivityModule();
  }

}
