// Stand-in for Realm Java 2.x/3.x's io.realm.RealmObjectSchema (addField, addIndex, addPrimaryKey,
// addRealmObjectField, addRealmListField). Records the description it is given.
package io.realm;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    final String className;
    /** field name -> Class for plain fields, or "object:"/"list:" + class name for links */
    final Map<String, Object> fields = new LinkedHashMap<>();
    final Set<String> indexed = new LinkedHashSet<>();
    String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    private void checkNew(String fieldName) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private void checkExists(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        checkNew(fieldName);
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        checkExists(fieldName);
        indexed.add(fieldName);
        return this;
    }

    /**
     * Realm throws IllegalStateException when a primary key is already defined. This stub replaces
     * the old one, and a repeated addIndex is likewise accepted here, where Realm throws.
     */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkExists(fieldName);
        primaryKey = fieldName;
        indexed.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        fields.put(fieldName, "object:" + objectSchema.className);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        fields.put(fieldName, "list:" + objectSchema.className);
        return this;
    }
}
