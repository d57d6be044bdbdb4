// Stand-in for HMS's UpdateProvider: a file provider for the downloaded APK; FileUriResolver does the path work.
package com.huawei.hms.update.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.huawei.hms.availableupdate.FileUriResolver;

import java.io.File;
import java.io.FileNotFoundException;

public class UpdateProvider extends ContentProvider {
    private static FileUriResolver resolver(Context context) {
        FileUriResolver resolver = new FileUriResolver();
        resolver.setContext(context.getApplicationContext());
        return resolver;
    }

    public static File getLocalFile(Context context, String name) {
        return resolver(context).resolveFile(name);
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        return resolver(context).buildUri(file, authority);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = resolver(getContext()).fileFromUri(uri);
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "application/vnd.android.package-archive";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
