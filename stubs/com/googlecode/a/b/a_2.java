// Stand-in for concurrent-trees' com.googlecode.concurrenttrees.radix.ConcurrentRadixTree under its
// ProGuard name com.googlecode.a.b.a_2: the real tree.
package com.googlecode.a.b;

import com.googlecode.concurrenttrees.radix.ConcurrentRadixTree;
import com.googlecode.concurrenttrees.radix.node.NodeFactory;

public class a_2<V> extends ConcurrentRadixTree<V> implements b_2<V> {
    public a_2(NodeFactory nodeFactory) {
        super(nodeFactory);
    }
}
