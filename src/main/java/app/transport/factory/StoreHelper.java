/*
 * Static accessors the factories in this package use for the package name, schema version, default
 * store settings and database name; each returns its source value directly, with no caching or
 * checks.
 */
package app.transport.factory;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

/**
 * Static accessors used by the factories of this package.
 */
public abstract class StoreHelper {
    static String packageNameOf(Context c) {
        return c.getPackageName();
    }

    static int getSchemaVersion() {
        return StoreConstants.SCHEMA_VERSION;
    }

    static StoreSettings getDefaultConfig() {
        return StoreSettings.DEFAULT;
    }

    static String getDbName() {
        return StringDecoder.decode("").intern();
    }
}
