package app.model;

import app.realm.model.ItemSingleAccess;
import app.realm.model.internal.ObjectProxy;
import io.realm.RealmObject;

/**
 * Both accessors always return null.
 */
public class EmptyTitleRecord extends RealmObject
        implements ItemSingleAccess
{
    /**
     * The cast is unconditional, so construction throws ClassCastException unless this object is
     * an ObjectProxy.
     */
    public EmptyTitleRecord() {
        ((ObjectProxy) this).injectObjectContext();
    }

    @Override
    public String getItemName() {
        return null;
    }

    @Override
    public String getMyDbRef() {
        return null;
    }
}
