/*
 * Shows the AQI passed in the intent on a gauge, with the city name as the title.
 */
package navigation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.androidweather.projects.actshare.R;

import apa.oyuapa.drszkdp.djrf.gxtwwvj.AqiGaugeView;
import app.main.core.ui.widget.ActionBarLayout;

/**
 * A city's air quality: its AQI and level on the gauge.
 */
public class AqiActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqi);
        ActionBarLayout bar = findViewById(R.id.aqi_title_bar);
        bar.addImageButton(R.drawable.ic_back, v -> finish());
        bar.setTitle(getIntent().getStringExtra(Router.EXTRA_CITY));
        AqiGaugeView gauge = findViewById(R.id.aqi_gauge);
        // When the extra is missing the gauge gets 0.
        gauge.setAqiAndLogo(getIntent().getIntExtra(Router.EXTRA_AQI, 0), R.drawable.apak9dbdaazh);
    }
}
