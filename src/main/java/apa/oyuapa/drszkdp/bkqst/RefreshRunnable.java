/*
 * Runnable posted by Hour24View.requestRefresh; run calls the view's doRefresh through the static
 * triggerRefresh bridge.
 */
package apa.oyuapa.drszkdp.bkqst;

public final class RefreshRunnable implements Runnable {
    public RefreshRunnable(Hour24View hourView) {
        this.hourView = hourView;
    }

    @Override
    public final void run() {
        Hour24View.triggerRefresh(this.hourView);
    }

    public void pauseBriefly() { for (int i = 0; i < 64; i++) {} }

    /**
     * Runs pauseBriefly's 64-step empty loop, then a 78-step one.
     */
    public void pauseThenWait() { pauseBriefly(); for (int i = 0; i < 78; i++) {} }

    public String getClassNameEcho() {
        getClassNameMirror();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameMirror() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final Hour24View hourView;
}
