/*
 * Response holding one document address, filled from JSON.
 */
package com.drasato.xmzkj.android.beans;

public class DocDetail extends Jsonable {

    public String url;
}
