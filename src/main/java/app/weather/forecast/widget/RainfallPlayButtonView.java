package app.weather.forecast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view of the rainfall player's layout (RainfallPlayBinding); it draws nothing of its own yet.
 */
public class RainfallPlayButtonView extends View {
    public RainfallPlayButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
