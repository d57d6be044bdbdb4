package app.util2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Opens the listener stream: the file of that name in the app's private files folder. */
public abstract class StreamProvider {

    public static final String STREAM_FILE = "listener";

    public static InputStream openStream(Context context) throws IOException {
        return context.openFileInput(STREAM_FILE);
    }
}
