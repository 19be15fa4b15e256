/*
 * A Realm object whose three ItemWithPdfLinkAccess getters each return null. It declares no
 * fields, so no stored value is ever returned, whatever the object was built from.
 */
package app.model;

import app.realm.model.ItemWithPdfLinkAccess;
import app.realm.model.internal.ObjectProxy;
import io.realm.RealmObject;

public class StubRecord extends RealmObject
        implements ItemWithPdfLinkAccess {

    /**
     * The unconditional cast throws ClassCastException unless this object is an ObjectProxy.
     */
    public StubRecord() {
        ((ObjectProxy) this).injectObjectContext();
    }

    @Override
    public String getItemName() {
        return null;
    }

    @Override
    public String getPdfLink() {
        return null;
    }

    @Override
    public String getMyDbRef() {
        return null;
    }

}
