/*
 * Pairs a text with a callback that receives a text and a byte mode.
 */
package dialogs;

public class TextAction {
    public String text;
    public TextCallback callback;
    public TextAction(String text, TextCallback callback) {
        this.text = text;
        this.callback = callback;
    }
    public interface TextCallback {
        void onText(String text,byte mode);
    }
}
