package com.selnevo.support.accountuimodule.util;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.selnevo.support.accountuimodule.model.Contact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ContactUtils {

    /**
     * Reads every phone number of the phone book with its contact's name. Spaces and dashes are
     * taken out of the numbers, so "138 0013-8000" becomes "13800138000". Without the contacts
     * permission, or with no contacts provider, the result is empty.
     */
    public static Collection<Contact> getPhoneContacts(Activity activity) {
        List<Contact> contacts = new ArrayList<>();
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor;
        try {
            cursor = activity.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        } catch (SecurityException e) {
            return contacts;
        }
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (number == null) {
                    continue;
                }
                number = number.replaceAll("[ -]", "");
                if (number.length() == 0) {
                    continue;
                }
                contacts.add(new Contact(cursor.getString(0), number));
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }
}
