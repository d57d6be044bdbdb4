/*
 * Holds four strings as an immutable value that can only be made through the nested Builder,
 * because the constructor is private. Each Builder setter rejects null and returns the builder, so
 * calls can be chained. build then checks that all four values were set before it creates the
 * instance, which means every field of a built StringQuad is non-null. Equality, hashing and
 * toString all use the four values in the same fixed order.
 */
package camera.config;

import apkmanager.stringen.v1.StringDecoder;

final class StringQuad extends StringQuadBase {
    private final String first;
    private final String second;
    private final String third;
    private final String fourth;

    /**
     * Private, so the only way to get an instance is Builder.build, and that method has already
     * checked that no argument is null.
     */
    private StringQuad(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public String getFourth() {
        return fourth;
    }

    @Override
    public String getSecond() {
        return second;
    }

    @Override
    public String getThird() {
        return third;
    }

    @Override
    public String getFirst() {
        return first;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other object is matched against the base type through its getters. Calling equals
        // directly on this object's fields cannot throw, because the builder guarantees they are
        // non-null.
        if (o instanceof StringQuadBase) {
            StringQuadBase that = (StringQuadBase) o;
            return this.first.equals(that.getFirst()) && this.second.equals(that.getSecond()) && this.third.equals(that.getThird()) && this.fourth.equals(that.getFourth());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash uses the same multiply-by-1000003-then-XOR step for each field in the order
        // first to fourth. Swapping two values, say first "a" and second "b", usually gives a
        // different hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.first.hashCode();
        h$ *= 1000003;
        h$ ^= this.second.hashCode();
        h$ *= 1000003;
        h$ ^= this.third.hashCode();
        h$ *= 1000003;
        h$ ^= this.fourth.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return StringDecoder._se_v1("")
                .intern() + this.first + StringDecoder._se_v1("")
                .intern() + this.second + StringDecoder._se_v1("")
                .intern() + this.third + StringDecoder._se_v1("")
                .intern() + this.fourth + StringDecoder._se_v1("").intern();
    }

    /**
     * The builder's fields stay null until a setter is called. That null state is exactly what
     * build checks to find values that were never set.
     */
    static final class Builder extends StringQuadBase.QuadBuilderBase {
        private String first;
        private String second;
        private String third;
        private String fourth;

        @Override
        public QuadBuilderBase setFirst(String first) {
            // A null argument throws at once instead of being stored. Because of this, a field
            // that is still null in build always means its setter was never called.
            if (first == null) {
                throw new NullPointerException(StringDecoder._se_v1("")
                        .intern());
            }
            this.first = first;
            return this;
        }

        @Override
        public QuadBuilderBase setSecond(String second) {
            if (second == null) {
                throw new NullPointerException(StringDecoder._se_v1("")
                        .intern());
            }
            this.second = second;
            return this;
        }

        @Override
        public QuadBuilderBase setThird(String third) {
            if (third == null) {
                throw new NullPointerException(StringDecoder._se_v1("")
                        .intern());
            }
            this.third = third;
            return this;
        }

        @Override
        public QuadBuilderBase setFourth(String fourth) {
            if (fourth == null) {
                throw new NullPointerException(StringDecoder._se_v1("")
                        .intern());
            }
            this.fourth = fourth;
            return this;
        }

        @Override
        public StringQuadBase build() {
            // Starts empty. Each unset field appends its own decoded fragment, so one exception
            // can report every missing value at once rather than only the first one.
            String missing = "";
            if (this.first == null) {
                missing = missing + StringDecoder._se_v1("").intern();
            }
            if (this.second == null) {
                missing = missing + StringDecoder._se_v1("").intern();
            }
            if (this.third == null) {
                missing = missing + StringDecoder._se_v1("")
                        .intern();
            }
            if (this.fourth == null) {
                missing = missing + StringDecoder._se_v1("")
                        .intern();
            }
            // An exception is thrown only when at least one fragment was appended. If all four
            // setters were called, this check passes and a new instance is returned.
            if (!missing.isEmpty()) {
                throw new IllegalStateException(StringDecoder._se_v1("")
                        .intern() + missing);
            }
            return new StringQuad(
                    this.first, this.second, this.third, this.fourth);
        }
    }

}
