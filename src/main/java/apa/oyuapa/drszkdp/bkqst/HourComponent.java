/*
 * Marker interface with no members; implementing it adds no methods.
 */
package apa.oyuapa.drszkdp.bkqst;

public interface HourComponent {}
