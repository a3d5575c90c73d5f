/*
 * Opens the city manager screen from an activity.
 */
package launcher;

import android.app.Activity;
import android.content.Intent;

public final class CityManagerLauncher {
    private CityManagerLauncher() {
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, CityManagerActivity.class));
    }
}
