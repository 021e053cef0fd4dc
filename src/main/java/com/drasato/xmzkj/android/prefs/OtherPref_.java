/*
 * Gives typed access to the private "OtherPref" preferences file, kept apart from the account
 * data. It exposes one int key for the last app version, with a reader and a chainable editor.
 */
package com.drasato.xmzkj.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public final class OtherPref_
    extends SharedPreferencesHelper
{

    public OtherPref_(Context context) {
        super(context.getSharedPreferences("OtherPref", Context.MODE_PRIVATE));
    }

    public OtherPrefEditor_ edit() {
        return new OtherPrefEditor_(getSharedPreferences());
    }

    public IntPrefField lastAppVersion() {
        // Returns -1 until a value is stored under "lastAppVersion".
        return intField("lastAppVersion", -1);
    }

    public static final class OtherPrefEditor_
        extends EditorHelper<OtherPrefEditor_>
    {

        OtherPrefEditor_(SharedPreferences preferences) {
            super(preferences);
        }

        public IntPrefEditorField<OtherPrefEditor_> lastAppVersion() {
            // Writes the key that lastAppVersion() above reads; the change takes effect once the
            // editor is applied.
            return intField("lastAppVersion");
        }

    }

}
