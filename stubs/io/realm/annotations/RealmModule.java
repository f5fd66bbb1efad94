// Stand-in for Realm Java 2.x/3.x's io.realm.annotations.RealmModule (marks a module class passed
// to RealmConfiguration.Builder modules; the in-memory store accepts every model class).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    boolean library() default false;

    boolean allClasses() default false;
}
