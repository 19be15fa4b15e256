/*
 * Builds a Realm configuration whose file name is the given name plus ".realm", at schema version
 * 1. When the schema needs a migration, Realm deletes the stored file and its data instead of
 * migrating it.
 */
package app.db.config;

import app.common.support.util.AppUtils;

import io.realm.RealmConfiguration;

public class RealmConfigFactory {

    public RealmConfiguration createConfig(String realmName) {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        String realmFileName = AppUtils.concat(realmName, ".realm");
        if (realmFileName == null || realmFileName.isEmpty()) {
            throw new IllegalArgumentException("A non-empty filename must be provided");
        } else {
            builder.name(realmFileName);
            builder.schemaVersion(1L);
            builder.deleteRealmIfMigrationNeeded();
        }
        return builder.build();
    }

}
