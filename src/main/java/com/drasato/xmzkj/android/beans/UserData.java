package com.drasato.xmzkj.android.beans;

/**
 * The signed-in user as the backend returns it; key and token come with sign-in.
 */
public class UserData extends Jsonable {

    public long uid;
    public String key;
    public String token;
    public String username;
    public String phone;
    public String avatar;
    public String bind_email;
    public int zk_coin;
    public int zk_resource;
    public double completeness;
    public String invite_code;
    public String grade;
    public String school;
}
