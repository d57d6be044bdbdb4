/*
 * Callback binder type that declares nothing beyond IInterface's asBinder.
 */
package app.ipc;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
}
