/*
 * Holds one phone-book name and number pair; ContactUtils builds it with the number already
 * stripped of spaces and dashes, and ContactsAdapter shows the name and sends the invite to the
 * number.
 */
package com.selnevo.support.accountuimodule.model;

/**
 * One number from the phone book with the name it is stored under.
 */
public class Contact {
    /**
     * Taken from the display-name column as it is, so it can be null.
     */
    private String contactsName;
    /**
     * Never empty when built by ContactUtils.getPhoneContacts, which skips null numbers and
     * numbers that strip to nothing.
     */
    private String contactsNumber;

    public Contact(String contactsName, String contactsNumber) {
        this.contactsName = contactsName;
        this.contactsNumber = contactsNumber;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsNumber() {
        return contactsNumber;
    }

    public void setContactsNumber(String contactsNumber) {
        this.contactsNumber = contactsNumber;
    }
}
