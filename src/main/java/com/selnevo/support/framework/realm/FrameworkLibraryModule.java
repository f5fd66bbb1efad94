package com.selnevo.support.framework.realm;

import io.realm.annotations.RealmModule;

/**
 * The Realm module of the framework's own models (AppCommon, RemoteSetting).
 */
@RealmModule(library = true, allClasses = true)
public class FrameworkLibraryModule {
}
