/*
 * Supplies a string resource id by resolving a decoded resource name through ResourceLoaderUtil
 * instead of any value passed to the base class.
 */
package com.huawei.hms.availableupdate;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.hms.utils.ResourceLoaderUtil;

public class UpdateCancelStringId extends ResourceStringId {
    public UpdateCancelStringId() {
        super(null);
    }

    @Override
    public int getStringId() {
        return ResourceLoaderUtil.getStringId(StringDecoder._se_v1("").intern());
    }
}
