/*
 * No members; RequestHeader holds a list of these ids.
 */
package model;

public final class RequestId {
}
