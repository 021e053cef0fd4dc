/*
 * Declares SettingActivity_ injectable in the child graph that SettingActivity builds with plus().
 */
package com.drasato.xmzkj.android.ui.setting;

@dagger.Module(complete = false, injects = {
        SettingActivity_.class,
}, library = true)
public class SettingActivityModule {
}
