/*
 * Declares four string values and a builder that sets them one by one. builder() returns a
 * StringQuad.Builder, whose build gives the finished value.
 */
package camera.config;

/** Four strings that compare as one value. */
public abstract class StringQuadBase {
    public static QuadBuilderBase builder() {
        return new StringQuad.Builder();
    }

    public abstract String getFirst();

    public abstract String getSecond();

    public abstract String getThird();

    public abstract String getFourth();

    /**
     * Each setter returns the builder, so calls can chain up to build.
     */
    public abstract static class QuadBuilderBase {
        public abstract QuadBuilderBase setFirst(String first);

        public abstract QuadBuilderBase setSecond(String second);

        public abstract QuadBuilderBase setThird(String third);

        public abstract QuadBuilderBase setFourth(String fourth);

        public abstract StringQuadBase build();
    }
}
