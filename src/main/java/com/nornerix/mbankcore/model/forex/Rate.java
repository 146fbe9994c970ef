package com.nornerix.mbankcore.model.forex;

/**
 * One entry of the "rate" array of Results. Nothing in the sources reads a Results, so no member
 * is read.
 */
public class Rate {
}
