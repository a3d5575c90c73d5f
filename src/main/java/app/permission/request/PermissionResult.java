/*
 * Immutable pair of a permission name and an integer state, with static helpers over groups of
 * results. Granted and denied share their codes with the platform grant results that
 * onPermissionsResult copies in. STATE_DENIED_PERMANENTLY and STATE_UNKNOWN are set by
 * SinglePermissionRequest, from its rationale check and when it has no requester. filterUnknown
 * and filterUnknownValues collect results that are still unknown, and allGranted tests a whole
 * map.
 */
package app.permission.request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class PermissionResult {
    public final static int STATE_DENIED = -1;
    public final static int STATE_DENIED_PERMANENTLY = -5843;
    public final static int STATE_GRANTED = 0;
    //未知
    public final static int STATE_UNKNOWN = -4234;
    private final String permission;
    private final int state;

    public PermissionResult(String permission) {
        this(permission, STATE_UNKNOWN);
    }

    public String getPermission() {
        return permission;
    }

    public int getState() {
        return state;
    }

    /**
     * Only STATE_GRANTED counts; STATE_DENIED_PERMANENTLY and STATE_UNKNOWN are not granted.
     */
    public boolean isGranted() {
        return STATE_GRANTED == state;
    }

    public boolean isUnknown() {
        return STATE_UNKNOWN == state;
    }

    public PermissionResult(String permission, int state) {
        super();
        this.permission = permission;
        this.state = state;
    }

    /**
     * Builds a new list and leaves the input unchanged; an empty collection gives an empty list.
     */
    public static final List<PermissionResult> filterUnknown(Collection<PermissionResult> result) {
        //未知
        List<PermissionResult> unknown = new ArrayList<PermissionResult>();
        for (PermissionResult r : result) {
            if (r.isUnknown()) {
                unknown.add(r);
            }
        }
        return unknown;
    }

    /**
     * Same filter over the map's values; the keys are not read.
     */
    public static final List<PermissionResult> filterUnknownValues(Map<String, PermissionResult> result) {
        List<PermissionResult> unknown = new ArrayList<PermissionResult>();
        Collection<PermissionResult> results = result.values();
        for (PermissionResult r : results) {
            if (r.isUnknown()) {
                unknown.add(r);
            }
        }
        return unknown;
    }

    /**
     * An empty map gives true. A map with one granted entry (0) and one denied entry (-1) gives
     * false once the loop reaches the denied value.
     */
    public static final boolean allGranted(Map<String, PermissionResult> result) {
        Collection<PermissionResult> results = result.values();
        for (PermissionResult r : results) {
            if (!r.isGranted()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each name helper returns the runtime class's simple name twice, e.g.
     * PermissionResultPermissionResult, and discards any inner call's result.
     */
    public String getSimpleNameTwice() {
        getSimpleNameRepeated();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getSimpleNameMirrored() {
        getSimpleNameDoubled();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getSimpleNameRepeated() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getSimpleNameDoubled() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public void idleShort() {
        for (int i = 0; i < 75; i++) {
        }
    }

    public void idleMedium() {
        for (int i = 0; i < 37; i++) {
        }
    }
}
