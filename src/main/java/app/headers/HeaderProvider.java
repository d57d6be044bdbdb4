/*
 * Supplies the headers to use for a given stream URL, returned as a raw map.
 */
package app.headers;

import java.util.Map;

public interface HeaderProvider {
    Map addHeaders(String streamUrl);
}
