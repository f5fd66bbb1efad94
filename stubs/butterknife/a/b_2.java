// Stand-in for Butter Knife's butterknife.internal.Finder under its second ProGuard spelling
// butterknife.a.b_2 (lookups inherited from butterknife.a.b).
package butterknife.a;

public class b_2 extends b {
}
