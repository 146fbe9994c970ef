/*
 * Maps service result codes to user-facing messages. Each constant holds a message (value) and a
 * code (key), and both static lookups find a constant by either field, ignoring case.
 */
package com.nornerix.mbankcore.service;

public enum ResponseStatus {

    SUCCESS("Success","TMK0000"),
    INTERNAL_SERVER_ERROR("Please Contact Your Administrator.","TMK0001"),
    BAD_REQUEST("Bad Request","TMK0002"),
    UNAUTHORIZED_ACCESS("UnAuthorized Access","TMK0003"),
    INSUFFICIENT_BALANCE("Insufficient Balance","TMK0004"),
    INVALID_DESTINATION("Please Contact Your Administrator.","TMK0005"),
    INVALID_TXN_PIN("UnAuthorized Access","TMK0006"),
    UNAUTHORIZED_USER("UnAuthorized Access","TMK0007"),
    SUSPENDED_ACCESS(" SuspendedAcess","TMK0008"),
    EMPTY_CART("Cart not initialized","TMK0009"),
    EMPTY_SHOPPING("No Product available","TMK0010");

    private String key;
    private String value;

    ResponseStatus() {
    }

    /**
     * Arguments come message first and code second, so SUCCESS("Success","TMK0000") has key
     * TMK0000 and value Success.
     */
    ResponseStatus(String value, String key) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Several constants share a message, such as the three with UnAuthorized Access, so this
     * returns the first in declaration order; "unauthorized access" gives UNAUTHORIZED_ACCESS,
     * never INVALID_TXN_PIN. A null or unmatched message throws IllegalArgumentException.
     */
    public static ResponseStatus getEnumByValue(String value) {

        if (value == null) {
            throw new IllegalArgumentException();
        }

        for (ResponseStatus responseStatus : ResponseStatus.values()) {
            if (value.equalsIgnoreCase(responseStatus.getValue())) {
                return responseStatus;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Each code appears once, so at most one constant matches; "tmk0004" gives
     * INSUFFICIENT_BALANCE. A null or unmatched code throws IllegalArgumentException rather than
     * returning null.
     */
    public static ResponseStatus getEnumByKey(String key) {
        if (key == null) {
            throw new IllegalArgumentException();
        }
        for (ResponseStatus responseStatus : ResponseStatus.values()) {
            if (key.equalsIgnoreCase(responseStatus.getKey())) {
                return responseStatus;
            }
        }
        throw new IllegalArgumentException();
    }



}
