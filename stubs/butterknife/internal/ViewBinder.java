// Stand-in for Butter Knife's butterknife.internal.ViewBinder (8.2.x API), implemented by the
// *_ViewBinder classes in the sources.
package butterknife.internal;

import butterknife.Unbinder;

public interface ViewBinder<T> {
    Unbinder bind(Finder finder, T target, Object source);
}
