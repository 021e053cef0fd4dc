/*
 * Describes InviteShareActivityModule to Dagger's object graph: the one class it may inject, no
 * static injections or includes, the incomplete and library flags, and newModule for fresh
 * instances.
 */
package com.drasato.xmzkj.android.ui.user.invite_share;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and plugs them into a given ObjectGraph.
 */
public final class InviteShareActivityModule$$ModuleAdapter extends ModuleAdapter<InviteShareActivityModule> {
  /**
   * The members/ prefix asks only for field injection, never for construction.
   */
  private static final String[] INJECTS = { "members/com.drasato.xmzkj.android.ui.user.invite_share.InviteShareActivity_",
   };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public InviteShareActivityModule$$ModuleAdapter() {
    super(InviteShareActivityModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false /* complete */, true /* library */);
  }

  @Override public InviteShareActivityModule newModule() {
    return new InviteShareActivityModule();
  }
}
