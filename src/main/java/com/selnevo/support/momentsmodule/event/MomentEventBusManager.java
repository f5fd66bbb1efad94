/*
 * Lazily created, process-wide holder for an Otto Bus supplied from outside. getBus returns null
 * until initBus is called.
 */
package com.selnevo.support.momentsmodule.event;

import com.selnevo.support.accountuimodule.event.AccountEventBusManager;
import com.squareup.otto.Bus;

public class MomentEventBusManager {

    private Bus bus;

    private volatile static MomentEventBusManager instance = null;

    /**
     * Double-checked locking on the volatile field creates one instance, even when first calls
     * arrive concurrently.
     */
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

    public Bus getBus() {
        return bus;
    }

    public void initBus(Bus bus){
        this.bus = bus;
    }
}
