// Stand-in for kotlin-stdlib's platform implementations (the base that SuppressingThrowable overrides).
package platform;

public abstract class ThrowableBase {
    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
