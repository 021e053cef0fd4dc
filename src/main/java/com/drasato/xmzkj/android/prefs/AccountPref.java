/*
 * Declares the signed-in account's stored fields; each method becomes a key of the same name in
 * AccountPref_, defaulting to 0, an empty string, or true for isLivingTip.
 */
package com.drasato.xmzkj.android.prefs;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.UNIQUE)
public interface AccountPref {
    long uid();
    String key();
    String token();
    String username();
    String avatar();
    String email();
    String phone(); // 绑定的手机号
    int coincount();    // 张库币数量
    String invite_code();   // 邀请码
    String grade(); // 年级
    String school();    // 学校
    @DefaultBoolean(true)
    boolean isLivingTip();  // 直播课堂提醒提示框是否显示
}
