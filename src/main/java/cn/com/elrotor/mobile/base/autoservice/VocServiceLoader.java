package cn.com.elrotor.mobile.base.autoservice;

import java.util.Iterator;
import java.util.ServiceLoader;

/** The first implementation of a service registered with @AutoService, or null when there is none. */
public class VocServiceLoader {
    public static <S> S load(Class<S> service) {
        Iterator<S> it = ServiceLoader.load(service, service.getClassLoader()).iterator();
        return it.hasNext() ? it.next() : null;
    }
}
