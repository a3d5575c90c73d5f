package app.weather.main.data.bean;

/**
 * Precipitation of the next two hours at a place, minute by minute.
 */
public class MinuteForecast {
    private Type type;
    private float[] precipitation_2h;
    private String description;

    public Type getType() {
        return type == null ? Type.RAIN : type;
    }

    public float[] getPrecipitation_2h() {
        return precipitation_2h == null ? new float[0] : precipitation_2h;
    }

    public String getDescription() {
        return description;
    }

    /**
     * What falls.
     */
    public enum Type {
        RAIN, SNOW
    }
}
