/*
 * Empty Dagger module that declares DocumentActivity_ as an injection target.
 */
package com.drasato.xmzkj.android.ui.user.document;

import dagger.Module;

@Module(
        injects = DocumentActivity_.class,
        complete = false,
        library = true
)
public class DocumentActivityModule {
}
