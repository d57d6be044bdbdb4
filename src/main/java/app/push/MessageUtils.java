package app.push;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.f6_2;
import com.xiaomi.push.f7_2;
import com.xiaomi.push.hp;
import com.xiaomi.push.hq;
import com.xiaomi.push.hw;
import com.xiaomi.push.i7_2;
import com.xiaomi.push.il;
import com.xiaomi.push.l0_2;

import logging.Logger2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 消息构建与校验工具
 */
public abstract class MessageUtils {
    private static AtomicLong sequence = new AtomicLong(0);
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder._se_v1("").intern());
    private static String lastTimestamp = dateFormat.format(System.currentTimeMillis());

    public static ArrayList buildBatches(List<hq> messages, String appId, String packageName, int maxSize) {
        il action;
        if(messages == null) {
            Logger2.warn(StringDecoder._se_v1("").intern());
            return null;
        }

        if(messages.size() == 0) {
            Logger2.warn(StringDecoder._se_v1("").intern());
            return null;
        }

        ArrayList batches = new ArrayList();
        hp batch = new hp();
        int index = 0;
        int batchSize = 0;
        while(index < messages.size()) {
            hq item = messages.get(index);
            if(item != null) {
                int length = f6_2.c(item).length;
                if(length > maxSize) {
                    Logger2.warn(StringDecoder._se_v1("").intern() + item.d());
                }
                else {
                    // 当前批次放不下时先封装已有内容，再开始新批次
                    if(batchSize + length > maxSize) {
                        action = new il(StringDecoder._se_v1("").intern(), false);
                        action.d(appId);
                        action.b(packageName);
                        action.c(hw.B.a_6);
                        action.a(i7_2.h(f6_2.c(batch)));
                        batches.add(action);
                        batch = new hp();
                        batchSize = 0;
                    }

                    batch.a(item);
                    batchSize += length;
                }
            }

            ++index;
        }

        if(batch.a() != 0) {
            action = new il(StringDecoder._se_v1("").intern(), false);
            action.d(appId);
            action.b(packageName);
            action.c(hw.B.a_6);
            action.a(i7_2.h(f6_2.c(batch)));
            batches.add(action);
        }

        return batches;
    }

    public static synchronized String generateId() {
        String timestamp = MessageUtils.dateFormat.format(System.currentTimeMillis());
        if(!TextUtils.equals(MessageUtils.lastTimestamp, timestamp)) {
            MessageUtils.sequence.set(0);
            MessageUtils.lastTimestamp = timestamp;
        }

        String separator = StringDecoder._se_v1("").intern();
        return timestamp + separator + MessageUtils.sequence.incrementAndGet();
    }

    // 构建消息并交由存储写入
    public static void sendMessage(Context context, String category, String name, long value, String data) {
        hq message = new hq();
        message.d(category);
        message.c(name);
        message.a(value);
        message.b(data);
        message.a("");
        message.g(context.getPackageName());
        message.e(context.getPackageName());
        message.a(true);
        message.b(System.currentTimeMillis());
        message.f(MessageUtils.generateId());
        MessageStorage.enqueue(context, message);
    }

// 返回 true 表示消息无效
public static boolean validate(hq message, boolean minusOne) {
    if(message == null) {
        Logger2.info(StringDecoder._se_v1("").intern());
        return true;
    }

    if(!minusOne && TextUtils.isEmpty(message.a_8)) {
        Logger2.info(StringDecoder._se_v1("").intern());
        return true;
    }

    if(TextUtils.isEmpty(message.d_5)) {
        Logger2.info(StringDecoder._se_v1("").intern());
        return true;
    }

    if(TextUtils.isEmpty(message.c_5)) {
        Logger2.info(StringDecoder._se_v1("").intern());
        return true;
    }

    if(!l0_2.i(message.d_5)) {
        Logger2.info(StringDecoder._se_v1("").intern());
        return true;
    }

    if(!l0_2.i(message.c_5)) {
        Logger2.info(StringDecoder._se_v1("").intern());
        return true;
    }

    if(message.b_6 == null) {
        return false;
    }

    if(message.b_6.length() > 10240) {
        Logger2.info(StringDecoder._se_v1("").intern() + message.b_6.length() + StringDecoder._se_v1("").intern() + "" + StringDecoder._se_v1("").intern());
        return true;
    }

    return false;
}

public static boolean isAllowedProcess(String packageName) {
    if(!f7_2.j() || (StringDecoder._se_v1("").intern().equals(packageName))) {
        return true;
    }

    return false;
}
}
