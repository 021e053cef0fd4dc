package com.drasato.xmzkj.android.beans;

import java.util.ArrayList;

/**
 * A package the user got; create_date is in seconds.
 */
public class MyDoc extends Jsonable {

    public int package_id;
    public String package_name;
    public String category;
    public long create_date;
    public ArrayList<PreviewImage> preview_images;
}
