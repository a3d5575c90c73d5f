package app.weather.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.androidweather.projects.actshare.R;

/**
 * The program's start.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
