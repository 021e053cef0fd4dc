/*
 * Reply holding a list of named entries. getGradeList and getSchoolInfo both parse with it and
 * copy each GradeInfo name into an array. data starts null; the list starts empty.
 */
package com.drasato.xmzkj.android.response;

import com.drasato.xmzkj.android.beans.Jsonable;

import java.util.ArrayList;
import java.util.List;

public class GradeListResponse extends Jsonable {

    public int err;
    public String msg;
    public Data data;

    public static class GradeInfo extends Jsonable {
        public String name;
    }

    public static class Data extends Jsonable {
        public List<GradeInfo> list = new ArrayList<>();
    }
}
