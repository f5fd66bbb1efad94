package com.selnevo.support.accountmodule.entity;

import java.util.List;

/**
 * Request body of the contacts check: the phone numbers to look up.
 */
public class AmazeContactList {
    private List<String> phones;

    public AmazeContactList(List<String> phones) {
        this.phones = phones;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }
}
