/*
 * Process-wide holder for one Otto Bus. The bus stays null until initBus runs, so callers must
 * handle a null bus.
 */
package com.selnevo.support.accountuimodule.event;

import com.squareup.otto.Bus;

public class AccountEventBusManager {
    /**
     * Volatile plus double-checked locking in getInstance means only one instance is created, even
     * if several threads call it at once.
     */
    private static volatile AccountEventBusManager instance;
    private Bus bus;

    public static AccountEventBusManager getInstance() {
        if (instance == null) {
            synchronized (AccountEventBusManager.class) {
                if (instance == null) {
                    instance = new AccountEventBusManager();
                }
            }
        }
        return instance;
    }

    public Bus getBus() {
        return bus;
    }

    /**
     * Replaces any earlier bus; objects registered on the old bus stay on it.
     */
    public void initBus(Bus bus) {
        this.bus = bus;
    }
}
