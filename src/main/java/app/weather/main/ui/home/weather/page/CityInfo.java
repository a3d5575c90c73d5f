/*
 * Value object for a city. Two instances are equal when adcode and the local flag match, whatever
 * their names or coordinates. So the GPS copy of a city and a saved copy stay separate keys, for
 * example in the view model's presenter map. hashCode uses only adcode, which agrees with equals.
 * adcode must be non-null for both methods.
 */
package app.weather.main.ui.home.weather.page;

/**
 * A city: its name, administrative code (the weather service's key) and place. local marks the
 * city the device is in.
 */
public class CityInfo {
    private String name;
    private String adcode;
    private double latitude;
    private double longitude;
    private boolean local;

    public CityInfo(String name, String adcode, double latitude, double longitude, boolean local) {
        this.name = name;
        this.adcode = adcode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.local = local;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isLocal() {
        return local;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CityInfo && ((CityInfo) o).adcode.equals(adcode) && ((CityInfo) o).local == local;
    }

    @Override
    public int hashCode() {
        return adcode.hashCode();
    }

    @Override
    public String toString() {
        return name + "(" + adcode + (local ? ", GPS)" : ")");
    }
}
