/*
 * Adds no bindings; DocHttpHandler must come from the graph this extends.
 */
package com.drasato.xmzkj.android.ui.user.coin;

import dagger.Module;

@Module(
        complete = false,
        library = true,
        injects = {CoinExchangeActivity_.class}
)
public class CoinExchangeActivityModule {
}
