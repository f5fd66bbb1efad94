// Stand-in for Butter Knife's butterknife.internal.ViewBinder under its ProGuard name butterknife.a.c.
// Binders override either bind(b_2, ...) or bind(b, ...); ButterKnife calls bind(b_2, ...), which
// by default hands on to bind(b, ...).
package butterknife.a;

import butterknife.Unbinder;

public interface c<T> {
    default Unbinder bind(b_2 finder, T target, Object source) {
        return bind((b) finder, target, source);
    }

    default Unbinder bind(b finder, T target, Object source) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides no bind method");
    }
}
