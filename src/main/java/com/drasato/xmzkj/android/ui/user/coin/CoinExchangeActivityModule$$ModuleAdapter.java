/*
 * Registry entry that lets Dagger build CoinExchangeActivityModule without reflection, listing the
 * one members-injection key, for CoinExchangeActivity_, that the module may inject.
 */
package com.drasato.xmzkj.android.ui.user.coin;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for CoinExchangeActivityModule.
 */
public final class CoinExchangeActivityModule$$ModuleAdapter extends ModuleAdapter<CoinExchangeActivityModule> {
  private static final String[] INJECTS = { "members/com.drasato.xmzkj.android.ui.user.coin.CoinExchangeActivity_", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public CoinExchangeActivityModule$$ModuleAdapter() {
    // The final two flags mirror the annotation's complete = false and library = true.
    super(CoinExchangeActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public CoinExchangeActivityModule newModule() {
    return new CoinExchangeActivityModule();
  }
}
