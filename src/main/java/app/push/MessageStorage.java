/*
 * Encrypts message records and appends them to a file in the app's files directory, each one
 * preceded by its encrypted length. enqueue drops records whose package fails
 * MessageUtils.isAllowedProcess and posts a WriteTask, which holds lock and a file lock before
 * calling writeToFile. The AES key comes from getKey. getKey reads a seed from section
 * preferences, creating and storing a random 20-character seed on first use, and buildKey turns
 * that seed into 16 bytes.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.AesCipher;
import com.xiaomi.push.ByteUtils;
import com.xiaomi.push.FileHelper;
import com.xiaomi.push.MessageRecord;
import com.xiaomi.push.SectionPrefs;
import com.xiaomi.push.StringHelper;
import com.xiaomi.push.TaskScheduler;
import com.xiaomi.push.TextCodec;
import com.xiaomi.push.ThriftSerializer;

import logging.AppLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public abstract class MessageStorage {
    /**
     * Shared monitor that WriteTask synchronizes on, so writes inside one process run one at a
     * time.
     */
    public static final Object lock;

    public static void enqueue(Context ctx, MessageRecord message) {
        if(!MessageUtils.isAllowedProcess(message.getPackageName())) {
            return;
        }
        TaskScheduler.getInstance(ctx).post(new WriteTask(ctx, message));
    }

    /**
     * The seed is stored on first use, so later calls rebuild the same key from the same stored
     * value.
     */
    public static byte[] getKey(Context ctx) {
        byte[] key;
        SectionPrefs prefs = SectionPrefs.getInstance(ctx);
        String section = StringDecoder._se_v1("").intern();
        String name = StringDecoder._se_v1("").intern();
        String stored = prefs.getString(section, name, "");
        if(TextUtils.isEmpty(stored)) {
            String generated = StringHelper.randomId(20);
            SectionPrefs.getInstance(ctx).putString(section, name, generated);
            key = MessageStorage.buildKey(generated);
        }
        else {
            key = MessageStorage.buildKey(stored);
        }

        return key;
    }

    // 加密消息并以长度前缀追加写入本地文件
    static void writeToFile(Context ctx, MessageRecord message) {
        byte[] key = MessageStorage.getKey(ctx);
        BufferedOutputStream stream = null;
        try {
            byte[] encrypted = AesCipher.encrypt(key, ThriftSerializer.toBytes(message));
            String separator = StringDecoder._se_v1("").intern();
            if(encrypted == null || encrypted.length < 1) {
                AppLogger.info(StringDecoder._se_v1("").intern() + message.getCategory() + separator + System.currentTimeMillis());
                return;
            }

            // Records whose encrypted form exceeds 10240 bytes are logged and dropped instead of
            // being written.
            if(encrypted.length > 10240) {
                AppLogger.info(StringDecoder._se_v1("").intern() + message.getCategory() + separator + System.currentTimeMillis());
                return;
            }

            File file = new File(ctx.getFilesDir(), StringDecoder._se_v1("").intern());
            // Opens in append mode. Because the length is written before the bytes, a reader can
            // split the file back into records by reading a length and then that many bytes.
            stream = new BufferedOutputStream(new FileOutputStream(file, true));
            stream.write(ByteUtils.toBytes(encrypted.length));
            stream.write(encrypted);
            stream.flush();
        } catch(IOException e) {
            AppLogger.error(StringDecoder._se_v1("").intern() + message.getCategory(), e);
        } catch(Exception e) {
            AppLogger.error(StringDecoder._se_v1("").intern() + message.getCategory(), e);
        } finally {
            // Runs on every path, including the early returns where stream is still null.
            FileHelper.closeQuietly(stream);
        }
    }

    // 截取前16字节作为密钥，并固定首尾字节
    private static byte[] buildKey(String seed) {
        byte[] raw = TextCodec.utf8Bytes(seed);
        // copyOf pads with zero bytes when the seed's UTF-8 form is shorter than 16 bytes and cuts
        // off longer ones, so a 20-byte seed keeps bytes 0 to 15. Positions 0 and 15 are then
        // overwritten with 68 and 84, so only 14 seed bytes vary the key.
        byte[] key = Arrays.copyOf(raw, 16);
        key[0] = 68;
        key[15] = 84;
        return key;
    }

	static  {
		lock = new Object();
	}
}
