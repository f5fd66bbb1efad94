package com.selnevo.amaze.module.login.event;

/**
 * Carries no fields; sign-up succeeded.
 */
public class SignUpDoneEvent {
}
