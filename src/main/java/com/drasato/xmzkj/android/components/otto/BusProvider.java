/*
 * Holds one Otto Bus built with ThreadEnforcer.ANY, so posts and registrations may come from any
 * thread, shared through the static INSTANCE.
 */
package com.drasato.xmzkj.android.components.otto;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Otto的总线
 *
 */
public class BusProvider {

    /**
     * Any other BusProvider that gets created holds its own separate Bus.
     */
    public static BusProvider INSTANCE = new BusProvider();

    private Bus mAnyBus;

    public BusProvider() {
        mAnyBus = new Bus(ThreadEnforcer.ANY);//新建一个可接受任何线程发送消息的Bus
    }

    public Bus getAnyBus() {
        return mAnyBus;
    }

}
