package app.location;

public interface LocationProvider {
    Location getLocation();

}
