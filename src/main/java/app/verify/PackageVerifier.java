/*
 * Finds installed components that answer a configured intent or action, and keeps the packages
 * whose signing certificate passes one of two checks, returning one VerifyResult for each.
 * configure must run before verify. verify queries the PackageManager, resolves a vendor string,
 * then hands each match to collectResults and buildResult. A package passes either by signature
 * and certificate-chain values in its manifest metadata, checked against a root certificate,
 * issuer and fingerprint, or by a digest allowlist keyed by package name. matchMode, baseVersion,
 * nameMatched and checkResult are instance fields, overwritten for each package before being
 * copied into its result.
 */
package app.verify;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.appgallery.serviceverifykit.api.ServiceVerifyKit;

import model.VerifyResult;

import security.DigestEncoder;
import security.SignatureDecoder;
import security.SignatureUtils;

import logging.AppLogger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PackageVerifier {
    /**
     * 组件类型
     */
    private ServiceVerifyKit.Builder.ComponentType componentType;
    /**
     * action
     */
    private String action;
    /**
     * 跳转的意图
     */
    private Intent intent;
    private String expectedIssuer;
    private String expectedFingerprint;
    private String signatureMetaKey;
    private String certificateMetaKey;
    /**
     * Package name to accepted signature digests, consulted only when a package carries neither
     * signature metadata key; matching is exact and case-sensitive.
     */
    private Map<String, String[]> allowedSignatures = new HashMap<String, String[]>();
    /**
     * Package name to the base version used for packages that passed through the allowlist instead
     * of signed metadata.
     */
    private Map<String, Integer> priorities = new HashMap<String, Integer>();
    /**
     * Flags for the component query; verify also ORs in meta-data and signature flags for the
     * per-package lookup.
     */
    private int queryFlags;
    private Context context;
    /**
     * 与厂商值比较的元数据键
     */
    private String idMetaKey;
    /**
     * 反射查询厂商值时使用的参数
     */
    private String className;
    /**
     * 供应商名称
     */
    private String vendor;
    private List<String> allowedNames = new ArrayList<String>();
    /**
     * Checked by buildResult only for emptiness; when non-empty it is passed to runChecks.
     */
    private List<?> checkItems = new ArrayList<Object>();
    /**
     * 签名匹配方式
     */
    private int matchMode = 0x0;
    /**
     * 名称匹配结果
     */
    private int nameMatched = 0;
    /**
     * 基准版本，实际版本是在基准版本的基础上加上元数据中的值
     */
    private int baseVersion = 0;
    /**
     * 检测结果
     */
    private int checkResult = 0;
    /**
     * Starting index handed to runChecks, which chooses its branch from this value.
     */
    private int startIndex = 0x0;

    public PackageVerifier(Context context) {
        this.context = context;
    }

    /**
     * Adds the integer stored under the decoded key to baseVersion, e.g. base 100 with a stored 5
     * gives 105. A missing key, a null, or a non-integer value (the cast or unboxing throws) gives
     * base plus 1000, so base 100 yields 1100.
     */
    private int getVersionFromBundle(Bundle bundle, int baseVersion) {
        String key = StringDecoder._se_v1("").intern();
        if (bundle.containsKey(key)) {
            int versionInMetadata;
            try {
                versionInMetadata = (Integer) bundle.get(key);
            } catch (Exception e) {
                // 元数据必须为整型
                AppLogger.INSTANCE.log(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern() + bundle.getString(key) + StringDecoder._se_v1("").intern());
                return baseVersion + 1000;
            }
            return baseVersion + versionInMetadata;
        } else {
            return baseVersion + 1000;
        }

    }

    /**
     * When start is neither 1 nor 2, logs once per item and returns 0. The item values themselves
     * are never read.
     */
    private int runChecks(Bundle meta, int start, List<?> items) {

        Iterator<?> itr = items.iterator();
        int i = start;
        while (itr.hasNext()) {
            itr.next();
            if (i == 1) {
                throw null;
            } else if (i == 2) {
                throw null;
            } else {
                // 不支持的类型
                AppLogger.INSTANCE.log(StringDecoder._se_v1("").intern(), StringDecoder._se_v1("").intern());
            }
        }
        return 0;
    }

    /**
     * Compares the given string case-insensitively with the metadata value under idMetaKey. It
     * returns 1 on a match, -1 when the key exists but differs or holds a non-string, and 0 when
     * the key is absent. buildResult passes the vendor here, not a package name.
     */
    private int compareMetaValue(Bundle meta, String packageName) {
        if (meta.containsKey(idMetaKey)) {
            if (packageName.equalsIgnoreCase(meta.getString(idMetaKey))) {
                return 1;
            } else {
                return -1;
            }
        } else {
            return 0;
        }
    }

    /**
     * Scans the whole list without stopping early and returns 1 if any entry exactly equals the
     * name, otherwise 0. Duplicate entries change nothing.
     */
    private int containsName(String packageName, List<String> allowedNames) {
        Iterator<String> itr = allowedNames.iterator();
        int result = 0;
        while (itr.hasNext()) {
            String name = itr.next();
            if (name.equals(packageName)) {
                result = 1;
            }
        }
        return result;
    }

    /**
     * Returns null when the package has no metadata or fails its signature check. If either
     * signature metadata key is present, the signed-metadata path runs, which needs both keys, and
     * the component's intent-filter priority becomes the base version. Otherwise the digest must
     * be in allowedSignatures, and the base version comes from priorities.
     */
    private VerifyResult buildResult(PackageInfo info, String signature, String packageName, int priority) {
        String tag = StringDecoder._se_v1("").intern();
        ApplicationInfo applicationInfo = info.applicationInfo;
        Bundle meta = applicationInfo.metaData;
        if (null != meta) {
            int vendorMatched = compareMetaValue(meta, vendor);
            if (meta.containsKey(this.signatureMetaKey) || meta.containsKey(this.certificateMetaKey)) {

                if (!checkSignatureMeta(meta, packageName, signature)) {
                    AppLogger.INSTANCE.log(tag, StringDecoder._se_v1("").intern() + packageName);
                    return null;
                }

                matchMode = 0;
                baseVersion = priority;

            } else {
                if (!isAllowedSignature(packageName, signature)) {
                    AppLogger.INSTANCE.log(tag, StringDecoder._se_v1("").intern() + packageName);
                    return null;
                }

                matchMode = 1;
                baseVersion = priorities.get(packageName);

            }

            // When the list is empty, nameMatched keeps whatever value the field already holds.
            if (!allowedNames.isEmpty()) {
                nameMatched = containsName(packageName, allowedNames);
            }

            // As with nameMatched, checkResult is only reassigned when there are items to run.
            if (!checkItems.isEmpty()) {
                checkResult = runChecks(meta, startIndex, checkItems);
            }

            int version = getVersionFromBundle(meta, baseVersion);

            return new VerifyResult(packageName, version, matchMode, vendorMatched, nameMatched, checkResult);
        } else {
            AppLogger.INSTANCE.log(tag, StringDecoder._se_v1("").intern() + packageName + StringDecoder._se_v1("").intern());
            return null;
        }
    }

    /**
     * Broadcast receivers resolve through activityInfo, like activities. Any other non-null type
     * is read from serviceInfo.
     */
    private String getPackageName(ResolveInfo resolveInfo) {
        String name = null;
        if (componentType == ServiceVerifyKit.Builder.ComponentType.ACTIVITY) {
            name = resolveInfo.activityInfo.applicationInfo.packageName;
        } else if (componentType == ServiceVerifyKit.Builder.ComponentType.BROADCAST) {
            name = resolveInfo.activityInfo.applicationInfo.packageName;
        } else {
            name = resolveInfo.serviceInfo.applicationInfo.packageName;
        }
        return name;
    }


    /**
     * Loads a class by a decoded name and invokes its static single-String method with className
     * as the argument. Any failure is logged and yields "", which then becomes the vendor compared
     * against metadata.
     */
    private static String callStaticLookup(String className) {
        String tag = StringDecoder._se_v1("").intern();
        try {

            Class<?> clazz = Class.forName(StringDecoder._se_v1("").intern());

            String method = StringDecoder._se_v1("").intern();
            Method clazzMethod = clazz.getMethod(method, new Class[] {String.class});
            return (String) clazzMethod.invoke(null, className);
        } catch (ClassNotFoundException e) {
            AppLogger.INSTANCE.log(tag, StringDecoder._se_v1("").intern());
        } catch (Exception e) {
            AppLogger.INSTANCE.log(tag, StringDecoder._se_v1("").intern());
        }


        return "";
    }

    /**
     * A null componentType builds a fresh intent from the action string and queries services. Any
     * other type uses the configured intent.
     */
    private List<ResolveInfo> queryComponents(PackageManager pm) {
        List<ResolveInfo> components;
        if (componentType == null) {
            // 查询所有服务
            components = pm.queryIntentServices(new Intent(action), queryFlags);
        } else if (componentType == ServiceVerifyKit.Builder.ComponentType.ACTIVITY) {
            components = pm.queryIntentActivities(intent, queryFlags);
        } else if (componentType == ServiceVerifyKit.Builder.ComponentType.BROADCAST) {
            components = pm.queryBroadcastReceivers(intent, queryFlags);
        } else {
            components = pm.queryIntentServices(intent, queryFlags);
        }
        return components;
    }

    /**
     * Each package is skipped when its lookup fails, it has no applicationInfo, it has no
     * signatures, its first signature is empty, or the digest algorithm is unavailable. Only the
     * first signature is hashed. Its encoded digest is what both the allowlist and the signed
     * message compare against.
     */
    private List<VerifyResult> collectResults(List<ResolveInfo> services, PackageManager pm, int flags) {
        String tag = StringDecoder._se_v1("").intern();
        String prefStr = StringDecoder._se_v1("").intern();
        List<VerifyResult> results = new ArrayList<VerifyResult>();
        Iterator<ResolveInfo> itr = services.iterator();
        while (itr.hasNext()) {
            ResolveInfo resolveInfo = itr.next();
            String packageName = getPackageName(resolveInfo);
            PackageInfo info;
            try {
                info = pm.getPackageInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException e) {
                AppLogger.INSTANCE.log(tag, prefStr + packageName + StringDecoder._se_v1("").intern());
                continue;
            }

            // applicationInfo 为空时跳过该应用
            if (info.applicationInfo == null) {
                AppLogger.INSTANCE.log(tag, prefStr + packageName + StringDecoder._se_v1("").intern());
                continue;
            }

            // 此处判断是否存在证书
            Signature[] signatures = info.signatures;
            if (null == signatures || signatures.length <= 0) {
                AppLogger.INSTANCE.log(tag, prefStr + packageName + StringDecoder._se_v1("").intern());
                continue;
            }

            Signature signature = signatures[0];
            // 被测应用的签名信息
            String signatureValue = "";
            byte[] sign = signature.toByteArray();
            if (sign.length == 0) {
                AppLogger.INSTANCE.log(tag, prefStr + packageName + StringDecoder._se_v1("").intern());
                continue;
            }

            try {
                byte[] digest = MessageDigest.getInstance(StringDecoder._se_v1("").intern()).digest(sign);
                signatureValue = DigestEncoder.encode(digest, true);
            } catch (NoSuchAlgorithmException e) {
                AppLogger.INSTANCE.log(tag, prefStr + packageName + StringDecoder._se_v1("").intern());
                continue;
            }

            VerifyResult result = buildResult(info, signatureValue, packageName, resolveInfo.priority);
            if (result == null) {
                continue;
            } else {
                results.add(result);
            }

        }
        return results;
    }

    /**
     * 校验签名元数据
     *
     * @param meta        组件元数据
     * @param packageName 包名
     * @param signature   应用签名值（摘要）
     * @return 是否校验成功
     */
    private boolean checkSignatureMeta(Bundle meta, String packageName, String signature) {
        String tag = StringDecoder._se_v1("").intern();
        // Both keys are required, even though buildResult enters this path when only one of them
        // is present.
        if (!meta.containsKey(signatureMetaKey) || !meta.containsKey(certificateMetaKey)) {
            AppLogger.INSTANCE.log(tag, StringDecoder._se_v1("").intern() + packageName + StringDecoder._se_v1("").intern());
            return false;
        }

        // The signed content is the package name, a decoded separator and the digest string joined
        // together, so a signature made for one package or certificate cannot match another.
        if (verifySignature(packageName + StringDecoder._se_v1("").intern() + signature, meta.getString(signatureMetaKey), meta.getString(certificateMetaKey))) {
            return true;
        } else {
            AppLogger.INSTANCE.log(tag, StringDecoder._se_v1("").intern());
            return false;
        }

    }

    /**
     * Returns true only if the package has a non-null entry containing an exact match for the
     * digest. A missing key or a null array gives false.
     */
    private boolean isAllowedSignature(String packageName, String signatureValue) {
        if (allowedSignatures.containsKey(packageName)) {
            String[] expectedSignatures = allowedSignatures.get(packageName);
            if (null != expectedSignatures) {
                for (String expectedSignature : expectedSignatures) {
                    if (signatureValue.equals(expectedSignature)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 签名校验方法
     *
     * @param packageName 待校验的内容（包名与签名值拼接）
     * @param sign        签名值（需解码）
     * @param certChain   证书链
     * @return 是否校验成功
     */
    private boolean verifySignature(String packageName, String sign, String certChain) {
        String tag = StringDecoder._se_v1("").intern();

        // The checks run in order: non-empty inputs, a non-empty parsed chain, trust back to the
        // bundled root, then the leaf's issuer and fingerprint. Only after all of these is the
        // signature checked against the leaf certificate's key. The first parameter holds the
        // joined content from checkSignatureMeta, not a bare package name.
        if (TextUtils.isEmpty(sign) || TextUtils.isEmpty(certChain)) {
            AppLogger.INSTANCE.log(tag, StringDecoder._se_v1("").intern());
            return false;
        }

        List<X509Certificate> x509Certs = SignatureUtils.parseCertificates(certChain);
        if (x509Certs.size() == 0) {
            AppLogger.INSTANCE.log(tag, StringDecoder._se_v1("").intern());
            return false;
        }

        // 校验证书之间的信任关系
        if (!SignatureUtils.verifyCertificateChain(SignatureUtils.loadRootCertificate(context), x509Certs)) {
            AppLogger.INSTANCE.log(tag, StringDecoder._se_v1("").intern());
            return false;
        }

        // The first certificate in the parsed chain is treated as the leaf whose key signed the
        // content.
        X509Certificate leaf = x509Certs.get(0);
        if (!SignatureUtils.checkIssuer(leaf, expectedIssuer)) {
            // 证书发行者错误
            AppLogger.INSTANCE.log(tag, StringDecoder._se_v1("").intern());
            return false;
        }

        if (!SignatureUtils.checkFingerprint(leaf, expectedFingerprint)) {
            // 证书指纹错误
            AppLogger.INSTANCE.log(tag, StringDecoder._se_v1("").intern());
            return false;
        }

        // 待校验的内容
        byte[] message = null;
        try {
            message = packageName.getBytes(StringDecoder._se_v1("").intern());
        } catch (UnsupportedEncodingException e) {
            AppLogger.INSTANCE.logException(tag, StringDecoder._se_v1("").intern(), e);
        }

        // 签名值
        byte[] signature = SignatureDecoder.decode(sign);
        if (SignatureUtils.checkSignature(leaf, message, signature)) {
            return true;
        } else {
            AppLogger.INSTANCE.log(tag, StringDecoder._se_v1("").intern());
            return false;
        }

    }

    /**
     * 校验所有合法的应用
     * @return 符合条件的组件列表，未查询到组件时为 null
     */
    public List<VerifyResult> verify() {
        // 查询所有服务

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> services = queryComponents(pm);

        // An empty query returns null instead of an empty list, so callers must handle both
        // outcomes.
        if (services.size() == 0) {
            return null;
        }

        // 读取厂商值

        if (TextUtils.isEmpty(className)) {
            // Without a lookup class the device manufacturer serves as the vendor, and buildResult
            // compares it with the idMetaKey metadata.
            vendor = Build.MANUFACTURER;
        } else {

            vendor = callStaticLookup(
                className);

        }


        // The caller's flags are kept, and metadata and signatures are added because buildResult
        // and collectResults read both.
        int flags = queryFlags;
        // 必须获取元数据和签名信息
        flags |= PackageManager.GET_META_DATA | PackageManager.GET_SIGNATURES;

        return collectResults(services, pm, flags);
    }

    /**
     * Stores every setting for the next verify call. Note that packageMetaKey becomes idMetaKey,
     * and the parameter named vendor is stored as className, which selects the reflective vendor
     * lookup.
     */
    public void configure(String action,
                          String expectedIssuer,
                          String expectedFingerprint,
                          String signatureMetaKey,
                          String certificateMetaKey,
                          Map<String, String[]> allowedSignatures,
                          Map<String, Integer> priorities,
                          int queryFlags,
                          List<String> allowedNames,
                          List<?> checkItems,
                          int startIndex,
                          String packageMetaKey,
                          String vendor,
                          Intent intent,
                          ServiceVerifyKit.Builder.ComponentType componentType) {
        this.action = action;
        this.expectedIssuer = expectedIssuer;
        this.expectedFingerprint = expectedFingerprint;
        this.signatureMetaKey = signatureMetaKey;
        this.certificateMetaKey = certificateMetaKey;
        this.allowedSignatures = allowedSignatures;
        this.priorities = priorities;
        this.queryFlags = queryFlags;
        this.allowedNames = allowedNames;
        this.checkItems = checkItems;
        this.startIndex = startIndex;
        this.idMetaKey = packageMetaKey;
        this.className = vendor;
        this.intent = intent;
        this.componentType = componentType;
    }

}
