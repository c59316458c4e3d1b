/*
 * Empty final class with no members, fields or behavior.
 */
package com.lorrevan.uhfapi;

public final class ReservedMarkerTwo {
}
