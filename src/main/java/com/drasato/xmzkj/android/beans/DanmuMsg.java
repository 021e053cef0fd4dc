package com.drasato.xmzkj.android.beans;

/**
 * One chat message of a live class, sent and received as JSON text on the danmu socket.
 */
public class DanmuMsg extends Jsonable {

    public String msg_type;
    public String msg;
    public long ts;
    public String user_id;
    public String user_name;
}
