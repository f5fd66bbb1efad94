// Stand-in for Butter Knife's DebouncingOnClickListener under its ProGuard name butterknife.a.a_2.
package butterknife.a;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {
}
