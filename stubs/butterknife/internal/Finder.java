// Stand-in for Butter Knife's butterknife.internal.Finder (8.2.x API). The lookups are in its
// ProGuard twin butterknife.a.b (see there); this real-named class is the one ButterKnife hands to
// the binders, being a subtype of both ProGuard spellings.
package butterknife.internal;

import butterknife.a.b_2;

public class Finder extends b_2 {
}
