/*
 * Check-in reply whose UserData checkin saves to account preferences before returning.
 */
package com.drasato.xmzkj.android.response;

import com.drasato.xmzkj.android.beans.Jsonable;
import com.drasato.xmzkj.android.beans.UserData;

public class CheckInResponse extends Jsonable {

    public int err;
    public String msg;
    public UserData data;
}
