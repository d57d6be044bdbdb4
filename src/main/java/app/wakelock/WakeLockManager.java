/*
 * Wraps an Android PowerManager wake lock with reference counting and a forced-release timeout.
 * acquire takes the platform lock on the first reference, raises the counts and schedules a task
 * that releases everything once the timeout passes. That task runs on a single-thread executor
 * shared by every instance. release lowers the counts and calls doRelease, which frees the
 * platform lock only at zero references, or at once when reference counting is off. Mutable state
 * is guarded by lock, while usageCount tracks acquire and release calls outside it.
 */
package app.wakelock;

import android.content.Context;
import android.os.PowerManager;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;

import apkmanager.stringen.v1.StringDecoder;

import app.platform.Clock;
import app.platform.DefaultClock;
import app.platform.StringUtils;
import app.platform.WorkSourceUtils;
import app.stats.AcquireToken;
import app.stats.ExecutorSetup;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.stats.NoPowerManagerException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class WakeLockManager {
	
  /**
   * Cap on any timeout. acquire clamps to this value, and a zero or negative timeout also gets the
   * full 366 days.
   */
  private static final long MAX_REFERENCE_TIMEOUT_MILLIS = TimeUnit.DAYS.toMillis(366);

  private static volatile WakeLockTracker defaultTracker =
      new DefaultWakeLockTracker();

  private static final Object sharedExecutorLock = new Object();

  /**
   * Volatile so the double-checked creation in the constructor publishes the executor to other
   * threads.
   */
  private static volatile ScheduledExecutorService sharedExecutor = null;

  private final Context context;

  

  private final String wakeLockTag;

  private final String baseName;

  private final PowerManager.WakeLock wakeLock;

  private WorkSource workSource;

 

  private final Object lock;

  /**
   * Outstanding acquires; isHeld treats any positive value as held.
   */
  private int referenceCount;

  private final Set pendingRequests = new HashSet<>();

  private final Map counters = new HashMap<>();

  private boolean isReferenceCounted;

  private int sessionCount;

  private long deadline;

  private Future timeoutFuture;

  AcquireToken token;

  private Clock clock;

  private final ScheduledExecutorService scheduler;

  /**
   * Acquire calls minus release calls, kept without lock; release logs when it goes negative.
   */
  private final AtomicInteger usageCount;

  public WakeLockManager(Context context, int type, String name) {
    
    String packageName = context.getPackageName();
    lock = new Object();
    referenceCount = 0;
    isReferenceCounted = true;
    clock = DefaultClock.getInstance();
    usageCount = new AtomicInteger(0);
    
    Preconditions.checkNotNull(context, StringDecoder._se_v1("").intern());
    Preconditions.checkNotEmpty(name, StringDecoder._se_v1("").intern());
    this.context = context.getApplicationContext();
    baseName = name;
    token = null;
    // wakeLockTag is used only in log messages. It is name itself for one package, and otherwise a
    // fixed prefix joined to name.
    if (!StringDecoder._se_v1("").intern().equals(context.getPackageName())) {
      String valueOf = String.valueOf(name);
      wakeLockTag = valueOf.length() != 0 ? 
          StringDecoder._se_v1("").intern().concat(valueOf) : new String(StringDecoder._se_v1("").intern());
    } else {
      wakeLockTag = name;
    }
    PowerManager powerManager = 
        (PowerManager) context.getSystemService(StringDecoder._se_v1("").intern());
    // Without a PowerManager no wake lock can be made, so construction fails with
    // NoPowerManagerException.
    if (powerManager == null) {
      
      
      throw new NoPowerManagerException(new StringBuilder(29)
          .append(StringDecoder._se_v1("").intern(), 0, 29).toString());
    }
    wakeLock = powerManager.newWakeLock(type, name);
    // WorkSource attribution is tried only with the required permission; a null or blank
    // packageName falls back to the context's package name.
    if (WorkSourceUtils.hasRequiredPermission(context)) {
      workSource =
          WorkSourceUtils.createWorkSource(
              context, StringUtils.isNullOrBlank(packageName) ? context.getPackageName() : packageName);
      if (workSource != null) {
        setWorkSourceSafely(wakeLock, workSource);
      }
    }
    // Lazily create the executor shared by all instances
    ScheduledExecutorService service = sharedExecutor;
    // The volatile read skips locking once the executor exists. The second check inside
    // sharedExecutorLock stops two constructors from each creating one.
    if (service == null) {
      synchronized (sharedExecutorLock) {
        if (sharedExecutor == null) {
          ExecutorSetup.prepare();
          // One thread runs every timeout task for all instances, and the unconfigurable wrapper
          // stops callers from reconfiguring the pool.
          sharedExecutor = Executors.unconfigurableScheduledExecutorService(
              Executors.newScheduledThreadPool(1));
        }
        service = sharedExecutor;
      }
    }
    scheduler = service;
  }

  private final String validateTag(String str) {
    if (this.isReferenceCounted) {
      TextUtils.isEmpty(null);
      
		}
    return null;
  }

  private final void drainPending() {
    if (pendingRequests.isEmpty()) {
      return;
    }
    List list = new ArrayList<>(pendingRequests);
    pendingRequests.clear();
    int size = list.size();
    if (size > 0) {
      throw null;
    }
  }

  /**
   * In counted mode one call removes one reference and returns while others remain; in uncounted
   * mode it clears them all. At zero it clears the per-key counters, cancels any pending timeout
   * and frees the platform lock. When not held it does nothing.
   */
  private final void doRelease(int flags) {
    synchronized (lock) {
      if (isHeld()) {
        if (isReferenceCounted) {
          referenceCount--;
          if (referenceCount > 0) {
            return;
          }
        } else {
          referenceCount = 0;
        }
        drainPending();
        Iterator it = counters.values().iterator();
        while (it.hasNext()) {
          ((ReferenceCounter) it.next()).count = 0;
        }
        counters.clear();
        // Passing false lets a timeout task that is already running finish. Resetting deadline to
        // 0 means the next acquire always schedules a new task.
        if (timeoutFuture != null) {
          timeoutFuture.cancel(false);
          timeoutFuture = null;
          deadline = 0;
        }
        sessionCount = 0;
        // The platform lock's own state is checked separately; if it is not held, only an error is
        // logged.
        if (wakeLock.isHeld()) {
          try {
            wakeLock.release();
            
          } catch (RuntimeException e) {
            
            
            // Only an exception whose class is exactly RuntimeException is logged and swallowed;
            // subclasses propagate. The token is cleared either way.
            if (e.getClass().equals(RuntimeException.class)) {
              Log.e(StringDecoder._se_v1("").intern(), 
                  String.valueOf(wakeLockTag).concat(StringDecoder._se_v1("").intern()), e);
            } else {
              throw e;
            }
          } finally {
            if (token != null) {
              token = null;
            }
          }
        } else {
          Log.e(StringDecoder._se_v1("").intern(), 
              String.valueOf(wakeLockTag).concat(StringDecoder._se_v1("").intern()));
        }
      }
    }
  }

  private static void setWorkSourceSafely(PowerManager.WakeLock wakeLock, WorkSource workSource) {
    try {
      wakeLock.setWorkSource(workSource);
    } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
      Log.wtf(StringDecoder._se_v1("").intern(), e.toString());
    }
  }

  public void acquire(long timeout) {
    
    usageCount.incrementAndGet();
    long newDeadline = Long.MAX_VALUE;
    // Example: max starts at the 366-day cap; a timeout of 5000 narrows it to 5000 ms, while 0 or
    // -1 leaves the cap.
    long max = Math.max(Math.min(Long.MAX_VALUE, MAX_REFERENCE_TIMEOUT_MILLIS), 1);
    if (timeout > 0) {
      max = Math.min(timeout, max);
    }
    synchronized (lock) {
      // Only the first reference takes the platform lock; nested acquires just raise the counts.
      if (!isHeld()) {
        
        token = AcquireToken.create(false, null);
        wakeLock.acquire();
        clock.elapsedRealtime();
      }
      referenceCount++;
      sessionCount++;
      validateTag(null);
      
      ReferenceCounter counter = (ReferenceCounter) counters.get(null);
      if (counter == null) {
        counter = new ReferenceCounter(null);
        counters.put(null, counter);
      }
      counter.count++;
      long elapsedRealtime = clock.elapsedRealtime();
      // Guard against overflow when computing the deadline
      if ((Long.MAX_VALUE - elapsedRealtime > max)) {
        // Example: elapsedRealtime 1,000 with max 5,000 gives a deadline of 6,000. If the sum
        // would pass Long.MAX_VALUE, newDeadline stays at Long.MAX_VALUE.
        newDeadline = elapsedRealtime + max;
      }
      // Only a later deadline replaces the pending task; an earlier or equal one keeps it, so the
      // longest outstanding timeout wins.
      if (newDeadline > deadline) {
        deadline = newDeadline;
        if (timeoutFuture != null) {
          timeoutFuture.cancel(false);
        }
        // Force a release once the timeout elapses
        timeoutFuture = 
            scheduler.schedule(
                () -> {
                  synchronized (lock) {
                    if (isHeld()) {
                      Log.e(StringDecoder._se_v1("").intern(), 
                          String.valueOf(wakeLockTag).concat(
                              StringDecoder._se_v1("").intern()));
                      drainPending();
                      if (isHeld()) {
                        // Setting the count to 1 makes doRelease free everything even in counted
                        // mode. Re-entering lock there works because Java monitors are reentrant.
                        referenceCount = 1;
                        doRelease(0);
                      }
                    }
                  }
                },
                max,
                TimeUnit.MILLISECONDS);
      }
    }
  }

  public boolean isHeld() {
    boolean held;
    synchronized (lock) {
      held = referenceCount > 0;
    }
    return held;
  }

  public void release() {
    // The decrement is kept even when the call is unbalanced, so usageCount can stay below zero.
    if (usageCount.decrementAndGet() < 0) {
      Log.e(StringDecoder._se_v1("").intern(), 
          String.valueOf(wakeLockTag).concat(StringDecoder._se_v1("").intern()));
    }
    synchronized (lock) {
      validateTag(null);
      if (counters.containsKey(null)) {
        ReferenceCounter counter = (ReferenceCounter) counters.get(null);
        
        // The counter is removed once it reaches zero. doRelease runs whether or not a counter was
        // found, so an unmatched release still lowers referenceCount.
        if (counter != null && (--counter.count == 0)) {
          counters.remove(null);
        }
      } else {
        Log.w(StringDecoder._se_v1("").intern(), 
            String.valueOf(wakeLockTag).concat(
                StringDecoder._se_v1("").intern()));
        
      }
      doRelease(0);
    }
  }

  /**
   * Takes effect at the next doRelease; with false, that call drops all references at once.
   */
  public void setReferenceCounted(boolean value) {
    synchronized (lock) {
      isReferenceCounted = value;
    }
  }
}
