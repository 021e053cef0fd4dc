/*
 * Empty module whose only job is to let the extended graph inject SendMailActivity_.
 */
package com.drasato.xmzkj.android.ui.mail;

import dagger.Module;

@Module(complete = false, injects = {SendMailActivity_.class}, library = true)
public class SendMailActivityModule {
}
