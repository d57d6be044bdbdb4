package app.push;

import android.content.Context;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.hq;
import com.xiaomi.push.i7_2;

import logging.Logger2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

final class WriteTask implements Runnable {
	final hq message;
	final Context context;
	
    WriteTask(Context ctx, hq message) {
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
                i7_2.g(file);
                lockFile = new RandomAccessFile(file, StringDecoder._se_v1("").intern());
                fileLock = lockFile.getChannel().lock();
                MessageStorage.writeToFile(this.context, this.message);
            }
            catch(Exception e) {
                Logger2.logThrowable(e);
            }
            finally {
                if(fileLock != null && fileLock.isValid()) {
                    try {
                        fileLock.release();
                    } catch(IOException e) {
                        Logger2.logThrowable(e);
                    }
                }

                i7_2.b(lockFile);
            }
        }
    }
}
