/*
 * Dagger binding that builds NetWorkHelper with its no-argument constructor; with no dependencies
 * it needs no attach step.
 */
package com.drasato.xmzkj.android.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class NetWorkHelper$$InjectAdapter extends Binding<NetWorkHelper> implements Provider<NetWorkHelper> {

  public NetWorkHelper$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching @Singleton, so the graph reuses one
    // instance.
    super("com.drasato.xmzkj.android.helper.NetWorkHelper", "members/com.drasato.xmzkj.android.helper.NetWorkHelper", true, com.drasato.xmzkj.android.helper.NetWorkHelper.class);
  }

  @Override
  public com.drasato.xmzkj.android.helper.NetWorkHelper get() {
    com.drasato.xmzkj.android.helper.NetWorkHelper result = new com.drasato.xmzkj.android.helper.NetWorkHelper();
    return result;
  }

}
