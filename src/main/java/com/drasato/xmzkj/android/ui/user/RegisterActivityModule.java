/*
 * Dagger module with no providers that allows injection into RegisterActivity_. Its dependencies
 * come from the parent graph.
 */
package com.drasato.xmzkj.android.ui.user;

import dagger.Module;

@Module(injects = { RegisterActivity_.class }, complete = false, library = true)
public class RegisterActivityModule {

	public RegisterActivityModule() {
	}
	
}
