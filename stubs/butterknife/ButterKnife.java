// Stand-in for Butter Knife's butterknife.ButterKnife (8.2.x API). bind looks up the class
// <TargetClass>_ViewBinder (nested classes: Outer$Inner_ViewBinder) for the target's class or its
// nearest superclass that has one, and calls it with a Finder.
package butterknife;

import android.app.Activity;
import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import java.util.HashMap;
import java.util.Map;

public final class ButterKnife {
    private static final Finder FINDER = new Finder();
    private static final Object NO_BINDER = new Object();
    private static final Map<Class<?>, Object> BINDERS = new HashMap<>();

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, (Object) target);
    }

    public static Unbinder bind(View target) {
        return bind(target, (Object) target);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, (Object) source);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Unbinder bind(Object target, Object source) {
        Object binder = binderFor(target.getClass());
        Unbinder unbinder = null;
        if (binder instanceof ViewBinder) {
            // An exception from the binder, such as Finder's IllegalStateException for a missing
            // view, escapes unwrapped here; Butter Knife 8.x wraps it in a RuntimeException
            // reading "Unable to bind views for" the target class.
            unbinder = ((ViewBinder) binder).bind(FINDER, target, source);
        }
        return unbinder != null ? unbinder : new Unbinder() {
        };
    }

    private static synchronized Object binderFor(Class<?> cls) {
        Object binder = BINDERS.get(cls);
        if (binder != null) {
            return binder;
        }
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("java.")) {
            return NO_BINDER;
        }
        try {
            Class<?> binderClass = Class.forName(name + "_ViewBinder", true, cls.getClassLoader());
            binder = binderClass.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            binder = binderFor(cls.getSuperclass());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create view binder for " + name, e);
        }
        BINDERS.put(cls, binder);
        return binder;
    }
}
