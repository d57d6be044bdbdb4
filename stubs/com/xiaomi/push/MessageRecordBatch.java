// Stand-in for the push SDK's thrift message batch: a list of message records.
package com.xiaomi.push;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageRecordBatch implements Serializable {
    public final List<MessageRecord> messages = new ArrayList<>();

    public void add(MessageRecord message) {
        this.messages.add(message);
    }

    public int size() {
        return this.messages.size();
    }
}
