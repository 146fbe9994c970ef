package com.nornerix.mbankcore.home;

/**
 * An entry of a HomeCategory. Nothing reads any of its members.
 */
public class HomeItem {
}
