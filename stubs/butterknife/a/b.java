// Stand-in for Butter Knife's butterknife.internal.Finder (8.2.x API) under its ProGuard name
// butterknife.a.b, which holds the lookups: both the real method names and the ProGuard names (a/b)
// the binders call. The code passes the real-named Finder where a b_2 is expected and a b_2 where
// a b is expected, so the three names are one chain: Finder extends b_2 extends b.
// The source to search is an Activity, a View or a Dialog; a missing required view or a view of the
// wrong type fails with IllegalStateException.
package butterknife.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class b {

    public View findOptionalView(Object source, int id) {
        if (source instanceof View) {
            return ((View) source).findViewById(id);
        }
        if (source instanceof Activity) {
            return ((Activity) source).findViewById(id);
        }
        if (source instanceof Dialog) {
            return ((Dialog) source).findViewById(id);
        }
        throw new IllegalArgumentException("Cannot look up views in " + source);
    }

    public View findRequiredView(Object source, int id, String who) {
        View view = findOptionalView(source, id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + idName(contextOf(source), id)
                    + "' with ID " + id + " for " + who + " was not found in " + source.getClass().getName()
                    + ". If this view is optional add '@Nullable' (fields) or '@Optional' (methods) annotation.");
        }
        return view;
    }

    public <T> T findRequiredViewAsType(Object source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public <T> T findOptionalViewAsType(Object source, int id, String who, Class<T> cls) {
        View view = findOptionalView(source, id);
        return view == null ? null : castView(view, id, who, cls);
    }

    public <T> T castView(View view, int id, String who, Class<T> cls) {
        if (view != null && !cls.isInstance(view)) {
            throw new IllegalStateException("View '" + idName(view.getContext(), id) + "' with ID " + id
                    + " for " + who + " was of the wrong type: expected " + cls.getName() + ", found "
                    + view.getClass().getName() + ".");
        }
        return cls.cast(view);
    }

    /** Hands a listener argument on to the target method; a wrong type fails at the caller's cast. */
    @SuppressWarnings("unchecked")
    public <T> T castParam(Object value, String from, int fromPos, String to, int toPos) {
        return (T) value;
    }

    // ProGuard names of the same lookups.

    /** findRequiredViewAsType */
    public <T> T b(Object source, int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }

    /** findRequiredView */
    public View a(Object source, int id, String who) {
        return findRequiredView(source, id, who);
    }

    /** castView */
    public <T> T a(View view, int id, String who, Class<T> cls) {
        return castView(view, id, who, cls);
    }

    /** findOptionalViewAsType */
    public <T> T a(Object source, int id, String who, Class<T> cls) {
        return findOptionalViewAsType(source, id, who, cls);
    }

    /** findOptionalView */
    public View a(Object source, int id) {
        return findOptionalView(source, id);
    }

    /** castParam */
    public <T> T a(Object value, String from, int fromPos, String to, int toPos) {
        return castParam(value, from, fromPos, to, toPos);
    }

    private static Context contextOf(Object source) {
        if (source instanceof View) {
            return ((View) source).getContext();
        }
        if (source instanceof Activity) {
            return (Activity) source;
        }
        if (source instanceof Dialog) {
            return ((Dialog) source).getContext();
        }
        return null;
    }

    private static String idName(Context context, int id) {
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
