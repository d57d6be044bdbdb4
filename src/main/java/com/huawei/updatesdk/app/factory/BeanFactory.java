/*
 * Creates server response objects from a name by looking it up in a static table of registered
 * classes and instantiating the class through its no-argument constructor.
 */
package com.huawei.updatesdk.app.factory;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.framework.app.factory.bean.ServerResponse;
import com.huawei.updatesdk.service.appmgr.bean.AppInfoBean;
import com.huawei.updatesdk.service.appmgr.bean.AppInfoResponse;

import java.util.HashMap;
import java.util.Map;

public class BeanFactory {
    private static final Map<String, Class> classMap = new HashMap<>();

    static {
        // The keys are decoded string constants; a HashMap keeps only the later class for equal
        // keys.
        classMap.put(StringDecoder._se_v1("").intern(), AppInfoBean.class);
        classMap.put(StringDecoder._se_v1("").intern(), AppInfoResponse.class);
    }

    public static ServerResponse newBean(String name) throws IllegalAccessException, InstantiationException {
        Class clazz = classMap.get(name);
        if (clazz != null) {
            return (ServerResponse) clazz.newInstance();
        }
        // Unknown names fail with an InstantiationException whose message ends with the requested
        // name.
        throw new InstantiationException(StringDecoder._se_v1("").intern() + name);
    }
}
