/*
 * Declares a separate preferences store for the last recorded app version, which defaults to -1
 * when never set.
 */
package com.drasato.xmzkj.android.prefs;

import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.UNIQUE)
public interface OtherPref {
    @DefaultInt(-1)
    int lastAppVersion();
}
