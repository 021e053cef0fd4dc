/*
 * Adds no bindings; complete = false lets missing ones come from other modules.
 */
package com.drasato.xmzkj.android.ui.user.nickname;

import dagger.Module;

@Module(
        injects = NickNameActivity_.class,
        complete = false,
        library = true
)
public class NickNameActivityModule {
}
