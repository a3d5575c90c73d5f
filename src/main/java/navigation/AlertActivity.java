/*
 * Shows one alert passed as JSON in the intent, with the city name as the title. Its level sets
 * the icon background and the title colour, and its type sets the icon.
 */
package navigation;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidweather.projects.actshare.R;

import apa.app.base.util.GsonProvider;
import app.main.core.ui.widget.ActionBarLayout;
import app.permission.request.AlertLevel;
import app.weather.main.data.bean.WeatherData;
import app.weather.main.ui.home.weather.page.AlertItem;

/**
 * A weather alert: its weather icon on its level's colour, its title and what it says.
 */
public class AlertActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);
        // Reads back the JSON that Router.openAlert wrote with the same Gson instance.
        WeatherData.BeanAlert.BeanItem alert = GsonProvider.getGson().fromJson(
                getIntent().getStringExtra(Router.EXTRA_ALERT), WeatherData.BeanAlert.BeanItem.class);
        ActionBarLayout bar = findViewById(R.id.alert_title_bar);
        bar.addImageButton(R.drawable.ic_back, v -> finish());
        bar.setTitle(getIntent().getStringExtra(Router.EXTRA_CITY));
        // One level gives both the icon background and the title text colour.
        AlertLevel level = AlertItem.levelOf(alert);
        ImageView icon = findViewById(R.id.alert_detail_icon);
        // The icon picture comes from the alert's type, not its level.
        icon.setImageResource(AlertItem.typeOf(alert).getLogo());
        icon.setBackgroundResource(level.getBgid_tag());
        TextView title = findViewById(R.id.alert_detail_title);
        title.setText(alert.getTitle());
        title.setTextColor(level.getTextcolor());
        ((TextView) findViewById(R.id.alert_detail_description)).setText(alert.getDescription());
    }
}
