// Stand-in for Realm (its served builds need a bytecode transformer and native code): the base of stored model classes. An object made by Realm.createObject is
// managed (in the store) until deleteFromRealm, which like every write needs a transaction.
package io.realm;

public abstract class RealmObject {
    transient Realm realm;

    public void deleteFromRealm() {
        if (realm == null) throw new IllegalStateException("This object is not managed by Realm");
        realm.checkInTransaction();
        realm.remove(this);
        realm = null;
    }
}
