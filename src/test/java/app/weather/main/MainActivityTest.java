/*
 * Checks that MainActivity, created and resumed under Robolectric, inflates a layout that contains
 * the main_container view.
 */
package app.weather.main;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.androidweather.projects.actshare.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void starts() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.findViewById(R.id.main_container));
    }
}
