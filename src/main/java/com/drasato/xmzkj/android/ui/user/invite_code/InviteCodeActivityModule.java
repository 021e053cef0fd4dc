/*
 * Empty Dagger module that declares InviteCodeActivity_ as an injection target.
 */
package com.drasato.xmzkj.android.ui.user.invite_code;

import dagger.Module;

@Module(
        injects = InviteCodeActivity_.class,
        complete = false,
        library = true
)
public class InviteCodeActivityModule {
}
