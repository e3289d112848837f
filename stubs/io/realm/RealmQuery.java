// Stand-in for Realm (its served builds need a bytecode transformer and native code): a query over one model class, filtered by field values.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps field-equality conditions and scans the realm's objects of the class reflectively; findAll
 * returns a fixed snapshot list, unlike Realm, whose RealmResults update live.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new Object[]{field(clazz, fieldName), value});
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> out = new ArrayList<>();
        for (E e : realm.objects(clazz)) if (matches(e)) out.add(e);
        return new RealmResults<>(out);
    }

    public E findFirst() {
        for (E e : realm.objects(clazz)) if (matches(e)) return e;
        return null;
    }

    private boolean matches(E e) {
        try {
            for (Object[] c : conditions) {
                Object v = ((Field) c[0]).get(e);
                if (v == null ? c[1] != null : !v.equals(c[1])) return false;
            }
            return true;
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }
}
