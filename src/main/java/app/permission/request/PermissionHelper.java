/*
 * Wraps one activity for runtime permission work: static checks of grant and rationale state,
 * opening the app's settings page, and a listener list fed by onPermissionsResult.
 * requestPermissions builds a PermissionTask of SinglePermissionRequest items and gives it an
 * ActivityPermissionRequester bound to this helper. That requester registers listeners here, so
 * the activity has to forward its permission callback to onPermissionsResult for any result to
 * arrive. Fine location counts as granted only when the system grant and a local flag under
 * LOCATION_PERMISSION_KEY both hold.
 */
package app.permission.request;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.common.lib.util.base.tools.AppContextHolder;
import app.common.lib.util.base.tools.SettingsIntents;
import app.weather.main.data.local.FlagStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 处理所有权限有关方法
 */
public class PermissionHelper {

    //定位权限相关key
    public static final String LOCATION_PERMISSION_KEY = "w-permission-request-loc";
    //请求权限code
    private static final int PERMISSION_REQUEST_CODE = 0x86A;

    private final Activity activity;

    //所有监听者
    private final List<PermissionResultListener> listeners = new ArrayList<>();

    /**
     * 构造
     */
    public PermissionHelper(Activity context) {
        super();
        activity = context;
    }

    /**
     * 是否包含精确定位
     */
    public static boolean containsFineLocation(String... ps) {
        // Null input gives false rather than an error.
        if (ps == null) {
            return false;
        }
        List<String> lc = Arrays.asList(ps);
        boolean result = lc.contains(Manifest.permission.ACCESS_FINE_LOCATION);
        return result;
    }


    /**
     * 打开app应用设置
     */
    public static final void openAppSettings() {
        // Starts the app-details settings page from the application context, so no activity
        // instance is needed.
        AppContextHolder.getContext().startActivity(SettingsIntents.appDetails(AppContextHolder.getPackageName()));
    }

    /**
     * 是否有未授予且不再显示理由的权限
     */
    public static final boolean shouldShowRationale(Activity activity, String... permissions) {
        // Null or empty input gives false. The result is true for a permission that is not granted
        // and has no rationale; Android reports no rationale both after a permanent refusal and
        // before the first request.
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        for (String perm : permissions) {
            if (!isPermissionGranted(perm) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否所有权限都已经授予
     */
    public static boolean allPermissionsGranted(String... permissions) {
        // Null or empty input gives true, for example allPermissionsGranted() called with no
        // arguments.
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        for (String perm : permissions) {
            if (!isPermissionGranted(perm)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否已授予权限
     */
    public static boolean isPermissionGranted(String permission) {
        // Null or empty names count as granted, so blank entries never block
        // allPermissionsGranted.
        if (TextUtils.isEmpty(permission)) {
            return true;
        }
        int permission_result = ContextCompat.checkSelfPermission(AppContextHolder.getContext(), permission);
        // Example: the system reports PERMISSION_GRANTED for fine location but the flag is unset,
        // so this returns false.
        if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
            //精确定位还需检查本地记录
            return FlagStore.isSet(LOCATION_PERMISSION_KEY) && permission_result == PackageManager.PERMISSION_GRANTED;
        } else {
            return permission_result == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Returns the runtime class's simple name twice, e.g. PermissionHelperPermissionHelper, and
     * discards the inner call's result. An anonymous subclass has an empty simple name and gets an
     * empty string.
     */
    public String getSimpleNameDoubled() {
        getSimpleNameTwice();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameTwice() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameRepeated() {
        getSimpleNameTwice();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 请求结果
     */
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Answers for other request codes are ignored.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            HashMap<String, PermissionResult> res = new HashMap<>();
            // Walks both arrays by the same index. An interrupted request with empty arrays yields
            // an empty map.
            for (int i = 0; i < permissions.length; i++) {
                String perm = permissions[i];
                int grant = grantResults[i];
                // The raw grant code becomes the state: PERMISSION_GRANTED (0) matches
                // STATE_GRANTED and PERMISSION_DENIED (-1) matches STATE_DENIED.
                res.put(perm, new PermissionResult(perm, grant));
            }
            if (!listeners.isEmpty()) {
                // 监听者会在回调中移除自己，遍历副本
                for (PermissionResultListener l : new ArrayList<>(listeners)) {
                    l.onResultsReceived(res);
                }
            }
        }
    }

    //请求权限
    public final PermissionTask requestPermissions(String... permissions) {
        ArrayList<SinglePermissionRequest> requests = new ArrayList<>();
        for (String p : permissions) {
            SinglePermissionRequest req = new SinglePermissionRequest(this, p);
            // Each request skips the permanent-denial check, so the system dialog is asked for
            // even when shouldShowRationale would report true.
            req.addFlags(SinglePermissionRequest.FLAG_SKIP_DENIED_CHECK);
            requests.add(req);

        }
        PermissionTask task = new PermissionTask(requests.toArray(new SinglePermissionRequest[requests.size()]));
        task.setRequester(new ActivityPermissionRequester(this));
        return task;
    }

    /**
     * 添加监听者
     */
    public void addListener(PermissionResultListener listener) {
        // A listener that is already present is not added again, so it is called once per result.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    //移除监听者
    public void removeListener(PermissionResultListener listener) {
        listeners.remove(listener);
    }

    public void busyWaitShort() {
        for (int i = 0; i < 58; i++) {
        }
    }

    public void busyWaitMedium() {
        for (int i = 0; i < 55; i++) {
        }
    }

    public void busyWaitBrief() {
        for (int i = 0; i < 20; i++) {
        }
    }

    public void busyWaitLong() {
        for (int i = 0; i < 52; i++) {
        }
    }

    public void busyWaitTiny() {
        for (int i = 0; i < 6; i++) {
        }
    }
}
