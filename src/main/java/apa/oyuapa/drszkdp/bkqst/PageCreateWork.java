/*
 * Work item for AsyncWorker that creates a BasePagerAdapter's pages by passing its parameters to
 * the static BasePagerAdapter.createPages.
 */
package apa.oyuapa.drszkdp.bkqst;

import android.view.ViewGroup;

import app.weather.ui.task.AsyncWorker;

public final class PageCreateWork implements AsyncWorker.Work {
    public PageCreateWork(BasePagerAdapter basePagerAdapter) {
        this.owner = basePagerAdapter;
    }

    /**
     * The params array itself must have the runtime type ViewGroup[]. An Object[] that merely
     * holds ViewGroups fails the cast with ClassCastException. The returned object is whatever
     * createPages returns.
     */
    @Override
    public final Object doWork(Object[] params) {
        return BasePagerAdapter.createPages(this.owner, (ViewGroup[]) params);
    }

    /**
     * This and the next four delay methods only count up with empty bodies.
     */
    public void delayShort() { for (int i = 0; i < 79; i++) {} }

    public void delayMedium() { for (int i = 0; i < 57; i++) {} }

    public void delayLong() { for (int i = 0; i < 67; i++) {} }

    public void delayExtra() { for (int i = 0; i < 39; i++) {} }

    public void delayMax() { for (int i = 0; i < 89; i++) {} }

    public String getClassNameEcho() {
        getClassNameMirror();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getClassNameMirror() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public final BasePagerAdapter owner;
}
