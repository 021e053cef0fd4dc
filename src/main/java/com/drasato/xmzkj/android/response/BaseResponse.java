/*
 * Minimal reply of err and msg; sendCode treats an err of 0 as success.
 */
package com.drasato.xmzkj.android.response;

import com.drasato.xmzkj.android.beans.Jsonable;

public class BaseResponse extends Jsonable {

    public int err;
    public String msg;
}
