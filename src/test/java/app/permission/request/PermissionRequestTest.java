/*
 * Robolectric tests of the location permission flow. RecordingActivity runs MainActivity's own
 * startup and keeps the result map it is handed. systemAnswers plays the platform's reply to a
 * pending request, so a test can answer FINE and COARSE in turn and see that they are asked one at
 * a time and reported together. Other tests cover the case with nothing to ask, the FlagStore flag
 * that fine location needs before it counts as granted, and the settings intent.
 */
package app.permission.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import app.weather.main.MainActivity;
import app.weather.main.data.local.FlagStore;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;

    /** MainActivity as the program runs it, keeping the result map it is handed. */
    public static class RecordingActivity extends MainActivity {
        /**
         * Null until onResultsReceived runs, so null means no results have been delivered yet.
         */
        Map<String, PermissionResult> results;

        @Override
        public void onResultsReceived(Map<String, PermissionResult> result) {
            results = result;
            super.onResultsReceived(result);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** The system's answer to the activity's pending request, as the platform delivers it. */
    private static void systemAnswers(Activity activity, String permission, int grant) {
        // The reply carries the answered permission names and grant codes in parallel arrays, here
        // one entry each.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant});
        // Delivered through the activity's result path under the permission request's internal key
        // and request code 2154, the code the activity used for its request.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", 2154, Activity.RESULT_OK, data);
        // Idling runs whatever the answer posts to the main thread, such as the next request or
        // the final results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startAsksOneByOneAndHandsBackAllResults() {
        // Starting the activity begins the flow, so a request for FINE is already pending.
        RecordingActivity activity = Robolectric.setupActivity(RecordingActivity.class);
        ShadowActivity shadow = shadowOf(activity);

        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        assertEquals(2154, first.requestCode);
        assertEquals(FINE, first.requestedPermissions[0]);
        // The platform's own check must agree with the answer, so FINE is granted before the reply
        // is sent.
        shadowOf(app).grantPermissions(FINE);
        systemAnswers(activity, FINE, PackageManager.PERMISSION_GRANTED);
        // No results are handed back while COARSE is still unanswered.
        assertNull(activity.results);

        assertEquals(COARSE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        systemAnswers(activity, COARSE, PackageManager.PERMISSION_DENIED);

        // Both answers arrive in one map. The completed flow also sets the location flag in
        // FlagStore, so FINE now counts as granted.
        assertEquals(PermissionResult.STATE_GRANTED, activity.results.get(FINE).getState());
        assertEquals(PermissionResult.STATE_DENIED, activity.results.get(COARSE).getState());
        assertFalse(PermissionResult.allGranted(activity.results));
        assertTrue(FlagStore.isSet(PermissionHelper.LOCATION_PERMISSION_KEY));
        assertTrue(PermissionHelper.isPermissionGranted(FINE));
    }

    @Test
    public void grantedPermissionsNeedNoSystemRequest() {
        // With both permissions granted and the flag set, the activity asks the system nothing,
        // yet it still receives a result for each of the two.
        shadowOf(app).grantPermissions(FINE, COARSE);
        FlagStore.set(PermissionHelper.LOCATION_PERMISSION_KEY);
        RecordingActivity activity = Robolectric.setupActivity(RecordingActivity.class);

        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(2, activity.results.size());
        assertTrue(PermissionResult.allGranted(activity.results));
    }

    @Test
    public void fineLocationAlsoNeedsTheFlag() {
        shadowOf(app).grantPermissions(FINE, COARSE);
        // Granted by the platform alone, FINE still reads as not granted until the location flag
        // is set, while COARSE needs no flag.
        assertFalse(PermissionHelper.isPermissionGranted(FINE));
        assertTrue(PermissionHelper.isPermissionGranted(COARSE));
        assertFalse(PermissionHelper.allPermissionsGranted(FINE, COARSE));
        FlagStore.set(PermissionHelper.LOCATION_PERMISSION_KEY);
        assertTrue(PermissionHelper.allPermissionsGranted(FINE, COARSE));
    }

    @Test
    public void openAppSettingsShowsThisAppsDetails() {
        PermissionHelper.openAppSettings();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
        // An activity started from a context that is not an activity must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void nameHelpersReturnTheNameTwice() {
        PermissionHelper helper = new PermissionHelper(Robolectric.setupActivity(Activity.class));
        PermissionTask task = helper.requestPermissions(FINE);
        SinglePermissionRequest request = new SinglePermissionRequest(helper, FINE);
        RequestCompletionHandler handler = new RequestCompletionHandler(task);
        handler.idle();
        assertEquals("PermissionHelperPermissionHelper", helper.getSimpleNameRepeated());
        assertEquals("PermissionResultPermissionResult", new PermissionResult(FINE).getSimpleNameTwice());
        assertEquals("PermissionResultPermissionResult", new PermissionResult(FINE).getSimpleNameMirrored());
        assertEquals("RequestCompletionHandlerRequestCompletionHandler", handler.getSimpleNameRepeated());
        assertEquals("RequestResultRelayRequestResultRelay",
                new RequestResultRelay(new ActivityPermissionRequester(helper), request).getSimpleNameDoubled());
        assertEquals("ResultForwarderResultForwarder", new ResultForwarder(task).getSimpleNameTwice());
        assertEquals("SinglePermissionRequestSinglePermissionRequest", request.getSimpleNameTwice());
    }
}
