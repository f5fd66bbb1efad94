// Stand-in for Realm Java 2.x/3.x's io.realm.annotations.Ignore: the field is not stored
// (the in-memory store skips it when copying objects in).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
