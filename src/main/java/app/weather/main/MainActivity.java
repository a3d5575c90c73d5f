/*
 * Hosts the weather home and the day page in one container. It asks for location on every creation
 * and refreshes the WeatherViewModel when the user comes back or fine location is granted. Day
 * intents arrive through onCreate or onNewIntent, and both go through showDay. Permission answers
 * go from onRequestPermissionsResult to the PermissionHelper, and the results come back through
 * onResultsReceived.
 */
package app.weather.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.androidweather.projects.actshare.R;

import java.util.Map;

import forecast.DayFragment;
import navigation.Router;

import app.permission.request.PermissionHelper;
import app.permission.request.PermissionResult;
import app.permission.request.PermissionResultListener;
import app.weather.main.data.local.FlagStore;
import app.weather.main.model.weather.WeatherViewModel;
import app.weather.main.ui.home.page.WeatherHomeFragment;

/**
 * The program's start.
 */
public class MainActivity extends AppCompatActivity implements PermissionResultListener {
    private final PermissionHelper permissionHelper = new PermissionHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start. After recreation the fragment manager restores the home itself,
        // and adding it again would stack a second one.
        if (savedInstanceState == null) {
            // commitNow puts the home in place at once, before showDay may replace it with a day
            // page.
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new WeatherHomeFragment()).commitNow();
        }
        // the GPS city needs the device's location
        permissionHelper.requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION).request(this);
        // Handles a day intent that started the activity; later ones come through onNewIntent.
        showDay(getIntent());
    }

    /**
     * Back from another screen, e.g. the city manager: the home reads the saved cities again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        new ViewModelProvider(this).get(WeatherViewModel.class).refresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showDay(intent);
    }

    /**
     * Router.openDay's intent shows the day page over the home.
     */
    private void showDay(Intent intent) {
        if (intent.hasExtra(Router.EXTRA_DAY)) {
            // replace puts the day page over the home, and the back stack entry lets Back return
            // to the home.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_container, DayFragment.newInstance(intent.getLongExtra(Router.EXTRA_DAY, 0)))
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system's answer to the PermissionHelper that made the request.
        permissionHelper.onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResultsReceived(Map<String, PermissionResult> result) {
        PermissionResult fine = result.get(Manifest.permission.ACCESS_FINE_LOCATION);
        // Only fine location counts; a grant of coarse location alone sets no flag and triggers no
        // refresh.
        if (fine != null && fine.isGranted()) {
            FlagStore.set(PermissionHelper.LOCATION_PERMISSION_KEY);
            // the GPS city can be found now
            new ViewModelProvider(this).get(WeatherViewModel.class).refresh();
        }
    }
}
