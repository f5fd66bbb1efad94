/*
 * Has no fields or methods, so an instance carries no data beyond its own type.
 */
package com.selnevo.amaze.module.me.event;

public class RefreshDataEvent {
}
