/*
 * An empty class with no fields, methods or supertype other than Object.
 */
package com.nornerix.mbankcore.login.bankBranches.googleMap;

public class mapFragment {
}
