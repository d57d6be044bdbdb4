package app.display;

import apkmanager.stringen.v1.StringDecoder;

public final class RomInfo {

    private String romName;
    private String romVersion;
    private String model;
    private int sdkInt;
    private String release;

    public final String getModel() {
        return model;
    }

    public final String getRomName() {
        return romName;
    }

    public final int getSdkInt() {
        return sdkInt;
    }

    public final String getRelease() {
        return release;
    }

    public final String getRomVersion() {
        return romVersion;
    }

    public final void setSdkInt(int sdkInt) {
        this.sdkInt = sdkInt;
    }

    public final void setRelease(String release) {
        this.release = release;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setRomName(String romName) {
        this.romName = romName;
    }

    public final void setRomVersion(String romVersion) {
        this.romVersion = romVersion;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("").intern() + this.romName + StringDecoder.decode("").intern() + this.romVersion + StringDecoder.decode("").intern() + this.model + StringDecoder.decode("").intern() + this.sdkInt + StringDecoder.decode("").intern() + this.release + StringDecoder.decode("").intern();
    }
}
