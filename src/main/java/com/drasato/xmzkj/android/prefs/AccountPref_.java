/*
 * Gives typed access to the private "AccountPref" SharedPreferences file. Each getter on the outer
 * class returns a field bound to one key and its default, and reading it falls back to that
 * default when the key is absent. edit returns AccountPrefEditor_, whose same-named methods return
 * chainable editor fields over one editor, so several keys can be changed together before being
 * applied. Key strings must stay identical between reader and editor, and to those already stored,
 * or values read as defaults.
 */
package com.drasato.xmzkj.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class AccountPref_
    extends SharedPreferencesHelper
{

    public AccountPref_(Context context) {
        // MODE_PRIVATE limits the file to this app, and any code that opens "AccountPref" shares
        // these values.
        super(context.getSharedPreferences("AccountPref", Context.MODE_PRIVATE));
    }

    public AccountPrefEditor_ edit() {
        return new AccountPrefEditor_(getSharedPreferences());
    }

    public LongPrefField uid() {
        // Returns 0 until a uid is stored; AccountPrefHelper only stores positive uids.
        return longField("uid", 0L);
    }

    public StringPrefField key() {
        return stringField("key", "");
    }

    public StringPrefField token() {
        return stringField("token", "");
    }

    public StringPrefField username() {
        return stringField("username", "");
    }

    public StringPrefField avatar() {
        return stringField("avatar", "");
    }

    public StringPrefField email() {
        return stringField("email", "");
    }

    /**
     * 绑定的手机号
     * 
     */
    public StringPrefField phone() {
        return stringField("phone", "");
    }

    /**
     * 张库币数量
     * 
     */
    public IntPrefField coincount() {
        // Returns 0 until set; AccountPrefHelper only writes positive coin counts.
        return intField("coincount", 0);
    }

    /**
     * 邀请码
     * 
     */
    public StringPrefField invite_code() {
        return stringField("invite_code", "");
    }

    /**
     * 年级
     * 
     */
    public StringPrefField grade() {
        return stringField("grade", "");
    }

    /**
     * 学校
     * 
     */
    public StringPrefField school() {
        return stringField("school", "");
    }

    /**
     * 直播课堂提醒提示框是否显示
     * 
     */
    public BooleanPrefField isLivingTip() {
        // Default true, matching @DefaultBoolean(true) on the interface, so an unset key reads as
        // true.
        return booleanField("isLivingTip", true);
    }

    /**
     * Each method yields a field whose put returns this editor, which allows chains such as
     * edit().uid().put(5).username().put("a").apply().
     */
    public static final class AccountPrefEditor_
        extends EditorHelper<AccountPrefEditor_>
    {

        /**
         * Package-private, so code outside this package gets an editor through edit().
         */
        AccountPrefEditor_(SharedPreferences preferences) {
            super(preferences);
        }

        public LongPrefEditorField<AccountPrefEditor_> uid() {
            return longField("uid");
        }

        public StringPrefEditorField<AccountPrefEditor_> key() {
            return stringField("key");
        }

        public StringPrefEditorField<AccountPrefEditor_> token() {
            return stringField("token");
        }

        public StringPrefEditorField<AccountPrefEditor_> username() {
            return stringField("username");
        }

        public StringPrefEditorField<AccountPrefEditor_> avatar() {
            return stringField("avatar");
        }

        public StringPrefEditorField<AccountPrefEditor_> email() {
            return stringField("email");
        }

        /**
         * 绑定的手机号
         * 
         */
        public StringPrefEditorField<AccountPrefEditor_> phone() {
            return stringField("phone");
        }

        /**
         * 张库币数量
         * 
         */
        public IntPrefEditorField<AccountPrefEditor_> coincount() {
            return intField("coincount");
        }

        /**
         * 邀请码
         * 
         */
        public StringPrefEditorField<AccountPrefEditor_> invite_code() {
            return stringField("invite_code");
        }

        /**
         * 年级
         * 
         */
        public StringPrefEditorField<AccountPrefEditor_> grade() {
            return stringField("grade");
        }

        /**
         * 学校
         * 
         */
        public StringPrefEditorField<AccountPrefEditor_> school() {
            return stringField("school");
        }

        /**
         * 直播课堂提醒提示框是否显示
         * 
         */
        public BooleanPrefEditorField<AccountPrefEditor_> isLivingTip() {
            // Uses the same "isLivingTip" key as the reader, so a value put here is what
            // isLivingTip() returns.
            return booleanField("isLivingTip");
        }

    }

}
