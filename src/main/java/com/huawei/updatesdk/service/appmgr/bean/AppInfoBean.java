package com.huawei.updatesdk.service.appmgr.bean;

import com.huawei.updatesdk.framework.app.factory.bean.ServerResponse;

/** A reply about an app with no fields of its own. */
public class AppInfoBean extends ServerResponse {
}
