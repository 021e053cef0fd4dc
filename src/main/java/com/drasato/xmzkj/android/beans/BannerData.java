/*
 * One banner entry read from JSON: an image address and a title.
 */
package com.drasato.xmzkj.android.beans;

public class BannerData extends Jsonable {

    public String image_url;
    public String title;
}
