/*
 * Keeps three persistent string lists (aliases, topics, accounts) in one private SharedPreferences
 * file and mirrors them in memory. The single instance loads all three lists once, in its
 * constructor. Each add or remove then changes the in-memory list and rewrites that whole list to
 * its own preference key as one joined string. Each list is guarded by its own lock, so changes to
 * different lists do not block each other. A contains check before each add keeps duplicates out
 * of the list.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import apkmanager.stringen.v1.H5d5ace47;

import com.xiaomi.push.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class PushSettings {
    private static PushSettings instance;
    /**
     * These are raw lists that hold String values, and the methods below use each list as its own
     * monitor.
     */
    private List aliases = new ArrayList();
    private final List topics = new ArrayList();
    private final List accounts = new ArrayList();
    private Context context;

    private PushSettings(Context context) {

        // Keeps the application context when there is one, so the singleton does not hold the
        // caller's context; if it is null, the passed context is used instead.
        this.context = context.getApplicationContext();
        if (this.context == null) {
            this.context = context;
        }

        // Each list is stored as a single joined string and split on load
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(H5d5ace47._se_v1("").intern(), Context.MODE_PRIVATE);
        String storedAliases = sharedPreferences.getString( H5d5ace47._se_v1("").intern(), "");
        String separator =  H5d5ace47._se_v1("").intern();
        // String.split treats the separator as a regular expression and drops trailing empty
        // pieces. An unset key gives the default empty string, which splits to one empty piece
        // that the check below skips, so the list starts empty. For example, a stored value
        // a<sep><sep>b gives [a, b].
        for (String alias : storedAliases.split(separator)) {
            if (!TextUtils.isEmpty(alias)) {
                aliases.add(alias);
            }
        }
        for (String topic : sharedPreferences.getString(H5d5ace47._se_v1("").intern(), "").split(separator)) {
            if (!TextUtils.isEmpty(topic)) {
                topics.add(topic);
            }
        }
        for (String account : sharedPreferences.getString( H5d5ace47._se_v1("").intern(), "").split(separator)) {
            if (!TextUtils.isEmpty(account)) {
                accounts.add(account);
            }
        }
    }

    /**
     * The context from the first call builds the only instance, and contexts passed on later calls
     * are ignored.
     */
    public static synchronized PushSettings getInstance(Context context) {
        if (instance == null) {
            instance = new PushSettings(context);
        }
        return instance;
    }

    public void addAlias(String alias) {
        // Holding the list's lock across the check, the add and the write keeps the in-memory list
        // and the stored string in step when several threads call this.
        synchronized (this.aliases) {
            if (!this.aliases.contains(alias)) {
                this.aliases.add(alias);
                String joined = StringHelper.join(this.aliases, H5d5ace47._se_v1("").intern());
                SharedPreferences.Editor edit = this.context.getSharedPreferences(H5d5ace47._se_v1("").intern(), Context.MODE_PRIVATE).edit();
                // commit() writes synchronously, so the caller blocks until the preference file is
                // updated.
                edit.putString(H5d5ace47._se_v1("").intern(), joined).commit();
            }
        }
    }

    /**
     * Reads only the in-memory list and never touches preferences.
     */
    public boolean hasAlias(String alias) {
        synchronized (this.aliases) {
            return this.aliases.contains(alias);
        }
    }

    public void addTopic(String topic) {
        synchronized (this.topics) {
            if (!this.topics.contains(topic)) {
                this.topics.add(topic);
                String joined = StringHelper.join(this.topics, H5d5ace47._se_v1("").intern());
                SharedPreferences.Editor edit = this.context.getSharedPreferences(H5d5ace47._se_v1("").intern(), Context.MODE_PRIVATE).edit();
                edit.putString(H5d5ace47._se_v1("").intern(), joined).commit();
            }
        }
    }

    public boolean hasTopic(String topic) {
        synchronized (this.topics) {
            return this.topics.contains(topic);
        }
    }

    public void addAccount(String account) {
        synchronized (this.accounts) {
            if (!this.accounts.contains(account)) {
                this.accounts.add(account);
                String joined = StringHelper.join(this.accounts, H5d5ace47._se_v1("").intern());
                SharedPreferences.Editor edit = this.context.getSharedPreferences(H5d5ace47._se_v1("").intern(), Context.MODE_PRIVATE).edit();
                edit.putString(H5d5ace47._se_v1("").intern(), joined).commit();
            }
        }
    }

    public boolean hasAccount(String account) {
        synchronized (this.accounts) {
            return this.accounts.contains(account);
        }
    }

    public void removeAlias(String alias) {
        synchronized (this.aliases) {
            if (this.aliases.contains(alias)) {
                // List.remove(Object) drops the first equal entry, and the rest of the list is
                // then joined and written back just as addAlias does.
                this.aliases.remove(alias);
                String joined = StringHelper.join(this.aliases, H5d5ace47._se_v1("").intern());
                SharedPreferences.Editor edit = this.context.getSharedPreferences(H5d5ace47._se_v1("").intern(), Context.MODE_PRIVATE).edit();
                edit.putString(H5d5ace47._se_v1("").intern(), joined).commit();
            }
        }
    }

    public void removeTopic(String topic) {
        synchronized (this.topics) {
            if (this.topics.contains(topic)) {
                this.topics.remove(topic);
                String joined = StringHelper.join(this.topics, H5d5ace47._se_v1("").intern());
                SharedPreferences.Editor edit = this.context.getSharedPreferences(H5d5ace47._se_v1("").intern(), Context.MODE_PRIVATE).edit();
                edit.putString(H5d5ace47._se_v1("").intern(), joined).commit();
            }
        }
    }

    public void removeAccount(String account) {
        synchronized (this.accounts) {
            if (this.accounts.contains(account)) {
                this.accounts.remove(account);
                String joined = StringHelper.join(this.accounts, H5d5ace47._se_v1("").intern());
                SharedPreferences.Editor edit = this.context.getSharedPreferences(H5d5ace47._se_v1("").intern(), Context.MODE_PRIVATE).edit();
                edit.putString(H5d5ace47._se_v1("").intern(), joined).commit();
            }
        }
    }
}
