/*
 * Adds no bindings; complete = false lets missing ones come from other modules.
 */
package com.drasato.xmzkj.android.ui.user.pswreset;

import dagger.Module;

@Module(
        injects = PswResetActivity_.class,
        complete = false,
        library = true
)
public class PswResetActivityModule {

}
