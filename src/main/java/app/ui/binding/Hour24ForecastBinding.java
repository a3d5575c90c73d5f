/*
 * Binds a forecast layout rooted in a FrameLayout that holds a ConstraintLayout, a HourScrollView,
 * an Hour24ListView, one plain View and nine text views. inflate loads the layout and passes its
 * root to bind, which fetches all thirteen children in one pass and constructs the binding only
 * when none is missing. The fields are final and public, so callers use the views directly without
 * further lookups.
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

import app.weather.main.ui.res.R;
import apa.oyuapa.drszkdp.bkqst.HourScrollView;
import apa.oyuapa.drszkdp.bkqst.Hour24ListView;

public final class Hour24ForecastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aqi;

  @NonNull
  public final TextView condition;

  @NonNull
  public final TextView degree;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View guideTitle;

  @NonNull
  public final TextView hiTemp;

  @NonNull
  public final Hour24ListView hour24Forecast;

  @NonNull
  public final HourScrollView hour24Scr;

  @NonNull
  public final TextView lowTemp;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView sunriseTime;

  @NonNull
  public final TextView sunsetTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wind;

  /**
   * Thirteen parameters in bind's lookup order, nine of them TextViews; a swapped pair of those
   * compiles and silently binds the wrong view.
   */
  private Hour24ForecastBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull HourScrollView hour24Scr,
      @NonNull TextView sunriseTime, @NonNull TextView sunsetTime, @NonNull TextView title,
      @NonNull TextView aqi, @NonNull TextView hiTemp, @NonNull TextView lowTemp,
      @NonNull TextView wind, @NonNull TextView condition, @NonNull TextView degree,
      @NonNull View guideTitle, @NonNull Hour24ListView hour24Forecast) {
    this.rootView = rootView;
    this.aqi = aqi;
    this.condition = condition;
    this.degree = degree;
    this.guideTitle = guideTitle;
    this.hiTemp = hiTemp;
    this.hour24Forecast = hour24Forecast;
    this.hour24Scr = hour24Scr;
    this.lowTemp = lowTemp;
    this.parentLayout = parentLayout;
    this.sunriseTime = sunriseTime;
    this.sunsetTime = sunsetTime;
    this.title = title;
    this.wind = wind;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Hour24ForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hour24ForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root that bind casts; the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.apak9lhaczd, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hour24ForecastBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null breaks out with id still holding that view's
    // id; if sunriseTime and wind are both absent, the exception names sunriseTime.
    missingId: {
      id = R.id.apak9itahzz;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.apak9itaiaa;
      HourScrollView hour24Scr = ViewBindings.findChildViewById(rootView, id);
      if (hour24Scr == null) {
        break missingId;
      }

      id = R.id.apak9itaiac;
      TextView sunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTime == null) {
        break missingId;
      }

      id = R.id.apak9itaiad;
      TextView sunsetTime = ViewBindings.findChildViewById(rootView, id);
      if (sunsetTime == null) {
        break missingId;
      }

      id = R.id.apak9itaiae;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.apak9itaicf;
      TextView aqi = ViewBindings.findChildViewById(rootView, id);
      if (aqi == null) {
        break missingId;
      }

      id = R.id.apak9itaicg;
      TextView hiTemp = ViewBindings.findChildViewById(rootView, id);
      if (hiTemp == null) {
        break missingId;
      }

      id = R.id.apak9itaich;
      TextView lowTemp = ViewBindings.findChildViewById(rootView, id);
      if (lowTemp == null) {
        break missingId;
      }

      id = R.id.apak9itaici;
      TextView wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      id = R.id.apak9itaicx;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.apak9itaida;
      TextView degree = ViewBindings.findChildViewById(rootView, id);
      if (degree == null) {
        break missingId;
      }

      id = R.id.apak9itaied;
      // Fetched as a plain View, so any widget type under this id satisfies the lookup.
      View guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.apak9itaijh;
      // The type is taken from the target variable, so a view of another class under this id
      // throws ClassCastException instead of the missing-view exception.
      Hour24ListView hour24Forecast = ViewBindings.findChildViewById(rootView, id);
      if (hour24Forecast == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all thirteen lookups succeed.
      return new Hour24ForecastBinding((FrameLayout) rootView, parentLayout, hour24Scr,
          sunriseTime, sunsetTime, title, aqi, hiTemp, lowTemp, wind, condition, degree,
          guideTitle, hour24Forecast);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
