/*
 * Runs the account-related server calls. Each method builds a URL from OkHttpHelper.PREFIX plus a
 * path, sends a GET or POST through mHttpHelper with DEFAULT_TIME_OUT, and parses the reply text
 * with Jsoner into a response type. Profile, login, register and check-in replies are also passed
 * to mAccountPrefHelper.saveUserData, so the stored account copy follows the server. Each method
 * catches any Exception and returns null, -1 or false instead, so callers cannot tell a network
 * failure from a parse failure. The four fields are filled by the injection adapter after the
 * no-argument constructor runs; until then any call hits a NullPointerException inside its try and
 * returns the failure value.
 */
package com.drasato.xmzkj.android.request;

import android.content.Context;
import android.text.TextUtils;

import com.drasato.xmzkj.android.beans.Jsoner;
import com.drasato.xmzkj.android.beans.UserData;
import com.drasato.xmzkj.android.helper.Md5Helper;
import com.drasato.xmzkj.android.prefs.AccountPrefHelper;
import com.drasato.xmzkj.android.response.AvatarUploadResponse;
import com.drasato.xmzkj.android.response.BaseResponse;
import com.drasato.xmzkj.android.response.CheckInResponse;
import com.drasato.xmzkj.android.response.GradeListResponse;
import com.drasato.xmzkj.android.response.LoginResponse;
import com.drasato.xmzkj.android.response.ProfileResponse;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

public class UserHttpHandler {

    /**
     * Set by UserHttpHandler$$InjectAdapter.injectMembers, which get() calls right after
     * constructing the object.
     */
    @Inject
    OkHttpHelper mHttpHelper;
    @Inject
    Context mContext;
    @Inject
    Md5Helper mMd5Helper;
    @Inject
    AccountPrefHelper mAccountPrefHelper;

    /**
     * Fetches the profile and, when parsing yields a non-null object, saves and returns its data;
     * the err field is not checked on this path.
     */
    public UserData getUserInfo() {
        try {
            String url = OkHttpHelper.PREFIX + "user/profile";
            String result = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            ProfileResponse response = Jsoner.getInstance().fromJson(result, ProfileResponse.class);
            if (response != null) {
                mAccountPrefHelper.saveUserData(response.data);
                return response.data;
            }
        } catch (Exception e) {
            //ignored
        }
        return null;
    }


