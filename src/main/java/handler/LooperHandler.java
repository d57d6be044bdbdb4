package handler;

import android.os.Handler;
import android.os.Looper;

/** A Handler bound to the given Looper. */
public class LooperHandler extends Handler {
  public LooperHandler(Looper looper) {
    super(looper);
  }
}
