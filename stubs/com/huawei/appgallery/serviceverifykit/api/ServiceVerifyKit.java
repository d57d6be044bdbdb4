// Stand-in for Huawei's ServiceVerifyKit (not on Maven Central): its Builder (obfuscated method names as
// called) collects the component to look for and the trusted packages with their signature digests, and b()
// runs app.verify.PackageVerifier and names the best package that passed.
package com.huawei.appgallery.serviceverifykit.api;

import android.content.Context;
import android.content.Intent;

import app.verify.PackageVerifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.VerifyResult;

public final class ServiceVerifyKit {
    private ServiceVerifyKit() {
    }

    public static final class Builder {
        public enum ComponentType {
            ACTIVITY, SERVICE, BROADCAST
        }

        private Context context;
        private Intent intent;
        private ComponentType componentType;
        private final List<String> allowedNames = new ArrayList<>();
        private final Map<String, List<String>> signatures = new HashMap<>();

        /** The context whose package manager is asked. */
        public Builder c(Context context) {
            this.context = context;
            return this;
        }

        /** The intent the trusted package must answer, and as which kind of component. */
        public Builder e(Intent intent, ComponentType componentType) {
            this.intent = intent;
            this.componentType = componentType;
            return this;
        }

        /** Package names that rank first among those that pass. */
        public Builder d(List<String> names) {
            allowedNames.addAll(names);
            return this;
        }

        /** A trusted package and one digest of its signing certificate. */
        public Builder a(String packageName, String signature) {
            List<String> list = signatures.get(packageName);
            if (list == null) {
                list = new ArrayList<>();
                signatures.put(packageName, list);
            }
            list.add(signature);
            return this;
        }

        /** The package that passed, preferring a named one, then the vendor's, then the highest version; or null. */
        public String b() {
            Map<String, String[]> allowed = new HashMap<>();
            Map<String, Integer> priorities = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : signatures.entrySet()) {
                allowed.put(entry.getKey(), entry.getValue().toArray(new String[0]));
                priorities.put(entry.getKey(), 0);
            }
            PackageVerifier verifier = new PackageVerifier(context);
            verifier.configure(intent == null ? null : intent.getAction(), null, null, null, null, allowed, priorities, 0,
                    allowedNames, Collections.emptyList(), 0, null, null, intent, componentType);
            List<VerifyResult> results = verifier.verify();
            VerifyResult best = null;
            if (results != null) {
                for (VerifyResult result : results) {
                    if (best == null || rank(result) > rank(best)) {
                        best = result;
                    }
                }
            }
            return best == null ? null : best.packageName;
        }

        private static long rank(VerifyResult result) {
            return ((long) result.nameMatched << 40) + ((long) (result.vendorMatched + 1) << 34) + result.version;
        }
    }
}
