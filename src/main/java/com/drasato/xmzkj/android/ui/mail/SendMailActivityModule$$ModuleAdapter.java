/*
 * Describes SendMailActivityModule to Dagger without reflection: SendMailActivity_'s members key
 * is its only injection target, it declares no static injections or included modules, and
 * newModule creates a fresh module.
 */
package com.drasato.xmzkj.android.ui.mail;

import dagger.internal.ModuleAdapter;

public final class SendMailActivityModule$$ModuleAdapter extends ModuleAdapter<SendMailActivityModule> {
  private static final String[] INJECTS = {
      "members/com.drasato.xmzkj.android.ui.mail.SendMailActivity_",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public SendMailActivityModule$$ModuleAdapter() {
    super(SendMailActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false,  true );
  }

  @Override public SendMailActivityModule newModule() {
    return new SendMailActivityModule();
  }
}
