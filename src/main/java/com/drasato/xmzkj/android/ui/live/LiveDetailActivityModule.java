/*
 * Empty Dagger module naming LiveDetailActivity_ as its injection target, marked incomplete and
 * library.
 */
package com.drasato.xmzkj.android.ui.live;

@dagger.Module(injects = LiveDetailActivity_.class,complete = false,library = true)
public class LiveDetailActivityModule {
}
