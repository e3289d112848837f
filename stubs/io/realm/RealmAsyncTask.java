// Stand-in for Realm (its served builds need a bytecode transformer and native code): a running asynchronous transaction.
package io.realm;

public interface RealmAsyncTask {
}
