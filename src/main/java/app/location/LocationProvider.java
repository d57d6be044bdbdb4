/*
 * Supplies a Location on demand through its single getLocation method.
 */
package app.location;

import android.location.Location;

public interface LocationProvider {
    Location getLocation();

}
