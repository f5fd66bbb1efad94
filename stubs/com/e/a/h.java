// Stand-in for Otto's @com.squareup.otto.Subscribe under a second ProGuard name, com.e.a.h.
package com.e.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface h {
}
