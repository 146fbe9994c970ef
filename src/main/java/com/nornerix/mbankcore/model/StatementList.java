package com.nornerix.mbankcore.model;

/**
 * One statement row of a Details. Nothing in the sources reads a Details, so no member is read.
 */
public class StatementList {
}
