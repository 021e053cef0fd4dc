/*
 * One preview picture of a document package, holding only its address.
 */
package com.drasato.xmzkj.android.beans;

public class PreviewImage extends Jsonable {

    public String url;
}
