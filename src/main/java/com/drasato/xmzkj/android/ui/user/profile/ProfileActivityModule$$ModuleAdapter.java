/*
 * Describes ProfileActivityModule to Dagger's object graph: the one class it may inject, no static
 * injections or includes, the incomplete and library flags, and newModule for fresh instances.
 */
package com.drasato.xmzkj.android.ui.user.profile;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plugs them into a given ObjectGraph.
 */
public final class ProfileActivityModule$$ModuleAdapter extends ModuleAdapter<ProfileActivityModule> {
  /**
   * The members/ prefix asks only for field injection, never for construction.
   */
  private static final String[] INJECTS = { "members/com.drasato.xmzkj.android.ui.user.profile.ProfileActivity_",
   };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ProfileActivityModule$$ModuleAdapter() {
    super(ProfileActivityModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false /* complete */, true /* library */);
  }

  @Override public ProfileActivityModule newModule() {
    return new ProfileActivityModule();
  }
}
