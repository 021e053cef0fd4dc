/*
 * Dagger module with no providers that allows injection into LoginActivity_. Its UserHttpHandler
 * comes from the parent graph.
 */
package com.drasato.xmzkj.android.ui.user;

import dagger.Module;

@Module(injects = { LoginActivity_.class }, complete = false, library = true)
public class LoginActivityModule {

	public LoginActivityModule() {
	}
	
}
