/*
 * Opens the SQLite database of stored events under a given name and version and defines its two
 * tables. The transport_contexts table has one row per backend name and priority, with that
 * context's next request time. The events table points each event at a context row through
 * context_id and keeps its attempt count.
 */
package app.transport.factory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the event database and makes its tables: the transport contexts and their events. */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE (backend_name, priority) keeps at most one row per context, matching how
        // TransportContext compares.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL DEFAULT 0,"
                + " UNIQUE (backend_name, priority))");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL,"
                + " num_attempts INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables and recreates them empty, so all stored events and
        // context times are lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS transport_contexts");
        onCreate(db);
    }
}
