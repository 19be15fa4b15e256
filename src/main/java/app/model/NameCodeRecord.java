package app.model;

import app.realm.model.internal.ObjectProxy;
import io.realm.RealmObject;

/**
 * getName and getCode return subjectName and code. Each field also has a setter.
 */
public class NameCodeRecord extends RealmObject {

    public String subjectName;
    public String code;

    public NameCodeRecord() {
        // Only an ObjectProxy injects its object context; otherwise the fields start null.
        if (this instanceof ObjectProxy) {
            ((ObjectProxy) this).injectObjectContext();
        }
    }

    public String getName() {
        return this.subjectName;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setName(final String name) {
        this.subjectName = name;
    }
}
