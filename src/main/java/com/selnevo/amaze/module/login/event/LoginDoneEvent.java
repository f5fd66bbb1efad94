package com.selnevo.amaze.module.login.event;

/**
 * Carries no fields; login succeeded.
 */
public class LoginDoneEvent {
}
