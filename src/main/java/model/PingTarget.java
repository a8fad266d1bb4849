/*
 * Member-less type held by PingConfig as its ping target.
 */
package model;

public final class PingTarget {
}
