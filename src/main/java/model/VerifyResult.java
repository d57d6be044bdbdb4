package model;

/** One installed package that passed the package verification, with its version and how it matched. */
public final class VerifyResult {
    public final String packageName;
    public final int version;
    public final int matchMode;
    public final int vendorMatched;
    public final int nameMatched;
    public final int checkResult;

    public VerifyResult(String packageName, int version, int matchMode, int vendorMatched, int nameMatched, int checkResult) {
        this.packageName = packageName;
        this.version = version;
        this.matchMode = matchMode;
        this.vendorMatched = vendorMatched;
        this.nameMatched = nameMatched;
        this.checkResult = checkResult;
    }
}
