package com.selnevo.amaze.module.user.event;

/**
 * Login for userdetail page
 */

public class UserDetailLoginEvent {
}
