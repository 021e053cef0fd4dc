/*
 * Declares no bindings; it lets the extended graph inject BindMailActivity_.
 */
package com.drasato.xmzkj.android.ui.user.bindmail;

import dagger.Module;

@Module(
        complete = false,
        library = true,
        injects = {BindMailActivity_.class}
)
public class BindMailActivityModule {
}
