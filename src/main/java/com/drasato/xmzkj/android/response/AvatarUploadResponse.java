/*
 * Avatar upload reply; uploadAvatar reads data.avatar, and data starts as an empty Data.
 */
package com.drasato.xmzkj.android.response;

import com.drasato.xmzkj.android.beans.Jsonable;

public class AvatarUploadResponse extends Jsonable {

    public Data data = new Data();

    public static class Data extends Jsonable {

        public String avatar;

    }
}
