/*
 * Creates server request tasks and keeps a shared list of async tasks. createTask starts the task
 * on ThreadPools.normalPool and returns it at once. executeSync instead runs a listener-less task
 * on the calling thread and returns its response.
 */
package com.huawei.updatesdk.thread;

import android.os.AsyncTask;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.app.factory.ServerRequestTask;
import com.huawei.updatesdk.framework.app.factory.bean.ResponseListener;
import com.huawei.updatesdk.framework.app.factory.bean.ServerRequest;
import com.huawei.updatesdk.framework.app.factory.bean.ServerResponse;
import com.huawei.updatesdk.logging.UpdateSdkLog;
import com.huawei.updatesdk.cache.TaskRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskTracker {

    /**
     * A copy-on-write list, so the loop in addTask can remove entries while iterating a snapshot,
     * and readers of getTasks don't hit concurrent-modification errors.
     */
    private static List<AsyncTask> tasks = new CopyOnWriteArrayList<>();

    public static ServerRequestTask createTask(TaskRequest request, ResponseListener listener) {
        ServerRequestTask task = new ServerRequestTask(request, listener);
        startTask(task, request);
        return task;
    }

    public static ServerResponse executeSync(ServerRequest request) {
        ServerRequestTask task = new ServerRequestTask(request, null);
        return task.executeWithRetry();
    }


    public static List<AsyncTask> getTasks() {
        return tasks;
    }

    public static void addTask(AsyncTask task) {
        if (task == null) {
            return;
        }
        // Drops finished or cancelled tasks before each add, so the list doesn't keep growing with
        // completed work.
        for (AsyncTask asyncTask : tasks) {
            if (asyncTask != null && (AsyncTask.Status.FINISHED == asyncTask.getStatus() || asyncTask.isCancelled())) {
                tasks.remove(asyncTask);
            }
        }
        tasks.add(task);
    }

    private static void startTask(ServerRequestTask task, TaskRequest request) {
        // Logs the pool's running thread count and its total scheduled task count before the task
        // is queued.
        String logMsg = StringDecoder._se_v1("").intern() + ThreadPools.normalPool.getActiveCount() + StringDecoder._se_v1("").intern() + ThreadPools.normalPool.getTaskCount();
        UpdateSdkLog.info(StringDecoder._se_v1("").intern(), logMsg);
        task.startOn(ThreadPools.normalPool);
    }
}
