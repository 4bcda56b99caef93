/*
 * Events are always delivered on the main thread: posting from the main thread calls subscribers
 * before post returns, and posting from any other thread queues the call there. register scans an
 * object's class chain once and stores its subscriber methods under that object. deliver works on
 * a copy of that map, so handlers may register or unregister objects while an event is being
 * delivered.
 */
package cn.com.elrotor.mobile.base.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Event bus: each posted event goes, on the main thread, to the @Subscribe methods of the registered
 * objects whose parameter type accepts it. An object registered twice is called once.
 */
public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    /**
     * Keyed by identity, so two objects that are equal still count as separate subscribers.
     */
    private final Map<Object, List<Method>> subscribers = new IdentityHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) return;
        List<Method> methods = new ArrayList<>();
        // Walks the superclasses too, and includes private methods; an annotated method without
        // exactly one parameter is ignored.
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unRegister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) deliver(event);
        else main.post(() -> deliver(event));
    }

    private void deliver(Object event) {
        Map<Object, List<Method>> targets;
        synchronized (this) {
            // The copy is taken under the lock, so an object unregistered during this pass still
            // receives the current event.
            targets = new IdentityHashMap<>(subscribers);
        }
        for (Map.Entry<Object, List<Method>> entry : targets.entrySet()) {
            for (Method m : entry.getValue()) {
                if (!m.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    m.invoke(entry.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    // The handler's own exception is rethrown unchecked, and it stops delivery to
                    // the remaining methods.
                    throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                }
            }
        }
    }
}
