package com.nornerix.mbankcore.model;

/**
 * Kind of a customer account. Gson and the ACCOUNT_DETAIL table both use the constant name, so the
 * server must send e.g. "LOAN". Payment screens leave LOAN accounts out; an unknown name becomes
 * null.
 */
public enum AccountMode {
    CURRENT,
    LOAN
}
