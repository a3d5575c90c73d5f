/*
 * Static wrapper around DisplayUtils.getScreenDensity, plus delay and name helpers that hold no
 * state.
 */
package apa.oyuapa.drszkdp.bkqst;

import app.sdk.base.util.common.tools.DisplayUtils;

public class ViewSizeHelper {

    /**
     * Returns DisplayUtils' value unchanged and caches nothing, so each call asks DisplayUtils
     * again.
     */
    public static int getScreenDensity() {
        return DisplayUtils.getScreenDensity();
    }

    /**
     * This and delayMedium are empty loops of 28 and 29 steps.
     */
    public void delayShort() { for (int i = 0; i < 28; i++) {} }

    public void delayMedium() { for (int i = 0; i < 29; i++) {} }

    public String getClassNameEcho() {
        getClassNameAlias();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameDelta() {
        getClassNameCopy();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * The longest chain here: Mirror calls Echo, which calls Alias, which calls Copy. Each level
     * recomputes the doubled simple name, and an empty name stays empty.
     */
    public String getClassNameMirror() {
        getClassNameEcho();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameAlias() {
        getClassNameCopy();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameCopy() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
}
