/*
 * Shows, hides and moves focus for the soft keyboard through one lazily created shared instance.
 * Each keyboard call gets an InputMethodManager from the given context using a decoded service
 * name. showKeyboardDelayed posts to the main looper; 200 ms later it focuses the field and then
 * shows the keyboard.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import apkmanager.stringen.v1.StringDecoder;

public class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static KeyboardUtils getInstance() {
        return KeyboardUtilsHolder.getInstance();
    }

    /**
     * Focus is requested first so that the keyboard is then shown for this same field.
     */
    private void requestFocusAndShow(EditText editText, Context context) {
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);
        showKeyboard(context, editText);
    }

    public void hideKeyboard(
            Context context,
            EditText editText) {
        // Unlike hideKeyboardFromActivity, this method does not check for a null manager, so a
        // null result throws here.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(StringDecoder._se_v1("")
                        .intern());
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void hideKeyboardFromActivity(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, a new View built on the activity supplies the window token
        // passed to hideSoftInputFromWindow.
        if (view == null) {
            // create a new view object
            view = new View(activity);
        }
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(StringDecoder._se_v1("")
                        .intern());
        if (inputManager == null) {
            return;
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void focusParent(
            View editText) {
        // Assumes the parent is a ViewGroup: any other parent type throws ClassCastException, and
        // a null parent throws NullPointerException.
        ViewGroup parent = (ViewGroup) editText.getParent();
        parent.setFocusable(true);
        parent.setFocusableInTouchMode(true);
        parent.requestFocus();
    }

    public void focusView(
            View editText) {
        // A null view is ignored instead of throwing.
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }
    }

    /**
     * Show soft keyboard
     * @param editText EditText
     */
    public void showKeyboard(
            Context context,
            EditText editText) {
        ((InputMethodManager)context
                .getSystemService(
                        StringDecoder._se_v1("")
                                .intern()))
                .showSoftInput(
                        editText,
                        InputMethodManager.SHOW_FORCED);
    }

    public void showKeyboardDelayed(
            Context context,
            EditText editText) {

        // Using the main looper makes the callback run on the UI thread, whichever thread calls
        // this method.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
                () ->  requestFocusAndShow(editText, context),
                200
        );
    }

    /**
     * SingleHolder
     */
    private static abstract class KeyboardUtilsHolder {
        private static final KeyboardUtils INSTANCE = new KeyboardUtils();

        static KeyboardUtils getInstance() {
            return INSTANCE;
        }

    }

}
