/*
 * Single-method contract for resetting an hour view; Hour24View implements it by resetting its
 * list.
 */
package apa.oyuapa.drszkdp.bkqst;

public interface ResettableHourView {

    public abstract void resetHourView();
}
