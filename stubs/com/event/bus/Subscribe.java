// Stand-in for the subscribe annotation of the event bus named com.event.bus.EventBus (an Otto-style
// bus, see EventBus).
package com.event.bus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
