/*
 * Live class bean filled from JSON by field name, with a nested list of detail images that each
 * carry only an address.
 */
package com.drasato.xmzkj.android.beans;

import java.util.List;

/**
 * A live class; start_date and end_date are in seconds.
 */
public class LiveInfo extends Jsonable {

    public int id;
    public String title;
    public String teacher;
    public String teacher_avatar;
    public String desc;
    public String cover_url;
    public String stream_url;
    public long start_date;
    public long end_date;
    public boolean living;
    public List<DetailImage> detail_images;

    /**
     * Nested bean so Gson can map each detail_images entry by its url field.
     */
    public static class DetailImage extends Jsonable {
        public String url;
    }
}
