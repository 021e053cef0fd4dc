/*
 * Banner reply with status fields err and msg and a data object whose BannerData list starts
 * empty; data itself starts null.
 */
package com.drasato.xmzkj.android.response;

import com.drasato.xmzkj.android.beans.BannerData;
import com.drasato.xmzkj.android.beans.Jsonable;

import java.util.ArrayList;
import java.util.List;

public class BannerResponse extends Jsonable {

    public int err;
    public String msg;
    public Data data;

    public static class Data extends Jsonable {
        public List<BannerData> list = new ArrayList<>();
    }
}
