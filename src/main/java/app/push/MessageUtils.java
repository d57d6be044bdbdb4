/*
 * Builds, identifies, validates and batches message records. sendMessage fills a record from the
 * context and the caller's values, stamps it with an id from generateId and passes it to
 * MessageStorage.enqueue, which checks isAllowedProcess. buildBatches groups serialized records
 * into gzip-compressed notification requests under a byte budget. validate reports whether a
 * record breaks the field rules. generateId shares static counter and timestamp state that is
 * guarded by the class lock.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import apkmanager.stringen.v1.StringDecoder;

import com.xiaomi.push.FileHelper;
import com.xiaomi.push.MessageRecord;
import com.xiaomi.push.MessageRecordBatch;
import com.xiaomi.push.MultiUserCheck;
import com.xiaomi.push.NotificationRequest;
import com.xiaomi.push.NotificationType;
import com.xiaomi.push.StringHelper;
import com.xiaomi.push.ThriftSerializer;

import logging.AppLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 消息构建与校验工具
 */
public abstract class MessageUtils {
    /**
     * Counter for the current time bucket. It is reset to 0 whenever the formatted time changes,
     * so ids restart at 1 in each new bucket.
     */
    private static AtomicLong sequence = new AtomicLong(0);
    /**
     * SimpleDateFormat is not thread-safe. After class initialization it is only used inside the
     * synchronized generateId.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder._se_v1("").intern());
    private static String lastTimestamp = dateFormat.format(System.currentTimeMillis());

    /**
     * Returns null for null or empty input. Otherwise it returns a list, which is empty when every
     * item is null or oversized.
     */
    public static ArrayList buildBatches(List<MessageRecord> messages, String appId, String packageName, int maxSize) {
        NotificationRequest action;
        if(messages == null) {
            AppLogger.warn(StringDecoder._se_v1("").intern());
            return null;
        }

        if(messages.size() == 0) {
            AppLogger.warn(StringDecoder._se_v1("").intern());
            return null;
        }

        ArrayList batches = new ArrayList();
        MessageRecordBatch batch = new MessageRecordBatch();
        int index = 0;
        int batchSize = 0;
        while(index < messages.size()) {
            MessageRecord item = messages.get(index);
            if(item != null) {
                int length = ThriftSerializer.toBytes(item).length;
                // A single record larger than maxSize could never fit in any batch, so it is
                // logged and skipped.
                if(length > maxSize) {
                    AppLogger.warn(StringDecoder._se_v1("").intern() + item.getCategory());
                }
                else {
                    // 当前批次放不下时先封装已有内容，再开始新批次
                    if(batchSize + length > maxSize) {
                        // Example with maxSize 100 and records of 40, 50 and 30 bytes: the batch
                        // grows to 40, then 90, then 90 + 30 > 100, so the first two are flushed
                        // and the third starts a new batch at 30. Size is measured on uncompressed
                        // record bytes, and the gzipped result is not checked against maxSize.
                        action = new NotificationRequest(StringDecoder._se_v1("").intern(), false);
                        action.setAppId(appId);
                        action.setPackageName(packageName);
                        action.setType(NotificationType.B.value);
                        action.setBinaryExtra(FileHelper.gzip(ThriftSerializer.toBytes(batch)));
                        batches.add(action);
                        batch = new MessageRecordBatch();
                        batchSize = 0;
                    }

                    batch.add(item);
                    batchSize += length;
                }
            }

            ++index;
        }

        // Flushes the last partial batch. This is skipped when nothing was added since the last
        // flush.
        if(batch.size() != 0) {
            action = new NotificationRequest(StringDecoder._se_v1("").intern(), false);
            action.setAppId(appId);
            action.setPackageName(packageName);
            action.setType(NotificationType.B.value);
            action.setBinaryExtra(FileHelper.gzip(ThriftSerializer.toBytes(batch)));
            batches.add(action);
        }

        return batches;
    }

    /**
     * Ids are the timestamp, a separator and the counter. Two calls in the same time bucket get
     * counters 1 and 2, and the first call in a new bucket gets 1 again. synchronized keeps the
     * reset and the increment together.
     */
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
        MessageRecord message = new MessageRecord();
        message.setCategory(category);
        message.setName(name);
        message.setValue(value);
        message.setData(data);
        message.setChannel("");
        message.setSourcePackage(context.getPackageName());
        message.setPackageName(context.getPackageName());
        message.setFromSdk(true);
        message.setTimestamp(System.currentTimeMillis());
        message.setId(MessageUtils.generateId());
        MessageStorage.enqueue(context, message);
    }

// 返回 true 表示消息无效
public static boolean validate(MessageRecord message, boolean channelOptional) {
    // Checks run in this order, and the first failure returns true: null record, empty channel
    // (unless channelOptional), empty category or name, non-printable-ASCII category or name, then
    // data longer than 10240. Null data passes.
    if(message == null) {
        AppLogger.info(StringDecoder._se_v1("").intern());
        return true;
    }

    if(!channelOptional && TextUtils.isEmpty(message.channel)) {
        AppLogger.info(StringDecoder._se_v1("").intern());
        return true;
    }

    if(TextUtils.isEmpty(message.category)) {
        AppLogger.info(StringDecoder._se_v1("").intern());
        return true;
    }

    if(TextUtils.isEmpty(message.name)) {
        AppLogger.info(StringDecoder._se_v1("").intern());
        return true;
    }

    if(!StringHelper.isPrintableAscii(message.category)) {
        AppLogger.info(StringDecoder._se_v1("").intern());
        return true;
    }

    if(!StringHelper.isPrintableAscii(message.name)) {
        AppLogger.info(StringDecoder._se_v1("").intern());
        return true;
    }

    if(message.data == null) {
        return false;
    }

    // length() counts UTF-16 chars, not encoded bytes.
    if(message.data.length() > 10240) {
        AppLogger.info(StringDecoder._se_v1("").intern() + message.data.length() + StringDecoder._se_v1("").intern() + "" + StringDecoder._se_v1("").intern());
        return true;
    }

    return false;
}

/**
 * Returns true unless the device is flagged as a secondary user. In that case only the package
 * equal to the decoded constant passes.
 */
public static boolean isAllowedProcess(String packageName) {
    if(!MultiUserCheck.isSecondaryUser() || (StringDecoder._se_v1("").intern().equals(packageName))) {
        return true;
    }

    return false;
}
}
