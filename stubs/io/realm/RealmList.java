// Stand-in for Realm Java 2.x/3.x's io.realm.RealmList: a plain ArrayList.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
