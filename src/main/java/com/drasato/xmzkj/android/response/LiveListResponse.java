/*
 * Paged reply of LiveInfo entries: data holds a Paginator, with current page, page size, total
 * count and total pages, plus the list. Each level starts non-null, so an unfilled object reads as
 * an empty page.
 */
package com.drasato.xmzkj.android.response;

import com.drasato.xmzkj.android.beans.Jsonable;
import com.drasato.xmzkj.android.beans.LiveInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveListResponse extends Jsonable {
    public Data data = new Data();

    public static class Paginator extends Jsonable {
        public int current_page;
        public int page_size;
        public int total_count;
        public int total_pages;
    }

    public static class Data extends Jsonable {
        public Paginator paginator = new Paginator();
        public List<LiveInfo> list = new ArrayList<>();
    }
}
