/*
 * Produces process-unique ids: a random prefix made once, followed by a counter, so a prefix P
 * gives P0, P1, P2 in turn; synchronized keeps the prefix and counter consistent across threads.
 */
package app.push;

import android.text.TextUtils;

import com.xiaomi.push.StringHelper;

public abstract class IdGenerator {
    private static long counter = 0;
    private static String prefix = "";

    public static synchronized String next() {
        if (TextUtils.isEmpty(prefix)) {
            prefix = StringHelper.randomId(4);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(counter++);
        return sb.toString();
    }
}
