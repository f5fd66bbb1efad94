package com.selnevo.support.accountmodule;

import io.realm.annotations.RealmModule;

/**
 * The Realm module of the account module's own models, as a library module.
 */
@RealmModule(library = true, allClasses = true)
public class AccountLibraryModule {
}
