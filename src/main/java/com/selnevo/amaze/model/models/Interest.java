package com.selnevo.amaze.model.models;

/**
 * One interest of the user's list (me/get_interest_list, me/change_interest). No field of it is
 * read by the app.
 */
public class Interest {
}
