/*
 * Adds no bindings; complete = false lets missing ones come from other modules.
 */
package com.drasato.xmzkj.android.ui.user.profile;

import dagger.Module;

@Module(
        injects = ProfileActivity_.class,
        complete = false,
        library = true
)
public class ProfileActivityModule {
}
