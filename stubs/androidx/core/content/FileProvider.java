// Stand-in for androidx.core.content.FileProvider: maps a file to a content:// URI under the roots that the
// provider's <paths> XML (meta-data android.support.FILE_PROVIDER_PATHS) declares.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {
    private static final String META_DATA_PATHS = "android.support.FILE_PROVIDER_PATHS";

    public static Uri getUriForFile(Context context, String authority, File file) {
        Map<String, File> roots = readRoots(context, authority);
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        String bestName = null;
        String bestRoot = null;
        for (Map.Entry<String, File> root : roots.entrySet()) {
            String rootPath = root.getValue().getPath();
            boolean inside = path.equals(rootPath) || path.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/");
            if (inside && (bestRoot == null || rootPath.length() > bestRoot.length())) {
                bestName = root.getKey();
                bestRoot = rootPath;
            }
        }
        if (bestName == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        String relative = path.substring(bestRoot.length());
        if (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(bestName) + '/' + Uri.encode(relative, "/")).build();
    }

    private static Map<String, File> readRoots(Context context, String authority) {
        ProviderInfo info = findProvider(context, authority);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        Map<String, File> roots = new LinkedHashMap<>();
        try (XmlResourceParser parser = info.loadXmlMetaData(context.getPackageManager(), META_DATA_PATHS)) {
            if (parser == null) {
                throw new IllegalArgumentException("Missing " + META_DATA_PATHS + " meta-data");
            }
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                File base = baseDir(context, parser.getName());
                if (base != null) {
                    String sub = parser.getAttributeValue(null, "path");
                    File root = sub == null ? base : new File(base, sub);
                    roots.put(parser.getAttributeValue(null, "name"), root.getCanonicalFile());
                }
            }
        } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse " + META_DATA_PATHS + " meta-data", e);
        }
        return roots;
    }

    // The app's own provider of this class under the authority (another provider may share the authority).
    private static ProviderInfo findProvider(Context context, String authority) {
        try {
            ProviderInfo[] providers = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                // Matches only providers declared as exactly this class, so subclasses are missed;
                // the library resolves any provider with the authority.
                if (FileProvider.class.getName().equals(provider.name)
                        && java.util.Arrays.asList(provider.authority.split(";")).contains(authority)) {
                    return provider;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    private static File baseDir(Context context, String tag) {
        switch (tag) {
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-files-path":
                return context.getExternalFilesDir(null);
            case "external-cache-path":
                return context.getExternalCacheDir();
            // root-path, external-path and external-media-path are skipped here; the library
            // supports them.
            default:
                return null;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    // The file of a URI that getUriForFile made: its first segment names the root, the rest is the path below it.
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getPath().substring(1);
        int slash = path.indexOf('/');
        File root = readRoots(getContext(), uri.getAuthority()).get(path.substring(0, slash));
        if (root == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        // Always read-only, whatever the mode, and with no check that the file stays under its
        // root; the library honours the mode and throws SecurityException outside the root.
        return ParcelFileDescriptor.open(new File(root, path.substring(slash + 1)), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The library returns a cursor with display name and size; this stub returns null.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // The library gives the MIME type from the file extension; this stub returns null.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The library deletes the file and returns 1 or 0.
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
