/*
 * Marker interface for model types; it declares no methods.
 */
package com.nornerix.mbankcore.base;

public interface BaseModel {
}
