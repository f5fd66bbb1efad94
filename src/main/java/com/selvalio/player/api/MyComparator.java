/*
 * Orders video definitions by height, tallest first, for sorting the definition list in
 * UVideoInfo. A null on either side counts as equal.
 */
package com.selvalio.player.api;

import java.util.Comparator;

/**
 * Definition Comparator
 */

class MyComparator implements Comparator<UVideoDefinition> {

    MyComparator() {
    }

    public int compare(UVideoDefinition obj1, UVideoDefinition obj2) {
        if (obj1 != null && obj2 != null) {
            if (obj1.height > obj2.height) {
                return -1;
            } else if (obj1.height < obj2.height) {
                return 1;
            }
        }
        return 0;
    }
}
