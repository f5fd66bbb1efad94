// Stand-in for Butter Knife's butterknife.internal.Finder (8.2.x API): the lookups the binders call.
// The source to search is an Activity, a View or a Dialog; a missing required view or a view of the
// wrong type fails with IllegalStateException.
package butterknife.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class Finder {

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
            // If the lookup fails, this stub falls back to the bare id number so the missing-view
            // or wrong-type error is still thrown; Butter Knife's Finder lets the lookup's
            // exception escape instead.
            return context.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
