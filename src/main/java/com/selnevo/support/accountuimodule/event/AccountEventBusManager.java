package com.selnevo.support.accountuimodule.event;

import com.g.a.b_2;

public class AccountEventBusManager {
    private static volatile AccountEventBusManager instance;
    private b_2 bus;

    public static AccountEventBusManager getInstance() {
        // Double-checked locking. The volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (AccountEventBusManager.class) {
                if (instance == null) {
                    instance = new AccountEventBusManager();
                }
            }
        }
        return instance;
    }

    public b_2 getBus() {
        // This is null until initBus has been called.
        return bus;
    }

    public void initBus(b_2 bus) {
        this.bus = bus;
    }
}
