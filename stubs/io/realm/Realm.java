// Stand-in for Realm (its served builds need a bytecode transformer and native code): the default database, kept in memory for the process. Objects are stored per
// model class; writes (createObject, deleteFromRealm) must be inside begin/commitTransaction, which
// one thread at a time can hold. copyFromRealm makes plain (unmanaged) copies.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    private static final Map<Class<?>, List<RealmObject>> store = new HashMap<>();
    private static final ReentrantLock writeLock = new ReentrantLock();
    private static final Realm defaultInstance = new Realm();

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    public void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction");
        writeLock.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    /** Ends the write transaction. Writes take effect at once here, so none is undone. */
    public void cancelTransaction() {
        commitTransaction();
    }

    /** The default instance lives for the process, so closing it keeps the data. */
    public void close() {
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        E e;
        try {
            java.lang.reflect.Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            e = c.newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException(ex);
        }
        e.realm = this;
        synchronized (store) {
            List<RealmObject> list = store.get(clazz);
            if (list == null) store.put(clazz, list = new ArrayList<>());
            list.add(e);
        }
        return e;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(copy(e));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E e) {
        try {
            java.lang.reflect.Constructor<E> c = (java.lang.reflect.Constructor<E>) e.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            E out = c.newInstance();
            for (Class<?> k = e.getClass(); k != RealmObject.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    f.set(out, f.get(e));
                }
            }
            return out;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> objects(Class<E> clazz) {
        synchronized (store) {
            List<RealmObject> list = store.get(clazz);
            return list == null ? new ArrayList<E>() : new ArrayList<>((List<E>) (List<?>) list);
        }
    }

    void remove(RealmObject o) {
        synchronized (store) {
            List<RealmObject> list = store.get(o.getClass());
            if (list != null) list.remove(o);
        }
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
    }
}
