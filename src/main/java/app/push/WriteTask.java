/*
 * A Runnable that performs one queued write. It serializes writes within the process on
 * MessageStorage.lock and takes an exclusive lock on a file in the files directory to exclude
 * other processes. It then calls MessageStorage.writeToFile.
 */
package app.push;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.FileHelper;
import com.xiaomi.push.MessageRecord;

import logging.AppLogger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

final class WriteTask implements Runnable {
	final MessageRecord message;
	final Context context;
	
    WriteTask(Context ctx, MessageRecord message) {
		this.context = ctx;
		this.message = message;
	}
	
    @Override
    public void run() {
        synchronized(MessageStorage.lock) {
            FileLock fileLock = null;
            RandomAccessFile lockFile = null;
            try {
                // 通过文件锁保证跨进程写入互斥
                File file = new File(this.context.getFilesDir(), StringDecoder._se_v1("").intern());
                FileHelper.createIfMissing(file);
                lockFile = new RandomAccessFile(file, StringDecoder._se_v1("").intern());
                // lock() blocks until no other process holds the lock. The in-process monitor is
                // still needed because a second overlapping lock within one JVM throws
                // OverlappingFileLockException.
                fileLock = lockFile.getChannel().lock();
                MessageStorage.writeToFile(this.context, this.message);
            }
            catch(Exception e) {
                // Failures are logged and not rethrown, so the record is lost without any signal
                // to the caller.
                AppLogger.logThrowable(e);
            }
            finally {
                // Releases only a lock that was acquired and is still valid. Closing lockFile
                // afterwards also closes its channel.
                if(fileLock != null && fileLock.isValid()) {
                    try {
                        fileLock.release();
                    } catch(IOException e) {
                        AppLogger.logThrowable(e);
                    }
                }

                FileHelper.closeQuietly(lockFile);
            }
        }
    }
}
