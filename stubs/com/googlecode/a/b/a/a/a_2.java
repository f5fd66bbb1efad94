// Stand-in for concurrent-trees' DefaultCharArrayNodeFactory under its ProGuard name
// com.googlecode.a.b.a.a.a_2: the real factory.
package com.googlecode.a.b.a.a;

import com.googlecode.concurrenttrees.radix.node.concrete.DefaultCharArrayNodeFactory;

public class a_2 extends DefaultCharArrayNodeFactory {
}
