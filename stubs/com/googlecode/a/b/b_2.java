// Stand-in for concurrent-trees' com.googlecode.concurrenttrees.radix.RadixTree under its ProGuard
// name com.googlecode.a.b.b_2; the ProGuard-named methods hand on to the real RadixTree methods.
package com.googlecode.a.b;

import com.googlecode.concurrenttrees.radix.RadixTree;

public interface b_2<V> extends RadixTree<V> {

    /** getValueForExactKey */
    default V a(String key) {
        return getValueForExactKey(key);
    }

    /** put */
    default V a(String key, V value) {
        return put(key, value);
    }

    /** getValuesForKeysStartingWith */
    default Iterable<V> b(String prefix) {
        return getValuesForKeysStartingWith(prefix);
    }
}
