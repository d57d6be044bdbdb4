/*
 * Header provider that returns a new, empty, mutable map for any stream URL.
 */
package app.headers;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderProvider implements HeaderProvider {
    @Override
    public Map addHeaders(String streamUrl) {
        return new HashMap();
    }
}
