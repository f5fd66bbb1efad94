/*
 * Keeps an in-memory set of integer ids marked as favourites, shared through a lazily created
 * singleton; add and remove return whether the set actually changed.
 */
package com.selnevo.support.momentsmodule.util;

import java.util.HashSet;
import java.util.Set;

public class FavouriteStatusManager {

    private static volatile FavouriteStatusManager instance = null;
    private Set<Integer> currentFavouriteSet;

    public FavouriteStatusManager() {
        currentFavouriteSet = new HashSet<Integer>();
    }

    /**
     * Double-checked locking: the volatile field lets calls after the first skip the lock once the
     * instance exists.
     */
    public static FavouriteStatusManager getInstance() {
        if (instance ==null) {
            synchronized (FavouriteStatusManager.class) {
                if (instance == null) {
                    instance = new FavouriteStatusManager();
                }
            }
        }
        return instance;
    }

    public boolean containsFavourite(int id) {
        return currentFavouriteSet.contains(id);
    }

    public boolean addFavourite(int id) {
        return currentFavouriteSet.add(id);
    }

    public boolean removeFavourite(int id) {
        return currentFavouriteSet.remove(id);
    }
}
