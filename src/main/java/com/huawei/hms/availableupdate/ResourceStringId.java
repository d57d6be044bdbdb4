package com.huawei.hms.availableupdate;

/** A string resource of the update UI, looked up by its name. */
public abstract class ResourceStringId {
    protected final Object tag;

    public ResourceStringId(Object tag) {
        this.tag = tag;
    }

    public abstract int getStringId();
}