    /**
     * Empty or null arguments are left out of the form, so only supplied values are sent. For
     * example, updateUserInfo("", "Ann") posts just {username=Ann}, and two empty arguments post
     * an empty map. Returns the server's err, or -1 when the request or parse fails or the parse
     * yields null.
     */
    public int updateUserInfo(String bind_email, String nick_name) {
        try {
            String url = OkHttpHelper.PREFIX + "user/profile";

            HashMap<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(bind_email)) {
                params.put("bind_email", bind_email);
            }
            if (!TextUtils.isEmpty(nick_name)) {
                params.put("username", nick_name);
            }

            String result = mHttpHelper.httpPost(url, params, OkHttpHelper.DEFAULT_TIME_OUT);
            ProfileResponse response = Jsoner.getInstance().fromJson(result, ProfileResponse.class);
            if (response != null) {
                mAccountPrefHelper.saveUserData(response.data);
                return response.err;
            }
        } catch (Exception e) {
            //ignored
        }
        return -1;
    }

    /**
     * Returns the whole LoginResponse so the caller can read err and msg. Its data is saved before
     * returning, whatever err holds.
     */
    public LoginResponse login(String phone, String pwd) {
        try {
            String url = OkHttpHelper.PREFIX + "user/login";

            HashMap<String, String> params = new HashMap<>();
            params.put("tel", phone);
            // The password is not sent as typed: it goes as the result of mMd5Helper.fromString,
            // upper-cased. register and resetPsw apply the same transform, so the three must stay
            // consistent. A null from fromString makes toUpperCase throw, and the method returns
            // null.
            params.put("pwd", mMd5Helper.fromString(pwd).toUpperCase());
            String result = mHttpHelper.httpPost(url, params, OkHttpHelper.DEFAULT_TIME_OUT);
            LoginResponse response = Jsoner.getInstance().fromJson(result, LoginResponse.class);
            if (response != null) {
                mAccountPrefHelper.saveUserData(response.data);
                return response;
            }
        } catch (Exception e) {
            //ignored
        }
        return null;
    }

    /**
     * Sends the same tel and pwd form as login, plus username and vcode. The returned user data is
     * saved the same way.
     */
    public LoginResponse register(String phone, String nick_name, String pwd, String vcode) {
        try {
            String url = OkHttpHelper.PREFIX + "user/register";

            HashMap<String, String> params = new HashMap<>();
            params.put("tel", phone);
            params.put("username", nick_name);
            params.put("pwd", mMd5Helper.fromString(pwd).toUpperCase());
            params.put("vcode", vcode);
            String result = mHttpHelper.httpPost(url, params, OkHttpHelper.DEFAULT_TIME_OUT);
            LoginResponse response = Jsoner.getInstance().fromJson(result, LoginResponse.class);
            if (response != null) {
                mAccountPrefHelper.saveUserData(response.data);
                return response;
            }
        } catch (Exception e) {
            //ignored
        }
        return null;
    }

    /**
     * Only parses the reply; it does not touch the stored account data.
     */
    public BaseResponse logout() {
        try {
            String url = OkHttpHelper.PREFIX + "user/logout";
            String result = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            return Jsoner.getInstance().fromJson(result, BaseResponse.class);
        } catch (Exception e) {
            //ignored
        }
        return null;
    }

    /**
     * The UserData returned by check-in replaces the stored copy through saveUserData before the
     * response is returned.
     */
    public CheckInResponse checkin() {
        try {
            String url = OkHttpHelper.PREFIX + "user/checkin";
            String result = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            CheckInResponse response = Jsoner.getInstance().fromJson(result, CheckInResponse.class);
            if (response != null) {
                mAccountPrefHelper.saveUserData(response.data);
                return response;
            }
        } catch (Exception e) {
            //ignored
        }

        return null;
    }

    /**
     * True only when the parsed err is 0. A null parse result makes the err read throw, and the
     * catch turns that into false.
     */
    public boolean sendCode(String phone) {
        try {
            String url = OkHttpHelper.PREFIX + "comm/sendcode";
            HashMap<String, String> params = new HashMap<>();
            params.put("tel", phone);
            String result = mHttpHelper.httpPost(url, params, OkHttpHelper.DEFAULT_TIME_OUT);
            BaseResponse response = Jsoner.getInstance().fromJson(result, BaseResponse.class);
            if (response.err == 0) {
                return true;
            }
        } catch (Exception e) {
            //ignored
        }
        return false;
    }

    /**
     * The file is passed under the form key "avatar". The returned string is data.avatar from the
     * reply; any exception along the way, including a null data, yields null.
     */
    public String uploadAvatar(File avatar_file) {
        try {
            String url = OkHttpHelper.PREFIX + "user/avatar";
            HashMap<String, File> params = new HashMap<>();
            params.put("avatar", avatar_file);

            String result = mHttpHelper.httpPost(url, params, OkHttpHelper.DEFAULT_TIME_OUT);
            AvatarUploadResponse response = Jsoner.getInstance().fromJson(result, AvatarUploadResponse.class);
            return response.data.avatar;
        } catch (Exception e) {
            //ignored
        }
        return null;
    }

    /**
     * Uses an Integer-valued map, so package_id goes to httpPost as a number rather than a string.
     */
    public BaseResponse sendMail(int package_id) {
        try {
            String url = OkHttpHelper.PREFIX + "docs/package/send_to_email";

            HashMap<String, Integer> params = new HashMap<>();
            params.put("package_id", package_id);

            String result = mHttpHelper.httpPost(url, params, OkHttpHelper.DEFAULT_TIME_OUT);
            return Jsoner.getInstance().fromJson(result, BaseResponse.class);
        } catch (Exception e) {
            //ignored
        }
        return null;
    }

    /**
     * Posts tel, the transformed pwd and vcode. The parsed reply is returned as is, with nothing
     * saved locally.
     */
    public BaseResponse resetPsw(String phone, String pwd, String vcode) {
        try {
            String url = OkHttpHelper.PREFIX + "user/password/reset";
            HashMap<String, String> params = new HashMap<>();
            params.put("tel", phone);
            params.put("pwd", mMd5Helper.fromString(pwd).toUpperCase());
            params.put("vcode", vcode);

            String result = mHttpHelper.httpPost(url, params, OkHttpHelper.DEFAULT_TIME_OUT);
            return Jsoner.getInstance().fromJson(result, BaseResponse.class);
        } catch (Exception e) {
            //ignored
        }
        return null;
    }

    /**
     * Posts the single invite_code field and returns the parsed reply, or null on failure.
     */
    public BaseResponse inviteCode(String invite_code){
        try {
            String url = OkHttpHelper.PREFIX + "user/invite";
            HashMap<String, String> params = new HashMap<>();
            params.put("invite_code", invite_code);

            String result = mHttpHelper.httpPost(url, params, OkHttpHelper.DEFAULT_TIME_OUT);
            return Jsoner.getInstance().fromJson(result, BaseResponse.class);
        }catch (Exception e){
            //ignored
        }
        return null;
    }

    /**
     * Copies each entry's name into an array of the same order and length. For example, a list
     * [{name:"A"},{name:"B"}] gives ["A","B"]. An empty list gives an empty array, and a missing
     * response, data or list gives null.
     */
    public String[] getGradeList(){
        try {
            String url = OkHttpHelper.PREFIX + "comm/grades";
            String result = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            GradeListResponse response = Jsoner.getInstance().fromJson(result, GradeListResponse.class);
            if(response == null || response.data == null || response.data.list == null){
                return null;
            }

            String[] grades = new String[response.data.list.size()];
            for(int i=0; i<response.data.list.size();i++ ){
                grades[i] = response.data.list.get(i).name;
            }
            return grades;
        }catch (Exception e){
            //ignored
        }
        return null;
    }

    /**
     * Parses the schools reply with GradeListResponse because it has the same shape: a list of
     * objects carrying a name. Names are copied into the array in list order.
     */
    public String[] getSchoolInfo() {
        try {
            String url = OkHttpHelper.PREFIX + "comm/schools";
            String result = mHttpHelper.httpGet(url, OkHttpHelper.DEFAULT_TIME_OUT);
            GradeListResponse response = Jsoner.getInstance().fromJson(result, GradeListResponse.class);
            if (response == null || response.data == null || response.data.list == null) {
                return null;
            }

            String[] schools = new String[response.data.list.size()];
            for (int i = 0; i < response.data.list.size(); i++) {
                schools[i] = response.data.list.get(i).name;
            }
            return schools;
        } catch (Exception e) {
            //ignored
        }
        return null;
    }


}
