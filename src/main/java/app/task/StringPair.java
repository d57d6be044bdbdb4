/*
 * Holds two strings with no setters. Identity for equals and hashCode comes from the first string
 * alone.
 */
package app.task;

import apkmanager.stringen.v1.StringDecoder;

public final class StringPair {

    private String first, second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }

    /**
     * Two pairs with the same first value, null included, are equal even when their second values
     * differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (this.getClass() != obj.getClass())
            return false;
        final StringPair other = (StringPair) obj;
        if (first == null) {
            if (other.first != null)
                return false;
        } else if (!first.equals(other.first))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is first's hashCode plus 31, or 31 when first is null. Example: first "a" gives 97
        // + 31 = 128.
        final int prime = 31;
        int result = first == null ? 0 : first.hashCode();
        return result + prime;
    }

    @Override
    public final String toString() {
        return StringDecoder._se_v1("").intern() + first +
                '\'' + StringDecoder._se_v1("").intern() + second +
                '\'' + '}';
    }

}
