package app.connection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The worker thread's handler: runs the command that a message carries. */
final class CommandHandler extends Handler {
    CommandHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof BaseCommand) {
            ((BaseCommand) msg.obj).run();
        }
    }
}
