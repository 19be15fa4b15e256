// Stand-in for Realm Java's io.realm.internal.NativeContext (recovered code names it NativeResourceContext); there are no native resources here.
package app.realm.model.internal;

public class NativeResourceContext {
}
