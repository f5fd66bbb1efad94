package com.selnevo.support.accountmodule;

import io.realm.annotations.RealmModule;

/**
 * No classes are listed, so the annotation's defaults decide which Realm models belong here.
 */
@RealmModule
public class AccountLibraryModule {
}
