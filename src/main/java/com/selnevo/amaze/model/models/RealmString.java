/*
 * Realm object wrapping one string value; CardInfo keeps its tags as a RealmList of these.
 */
package com.selnevo.amaze.model.models;

import io.realm.RealmObject;

public class RealmString extends RealmObject {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
