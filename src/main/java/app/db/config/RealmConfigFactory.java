package app.db.config;

import app.common.support.util.AppUtils;

import app.realm.model.a_2;
import app.realm.model.s;

public class RealmConfigFactory {

    /**
     * The file name is realmName plus ".realm", so "notes" gives "notes.realm".
     */
    public s createConfig(String realmName) {
        s.a_2 builder = new s.a_2(a_2.j_2);
        String realmFileName = AppUtils.concat(realmName, ".realm");
        if (realmFileName == null || realmFileName.isEmpty()) {
            throw new IllegalArgumentException("A non-empty filename must be provided");
        } else {
            builder.b = realmFileName;
            builder.c_4 = 1L;
            builder.d_5 = true;
        }
        return builder.a();
    }

}
