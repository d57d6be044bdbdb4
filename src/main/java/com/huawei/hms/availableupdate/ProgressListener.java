package com.huawei.hms.availableupdate;

import java.io.File;

/** Told of a download's state (the codes of StatusMessages), its bytes received and total, and the target file. */
public interface ProgressListener {
    void onProgress(int code, int received, int total, File file);
}
