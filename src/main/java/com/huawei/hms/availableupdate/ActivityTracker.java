/*
 * Keeps a process-wide list of activities. Registering one asks every other tracked, still-running
 * activity to finish, so only the newest is meant to stay open. An independent atomic flag is read
 * and written by callers. register and unregister serialise on a shared static lock; the flag
 * needs no lock.
 */
package com.huawei.hms.availableupdate;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityTracker
{
    public static final ActivityTracker INSTANCE;
    public static final Object LOCK;
    public final AtomicBoolean flag;
    public List<Activity> activities;
    
    public ActivityTracker() {
        this.flag = new AtomicBoolean(false);
        this.activities = new ArrayList<Activity>(1);
    }
    
    public AtomicBoolean getFlag() {
        return this.flag;
    }
    
    /**
     * Calls finish on each other tracked activity that is not already finishing, then adds this
     * one. Registering the same activity twice adds a duplicate entry. Finished activities stay in
     * the list until unregister removes them.
     */
    public void register(final Activity activity) {
        synchronized (ActivityTracker.LOCK) {
            for (final Activity activity2 : this.activities) {
                if (activity2 != null && activity2 != activity && !activity2.isFinishing()) {
                    activity2.finish();
                }
            }
            this.activities.add(activity);
        }
    }
    
    public void setFlag(final boolean value) {
        this.flag.set(value);
    }
    
    public void unregister(final Activity activity) {
        synchronized (ActivityTracker.LOCK) {
            this.activities.remove(activity);
        }
    }
    
    static {
        INSTANCE = new ActivityTracker();
        // The constructor never uses LOCK, so creating INSTANCE before LOCK does not touch a null
        // lock.
        LOCK = new Object();
    }
}
