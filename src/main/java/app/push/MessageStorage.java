package app.push;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.b7_2;
import com.xiaomi.push.f6_2;
import com.xiaomi.push.f_2;
import com.xiaomi.push.hq;
import com.xiaomi.push.i0;
import com.xiaomi.push.i7_2;
import com.xiaomi.push.l0_2;
import com.xiaomi.push.m_2;
import com.xiaomi.push.r5_2;

import logging.Logger2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public abstract class MessageStorage {
    public static final Object lock;

    public static void enqueue(Context ctx, hq message) {
        if(!MessageUtils.isAllowedProcess(message.e())) {
            return;
        }
        m_2.c(ctx).g(new WriteTask(ctx, message));
    }

    public static byte[] getKey(Context ctx) {
        byte[] key;
        b7_2 prefs = b7_2.b(ctx);
        String section = StringDecoder._se_v1("").intern();
        String name = StringDecoder._se_v1("").intern();
        String stored = prefs.d(section, name, "");
        if(TextUtils.isEmpty(stored)) {
            String generated = l0_2.a(20);
            b7_2.b(ctx).e(section, name, generated);
            key = MessageStorage.buildKey(generated);
        }
        else {
            key = MessageStorage.buildKey(stored);
        }

        return key;
    }

    // 加密消息并以长度前缀追加写入本地文件
    static void writeToFile(Context ctx, hq message) {
        byte[] key = MessageStorage.getKey(ctx);
        BufferedOutputStream stream = null;
        try {
            byte[] encrypted = r5_2.c(key, f6_2.c(message));
            String separator = StringDecoder._se_v1("").intern();
            if(encrypted == null || encrypted.length < 1) {
                Logger2.info(StringDecoder._se_v1("").intern() + message.d() + separator + System.currentTimeMillis());
                return;
            }

            if(encrypted.length > 10240) {
                Logger2.info(StringDecoder._se_v1("").intern() + message.d() + separator + System.currentTimeMillis());
                return;
            }

            File file = new File(ctx.getFilesDir(), StringDecoder._se_v1("").intern());
            stream = new BufferedOutputStream(new FileOutputStream(file, true));
            stream.write(f_2.b(encrypted.length));
            stream.write(encrypted);
            stream.flush();
        } catch(IOException e) {
            Logger2.error(StringDecoder._se_v1("").intern() + message.d(), e);
        } catch(Exception e) {
            Logger2.error(StringDecoder._se_v1("").intern() + message.d(), e);
        } finally {
            i7_2.b(null);
            i7_2.b(stream);
        }
    }

    // 截取前16字节作为密钥，并固定首尾字节
    private static byte[] buildKey(String seed) {
        byte[] raw = i0.b(seed);
        byte[] key = Arrays.copyOf(raw, 16);
        key[0] = 68;
        key[15] = 84;
        return key;
    }

	static  {
		lock = new Object();
	}
}
