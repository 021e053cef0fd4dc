/*
 * Wraps AccountPref_ so account data can be read through getAccountPref and updated from a
 * UserData object. saveUserData merges rather than replaces: it writes only the fields that carry
 * a value, so stored values survive partial updates.
 */
package com.drasato.xmzkj.android.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.drasato.xmzkj.android.beans.UserData;

import javax.inject.Inject;

public class AccountPrefHelper {

    private AccountPref_ mAccountPref;

    @Inject
    public AccountPrefHelper(Context context) {
        // Each helper opens the same "AccountPref" preferences file, so separate instances see the
        // same data.
        mAccountPref = new AccountPref_(context);
    }

    public AccountPref_ getAccountPref() {
        return mAccountPref;
    }

    /**
     * 保存用户数据接口
     */
    public void saveUserData(UserData userData) {
        if (userData != null) {
            // A uid or coin count of zero or below, and empty strings, are treated as absent. For
            // example, a UserData with zk_coin 0 leaves a stored coincount of 50 unchanged. Key
            // and token are never written here.
            if (userData.uid > 0) {
                mAccountPref.uid().put(userData.uid);
            }
            if (!TextUtils.isEmpty(userData.username)) {
                mAccountPref.username().put(userData.username);
            }
            if (!TextUtils.isEmpty(userData.bind_email)) {
                mAccountPref.email().put(userData.bind_email);
            }
            if (!TextUtils.isEmpty(userData.avatar)) {
                mAccountPref.avatar().put(userData.avatar);
            }
            if (!TextUtils.isEmpty(userData.phone)) {
                mAccountPref.phone().put(userData.phone);
            }
            if (userData.zk_coin > 0) {
                mAccountPref.coincount().put(userData.zk_coin);
            }
            if (!TextUtils.isEmpty(userData.invite_code)) {
                mAccountPref.invite_code().put(userData.invite_code);
            }
            if (!TextUtils.isEmpty(userData.school)) {
                mAccountPref.school().put(userData.school);
            }
            if (!TextUtils.isEmpty(userData.grade)) {
                mAccountPref.grade().put(userData.grade);
            }
            if (!TextUtils.isEmpty(userData.bind_email)) {
                mAccountPref.email().put(userData.bind_email);
            }
        }
    }
}
