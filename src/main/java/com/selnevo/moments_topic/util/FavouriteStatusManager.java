/*
 * Keeps an in-memory set of moment ids marked as favourite and shares it through a lazily created
 * singleton. The set is a plain HashSet, so it lasts only as long as the process and compares ids
 * by Long equality.
 */
package com.selnevo.moments_topic.util;

import java.util.HashSet;
import java.util.Set;

public class FavouriteStatusManager {

    private static volatile FavouriteStatusManager instance = null;
    private Set<Long> currentFavouriteSet;

    public FavouriteStatusManager() {
        currentFavouriteSet = new HashSet<>();
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static FavouriteStatusManager getInstance() {
        if (instance == null) {
            synchronized (FavouriteStatusManager.class) {
                if (instance == null) {
                    instance = new FavouriteStatusManager();
                }
            }
        }
        return instance;
    }

    public boolean containsFavourite(Long momentId) {
        return currentFavouriteSet.contains(momentId);
    }

    public boolean addFavourite(Long momentId) {
        // Returns false if the id was already present. removeFavourite likewise returns false if
        // the id was absent.
        return currentFavouriteSet.add(momentId);
    }

    public boolean removeFavourite(Long momentId) {
        return currentFavouriteSet.remove(momentId);
    }
}
