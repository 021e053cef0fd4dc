package com.drasato.xmzkj.android.beans;

import java.util.ArrayList;

/**
 * A package of documents; exchanged tells whether this user already got it, coin is its price.
 */
public class DocInfo extends Jsonable {

    public int id;
    public String name;
    public String category;
    public int coin;
    public boolean exchanged;
    public ArrayList<PreviewImage> preview_images;
}
