// Stand-in for kotlin-reflect's binary version base: a list of version numbers and its compatibility rule.
package version;

public abstract class BaseVersion {
    protected final int major;
    protected final int minor;

    protected BaseVersion(int... numbers) {
        this.major = numbers.length > 0 ? numbers[0] : -1;
        this.minor = numbers.length > 1 ? numbers[1] : -1;
    }

    /** Same major version (and, below 1, the same minor); a minor no newer than ours. */
    protected boolean isCompatibleTo(BaseVersion ours) {
        if (major == 0) return ours.major == 0 && minor == ours.minor;
        return major == ours.major && minor <= ours.minor;
    }
}
