// Stand-in for Otto's com.squareup.otto.Bus under its ProGuard name com.g.a.b_2: a(register),
// b(unregister), c(post), and post(Object) by its real name.
// A posted event goes, synchronously on the posting thread, to every method of every registered
// object that is annotated with a subscribe annotation and takes one parameter whose type is
// assignable from the event's class. The code marks its subscribers with several copies of Otto's
// @Subscribe (com.g.a.h, com.e.a.h, com.event.bus.Subscribe, com.squareup.otto.Subscribe) for the
// same app-wide bus, so every copy is honoured. As in Otto, only methods declared by the registered
// object's own class are subscribers.
package com.g.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b_2 {
    @SuppressWarnings("unchecked")
    private static final Class<? extends Annotation>[] SUBSCRIBE = new Class[]{
            h.class, com.e.a.h.class, com.event.bus.Subscribe.class, com.squareup.otto.Subscribe.class};

    private static final class Registration {
        final Object subscriber;
        final List<Method> methods;

        Registration(Object subscriber, List<Method> methods) {
            this.subscriber = subscriber;
            this.methods = methods;
        }
    }

    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    /** register */
    public void a(Object subscriber) {
        if (subscriber == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        synchronized (registrations) {
            if (find(subscriber) == null) {
                registrations.add(new Registration(subscriber, subscriberMethods(subscriber.getClass())));
            }
        }
    }

    /** unregister */
    public void b(Object subscriber) {
        synchronized (registrations) {
            Registration registration = find(subscriber);
            if (registration != null) {
                registrations.remove(registration);
            }
        }
    }

    /** post */
    public void c(Object event) {
        if (event == null) {
            throw new NullPointerException("Event to post must not be null.");
        }
        Class<?> eventClass = event.getClass();
        for (Registration registration : registrations) {
            for (Method method : registration.methods) {
                if (method.getParameterTypes()[0].isAssignableFrom(eventClass) && registrations.contains(registration)) {
                    deliver(registration.subscriber, method, event);
                }
            }
        }
    }

    public void post(Object event) {
        c(event);
    }

    private Registration find(Object subscriber) {
        for (Registration registration : registrations) {
            if (registration.subscriber == subscriber) {
                return registration;
            }
        }
        return null;
    }

    private static List<Method> subscriberMethods(Class<?> cls) {
        List<Method> methods = new ArrayList<>();
        for (Method method : cls.getDeclaredMethods()) {
            if (method.isBridge() || method.getParameterTypes().length != 1) {
                continue;
            }
            for (Class<? extends Annotation> annotation : SUBSCRIBE) {
                if (method.isAnnotationPresent(annotation)) {
                    method.setAccessible(true);
                    methods.add(method);
                    break;
                }
            }
        }
        return methods;
    }

    private static void deliver(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Could not dispatch event " + event.getClass().getName() + " to " + method, cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
