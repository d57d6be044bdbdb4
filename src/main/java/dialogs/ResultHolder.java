/*
 * Wraps a ResultListener that receives a list of content once a result is ready.
 */
package dialogs;

import java.util.List;

public class ResultHolder {
    public ResultListener listener;
    public interface ResultListener {
        void onResult(List content);
    }
    public ResultHolder(ResultListener listener) {
        this.listener = listener;
    }
}
