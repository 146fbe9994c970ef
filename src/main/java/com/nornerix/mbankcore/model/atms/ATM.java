package com.nornerix.mbankcore.model.atms;

/**
 * An ATM on the branch map. LocateFragment only declares a list of these (no ATM source exists),
 * so the class carries no members.
 */
public class ATM {
}
