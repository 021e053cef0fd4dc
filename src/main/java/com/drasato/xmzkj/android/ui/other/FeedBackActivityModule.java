/*
 * Empty module that only lets the extended graph inject FeedBackActivity_.
 */
package com.drasato.xmzkj.android.ui.other;

import dagger.Module;

@Module(complete = false, injects = {FeedBackActivity_.class}, library = true)
public class FeedBackActivityModule {
}
