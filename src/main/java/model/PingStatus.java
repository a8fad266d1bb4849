/*
 * Member-less type for PingConfig's status field, which is not Optional.
 */
package model;

public final class PingStatus {
}
