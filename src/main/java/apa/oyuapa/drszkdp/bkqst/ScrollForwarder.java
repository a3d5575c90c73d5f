/*
 * Listener that Hour24View.init installs on its HourScrollView. Each scroll event is passed
 * unchanged, with all five arguments, to the owner's private applyScroll through the static
 * forwardScroll.
 */
package apa.oyuapa.drszkdp.bkqst;

public final class ScrollForwarder implements HourScrollView.OnScrollListener {
    public ScrollForwarder(Hour24View hourView) {
        this.owner = hourView;
    }

    @Override
    public final void onScrolled(int x, int cumulativeX, int y, int cumulativeY, byte flag) {
        Hour24View.forwardScroll(this.owner, x, cumulativeX, y, cumulativeY, flag);
    }

    /**
     * Counts to 96 with an empty body, then runs pauseStep's 84-step loop.
     */
    public void pauseStart() {
        for (int i = 0; i < 96; i++) {
        }
        pauseStep();
    }

    public void pauseStep() {
        for (int i = 0; i < 84; i++) {
        }
    }

    public void pauseEnd() {
        for (int i = 0; i < 28; i++) {
        }
    }

    /**
     * Returns the simple name doubled, after calling getClassNameMirror and dropping its result.
     */
    public String getClassNameEcho() {
        getClassNameMirror();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameMirror() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final Hour24View owner;
}
