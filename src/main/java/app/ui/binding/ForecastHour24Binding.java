/*
 * Holds the thirteen child views of the forecast_hour24 layout together with its FrameLayout root:
 * sunrise and sunset text, high and low temperatures, wind, AQI, title and description text, a
 * scroll view with its guide, and an hourly list view. inflate creates the tree from
 * R.layout.forecast_hour24 and passes it to bind. bind looks up every child by ID in a fixed order
 * and builds the holder only if all of them are present. Because every field is final and
 * non-null, a caller holding an instance can use any view without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.weather.forecast.base.res.R;
import apa.oyuapa.drszkdp.bkqst.HourScrollView;
import apa.oyuapa.drszkdp.bkqst.Hour24ListView;

public final class ForecastHour24Binding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ConstraintLayout hour24Parent;

    @NonNull
    public final HourScrollView hour24ScrollView;

    @NonNull
    public final View hour24ScrollViewGuide;

    @NonNull
    public final TextView sunrise;

    @NonNull
    public final TextView sunset;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView aqiText;

    @NonNull
    public final TextView hiTemp;

    @NonNull
    public final TextView lowTemp;

    @NonNull
    public final TextView windText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final View guideView;

    @NonNull
    public final Hour24ListView weatherHour24;

    /**
     * The argument order must match the call at the end of bind; several parameters share a type,
     * such as eight TextViews and two Views, so swapping two of them would still compile while
     * wiring the wrong views.
     */
    private ForecastHour24Binding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout hour24Parent,
            @NonNull HourScrollView hour24ScrollView, @NonNull View hour24ScrollViewGuide,
            @NonNull TextView sunrise, @NonNull TextView sunset, @NonNull TextView titleText,
            @NonNull TextView aqiText, @NonNull TextView hiTemp, @NonNull TextView lowTemp,
            @NonNull TextView windText, @NonNull TextView descText, @NonNull View guideView,
            @NonNull Hour24ListView weatherHour24) {
        this.root = rootView;
        this.hour24Parent = hour24Parent;
        this.hour24ScrollView = hour24ScrollView;
        this.hour24ScrollViewGuide = hour24ScrollViewGuide;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.titleText = titleText;
        this.aqiText = aqiText;
        this.hiTemp = hiTemp;
        this.lowTemp = lowTemp;
        this.windText = windText;
        this.descText = descText;
        this.guideView = guideView;
        this.weatherHour24 = weatherHour24;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ForecastHour24Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout params from, so
        // whoever adds the root later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForecastHour24Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result can be bound before it is added; parent is
        // still used for layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.forecast_hour24, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForecastHour24Binding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block jumps to the throw below; id always holds the ID of the
        // lookup that failed, because it is set just before each search.
        missingId: {
            id = R.id.hour24_parent;
            ConstraintLayout hour24Parent = ViewBindings.findChildViewById(rootView, id);
            if (hour24Parent == null) {
                break missingId;
            }

            id = R.id.hour24_scroll_view;
            // findChildViewById is generic, so the assignment picks the expected type; a view of
            // another class under this ID throws ClassCastException instead of returning null.
            HourScrollView hour24ScrollView = ViewBindings.findChildViewById(rootView, id);
            if (hour24ScrollView == null) {
                break missingId;
            }

            id = R.id.hour24_scroll_view_guide;
            View hour24ScrollViewGuide = ViewBindings.findChildViewById(rootView, id);
            if (hour24ScrollViewGuide == null) {
                break missingId;
            }

            id = R.id.hour24_sunrise;
            TextView sunrise = ViewBindings.findChildViewById(rootView, id);
            if (sunrise == null) {
                break missingId;
            }

            id = R.id.hour24_sunset;
            TextView sunset = ViewBindings.findChildViewById(rootView, id);
            if (sunset == null) {
                break missingId;
            }

            id = R.id.hour24_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.hour24_aqi_text;
            TextView aqiText = ViewBindings.findChildViewById(rootView, id);
            if (aqiText == null) {
                break missingId;
            }

            id = R.id.hour24_hi_temp;
            TextView hiTemp = ViewBindings.findChildViewById(rootView, id);
            if (hiTemp == null) {
                break missingId;
            }

            id = R.id.hour24_low_temp;
            TextView lowTemp = ViewBindings.findChildViewById(rootView, id);
            if (lowTemp == null) {
                break missingId;
            }

            id = R.id.hour24_wind_text;
            TextView windText = ViewBindings.findChildViewById(rootView, id);
            if (windText == null) {
                break missingId;
            }

            // Unlike the others, this ID and guide_view have no hour24 prefix, so the layout must
            // declare exactly these names.
            id = R.id.desc_text;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.guide_view;
            View guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView == null) {
                break missingId;
            }

            id = R.id.weather_hour24;
            // This is the last lookup, so if only weather_hour24 is missing, every earlier view is
            // found and the exception names weather_hour24.
            Hour24ListView weatherHour24 = ViewBindings.findChildViewById(rootView, id);
            if (weatherHour24 == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose top view is not a
            // FrameLayout fails here with ClassCastException after all children are found.
            return new ForecastHour24Binding((FrameLayout) rootView, hour24Parent, hour24ScrollView,
                    hour24ScrollViewGuide, sunrise, sunset, titleText, aqiText, hiTemp, lowTemp,
                    windText, descText, guideView, weatherHour24);
        }
        // Reports the full resource name, not the number, so the failing ID is readable in the
        // crash message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
