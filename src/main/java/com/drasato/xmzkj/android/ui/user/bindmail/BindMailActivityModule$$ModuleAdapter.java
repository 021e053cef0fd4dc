/*
 * Registry entry that lets Dagger build BindMailActivityModule without reflection; it declares the
 * single members-injection key the module may inject.
 */
package com.drasato.xmzkj.android.ui.user.bindmail;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for BindMailActivityModule.
 */
public final class BindMailActivityModule$$ModuleAdapter extends ModuleAdapter<BindMailActivityModule> {
  private static final String[] INJECTS = { "members/com.drasato.xmzkj.android.ui.user.bindmail.BindMailActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BindMailActivityModule$$ModuleAdapter() {
    // The trailing flags mirror the module annotation: not complete, and marked as a library.
    super(BindMailActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public BindMailActivityModule newModule() {
    return new BindMailActivityModule();
  }
}
