/*
 * No members; held by RequestHeader as its retry policy.
 */
package model;

public final class RetryPolicy {
}
