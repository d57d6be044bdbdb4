package connection;

import android.net.Uri;

/** The push service app's content provider and the tables the client queries. */
public final class ProviderUris {
    public static final String AUTHORITY = "app.pushservice.provider";
    public static final Uri errorUri = Uri.parse("content://" + AUTHORITY + "/flags");
    public static final Uri contentUri = Uri.parse("content://" + AUTHORITY + "/keys");
    public static final Uri resultUri = Uri.parse("content://" + AUTHORITY + "/features");

    private ProviderUris() {
    }
}
