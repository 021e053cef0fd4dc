/*
 * Otto event that carries a single text message, set at construction.
 */
package com.drasato.xmzkj.android.components.otto.event;

public class DanmuMsgEvent {
    public String msg;

    public DanmuMsgEvent(String txt) {
        msg = txt;
    }
}
