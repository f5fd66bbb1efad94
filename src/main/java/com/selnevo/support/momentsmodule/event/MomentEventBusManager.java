package com.selnevo.support.momentsmodule.event;

import com.e.a.b;
import com.selnevo.support.accountuimodule.event.AccountEventBusManager;

public class MomentEventBusManager {

    private b bus;

    /**
     * Volatile, so the unlocked first check in getInstance never sees a half-built instance.
     */
    private volatile static MomentEventBusManager instance = null;

    public static MomentEventBusManager getInstance() {
        if (instance == null) {
            synchronized (AccountEventBusManager.class) {
                if (instance == null) {
                    instance = new MomentEventBusManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until initBus has been called.
     */
    public b getBus() {
        return bus;
    }

    public void initBus(b bus){
        this.bus = bus;
    }
}
