/*
 * Moves work off the caller's thread. A HandlerThread started during class initialization backs a
 * worker Handler, which receives posted Runnables, delayed timeouts and commands sent as Messages.
 * mainHandler posts to the main looper instead.
 */
package app.connection;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import apkmanager.stringen.v1.StringDecoder;

import app.config2.PushLog;

public abstract class TaskDispatcher {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final HandlerThread workerThread =
            new HandlerThread(StringDecoder._se_v1("").intern());

    private static final Handler workerHandler;

    static {
        workerThread.start();
        workerHandler = new CommandHandler(workerThread.getLooper());
    }

    public static void postToWorker(Runnable task) {
        if (workerHandler != null) {
            workerHandler.post(task);
        }
    }

    public static void postToMain(Runnable task) {
        mainHandler.post(task);
    }

    // Replaces any pending post of the task and runs it on the worker thread after 15 seconds.
    public static void postWithTimeout(Runnable task) {
        workerHandler.removeCallbacks(task);
        workerHandler.postDelayed(task, 15000L);
    }

    public static void sendCommand(BaseCommand cmd) {
        if (cmd == null) {
            PushLog.logError("",
                    StringDecoder._se_v1("").intern());
            return;
        }
        // The command id becomes msg.what and the command itself becomes msg.obj, for the
        // CommandHandler on the worker looper.
        Message msg = new Message();
        msg.what = cmd.getCommandId();
        msg.obj = cmd;
        workerHandler.sendMessageDelayed(msg, 0L);
    }

}
