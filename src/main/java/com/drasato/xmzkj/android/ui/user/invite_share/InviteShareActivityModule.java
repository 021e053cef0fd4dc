/*
 * Adds no bindings; complete = false lets missing ones come from other modules.
 */
package com.drasato.xmzkj.android.ui.user.invite_share;

import dagger.Module;

@Module(
        injects = InviteShareActivity_.class,
        complete = false,
        library = true
)
public class InviteShareActivityModule {
}
