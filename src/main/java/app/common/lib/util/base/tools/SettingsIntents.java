package app.common.lib.util.base.tools;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intents that open the system settings.
 */
public final class SettingsIntents {
    private SettingsIntents() {
    }

    /**
     * The app-details screen of a package, startable from a non-Activity context.
     */
    public static Intent appDetails(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
