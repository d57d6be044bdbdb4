/*
 * Process-wide singleton that holds the Application, a weak reference to it and a lazily built
 * session. init must run first, because getContext dereferences contextRef, which stays null until
 * init assigns it. init records the ids, creates a main-thread Handler, reads stored preferences,
 * registers a Glide loader, creates the media directories, starts background startup work and
 * subscribes to video play events that open the player. getSession builds a SessionManager only
 * when a token is stored, and releaseSession drops it so the next getSession call builds a fresh
 * one.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import apkmanager.stringen.v1.StringDecoder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chat.base.act.PlayVideoActivity;
import com.chat.base.config.AppConfig;
import com.chat.base.config.AppDirs;
import com.chat.base.config.WKSharedPreferencesUtil;
import com.chat.base.entity.AppModule;

import app.events.EventBus;
import loader.NetworkUrlLoader;
import logging.LogInitializer;
import media.VideoPlayEvent;
import model.ImageUrl;
import session.SessionManager;
import startup.StartupTasks;
import app.util.CrashHandler;
import app.util.DeviceInfo;
import app.util.MediaFiles;
import app.util.ViewUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public class AppContext {
    public String appId;
    /**
     * Weak so this singleton does not keep the Application reachable; null before init, so
     * getContext throws NullPointerException if called earlier.
     */
    private WeakReference contextRef;
    public Application application;
    public String channelId;
    public boolean initialized = true;
    public String label = StringDecoder.decode("").intern();
    /**
     * Parsed from a preference string in init; stays null when that string is empty or init
     * returns early.
     */
    private List appModules;
    /**
     * Created on demand by getSession and cleared by releaseSession.
     */
    private SessionManager sessionManager;
    /**
     * Replaced on every init call; volatile so other threads see the newest Handler.
     */
    public static volatile Handler mainHandler;
    private String format = StringDecoder.decode("").intern();

    /**
     * Private so the only instance is the one made by SingletonHolder.
     */
    private AppContext() {
    }

    /**
     * Class initialization of SingletonHolder creates the instance on the first call, exactly
     * once, with no explicit locking.
     */
    public static AppContext getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each directory is an app-specific external files folder plus the same suffix; requireNonNull
     * throws when getExternalFilesDir returns null, as it does when external storage is
     * unavailable.
     */
    private void initDirectories() {
        File dir = Objects.requireNonNull(getContext().getExternalFilesDir(StringDecoder.decode("").intern()));
        String suffix = StringDecoder.decode("").intern();
        AppDirs.imageDir = dir.getAbsolutePath() + suffix;
        MediaFiles.getInstance().ensureDirectoryPath(AppDirs.imageDir);
        dir = Objects.requireNonNull(getContext().getExternalFilesDir(StringDecoder.decode("").intern()));
        AppDirs.videoDir = dir.getAbsolutePath() + suffix;
        MediaFiles.getInstance().ensureDirectoryPath(AppDirs.videoDir);
        dir = Objects.requireNonNull(getContext().getExternalFilesDir(StringDecoder.decode("").intern()));
        AppDirs.voiceDir = dir.getAbsolutePath() + suffix;
        MediaFiles.getInstance().ensureDirectoryPath(AppDirs.voiceDir);
        dir = Objects.requireNonNull(getContext().getExternalFilesDir(StringDecoder.decode("").intern()));
        AppDirs.fileDir = dir.getAbsolutePath() + suffix;
        MediaFiles.getInstance().ensureDirectoryPath(AppDirs.fileDir);
        dir = Objects.requireNonNull(getContext().getExternalFilesDir(StringDecoder.decode("").intern()));
        AppDirs.avatarDir = dir.getAbsolutePath() + suffix;
        MediaFiles.getInstance().ensureDirectoryPath(AppDirs.avatarDir);
        dir = Objects.requireNonNull(getContext().getExternalFilesDir(StringDecoder.decode("").intern()));
        AppDirs.cacheDir = dir.getAbsolutePath() + suffix;
        MediaFiles.getInstance().ensureDirectoryPath(AppDirs.cacheDir);
        dir = Objects.requireNonNull(getContext().getExternalFilesDir(StringDecoder.decode("").intern()));
        AppDirs.logDir = dir.getAbsolutePath() + suffix;
    }

    /**
     * Nulling after release makes the next getSession create a new manager instead of returning
     * the released one.
     */
    public void releaseSession() {
        if (sessionManager != null) {
            sessionManager.release();
            sessionManager = null;
        }
    }

    /**
     * Returns null once the Application has been collected.
     */
    public Context getContext() {
        return (Context) contextRef.get();
    }

    /**
     * Synchronized so two threads cannot each create a manager; returns null while no token is
     * stored or the context is gone, and retries on every later call.
     */
    public synchronized SessionManager getSession() {
        if (sessionManager == null) {
            String token = AppConfig.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                if (contextRef != null && contextRef.get() != null) {
                    sessionManager = SessionManager.create((Context) contextRef.get(), token);
                }
            }
        }
        return sessionManager;
    }

    /**
     * Refills format when it is empty, then, if a token exists, builds the result by formatting a
     * second pattern with format as the first argument and the token as the second; without a
     * token, format is returned unchanged.
     */
    public String getFormat() {
        if (TextUtils.isEmpty(format)) {
            format = StringDecoder.decode("").intern();
        }

        if (!TextUtils.isEmpty(AppConfig.getInstance().getToken())) {

            return String.format(StringDecoder.decode("").intern(), format, AppConfig.getInstance().getToken());
        }
        return format;
    }

    /**
     * Assigns the handler, ids and context before anything else, since the steps after it and
     * getContext rely on them.
     */
    public void init(String appId, Application application) {
        mainHandler = new Handler(application.getMainLooper());
        this.appId = appId;
        this.application = application;
        this.contextRef = new WeakReference(application);
        // Runs before the early return, so view sizing is set up even when init stops at the
        // stored flag.
        ViewUtils.setup(application.getResources().getDisplayMetrics().density);
        // When this stored flag is true, init ends here and skips module parsing, the Glide
        // loader, directories, background tasks and the video subscription.
        if (WKSharedPreferencesUtil.getInstance().getBoolean(StringDecoder.decode("").intern()))
            return;

        String appModuleStr = WKSharedPreferencesUtil.getInstance().getString(StringDecoder.decode("").intern());
        if (!TextUtils.isEmpty(appModuleStr))
            appModules = JSON.parseArray(appModuleStr, AppModule.class);
        // channelId takes the app version name.
        channelId = DeviceInfo.getInstance().getAppVersionName(application);
        // Replace makes every ImageUrl model load through NetworkUrlLoader rather than any loader
        // registered earlier for that type.
        Glide.get(application).getRegistry().replace(ImageUrl.class, InputStream.class, new NetworkUrlLoader.Factory());
        initDirectories();
        // Startup tasks, log setup and the crash handler run off the main thread; the thread is
        // not joined, so init returns before they finish.
        new Thread(() -> {
            StartupTasks.getInstance().run();
            LogInitializer.init(application);
            CrashHandler.getInstance().init(application);

        }).start();
        // Opens the video player with a shared element transition from the tapped view
        EventBus.getInstance().subscribe(StringDecoder.decode("").intern(), o -> {
            // Other event types are ignored, and the callback returns null in every case.
            if (o instanceof VideoPlayEvent) {
                Activity context = ((VideoPlayEvent) o).activity;
                // Fails at once with NullPointerException when the event carries no activity.
                Objects.requireNonNull(context);
                View video = ((VideoPlayEvent) o).view;
                // Pairs the tapped view with a transition name so the player screen can animate
                // out of it.
                ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(context, new Pair<View, String>(video, StringDecoder.decode("").intern()));
                Intent intent = new Intent(((VideoPlayEvent) o).activity, PlayVideoActivity.class);
                intent.putExtra(StringDecoder.decode("").intern(), ((VideoPlayEvent) o).videoUrl);
                intent.putExtra(StringDecoder.decode("").intern(), ((VideoPlayEvent) o).coverUrl);
                intent.putExtra(StringDecoder.decode("").intern(), ((VideoPlayEvent) o).duration);
                // NEW_TASK lets the start succeed even when the given activity's task context does
                // not suit it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((VideoPlayEvent) o).activity.startActivity(intent, activityOptions.toBundle());
                ((VideoPlayEvent) o).activity.overridePendingTransition(AnimIds.enterAnim, AnimIds.exitAnim);
            }
            return null;
        });
    }

    /**
     * Holder class whose loading is deferred until getInstance first touches it.
     */
    private static abstract class SingletonHolder {
        static final AppContext INSTANCE = new AppContext();
    }
}
