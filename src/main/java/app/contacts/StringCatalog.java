/*
 * Builds a list of 27 strings, each produced by StringDecoder._se_v1 and interned, and serves it
 * through one shared instance created by a nested holder class.
 */
package app.contacts;

import apkmanager.stringen.v1.StringDecoder;

import java.util.ArrayList;

public class StringCatalog {

    private StringCatalog() {
    }

    /**
     * The JVM initializes this holder only when getInstance first reads it, so the single instance
     * is created lazily, once, without explicit locking.
     */
    private static abstract class InstanceHolder {
        private final static StringCatalog instance = new StringCatalog();

        static StringCatalog getInstance() {
            return instance;
        }
    }

    public static StringCatalog getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each call allocates a new list and repeats every decode, so callers may modify the returned
     * list without affecting later calls; the raw ArrayList return type leaves element types
     * unchecked for callers.
     */
    public ArrayList getStrings() {
        ArrayList strings = new ArrayList<String>();
        // intern returns the pooled canonical copy, so equal results across calls share one String
        // object.
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        strings.add(StringDecoder._se_v1("").intern());
        return strings;
    }

}
