/*
 * Empty Dagger module that both video activities add to the app graph so they can be injected.
 */
package com.drasato.xmzkj.android.ui.live;

import dagger.Module;

@Module(library = true,
        complete = false,
        injects = {VideoPlayActivity_.class,
                VideoPlayFullActivity_.class})
public class VideoPlayActivityModule {
}
