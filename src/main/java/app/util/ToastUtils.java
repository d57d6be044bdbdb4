package app.util;

import android.view.Gravity;
import android.widget.Toast;

import app.core.AppContext;

public class ToastUtils {

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return ToastUtilsHolder.getInstance();
    }

    // The type does not change how the toast is shown
    private void showToast(String message, int type) {
        final Toast toast =
                Toast.makeText(
                        AppContext.getInstance().getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 400);
        toast.show();
    }

    /**
     * Show a short toast near the top of the screen
     */
    public void showShortToast(final String message) {
        final Toast toast =
                Toast.makeText(
                        AppContext.getInstance().getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 400);
        toast.show();
    }

    /**
     * Show a warning toast near the top of the screen
     */
    public void showWarningToast(final String message) {
        showToast(message, 2);
    }

    /**
     * Show an error toast near the top of the screen
     */
    public void showErrorToast(final String message) {
        showToast(message, 3);
    }

    /**
     * SingleHolder
     */
    private static abstract class ToastUtilsHolder {
        private static final ToastUtils INSTANCE = new ToastUtils();

        static ToastUtils getInstance() {
            return INSTANCE;
        }

    }

}
