/*
 * No members; RequestHeader holds it wrapped in an Optional.
 */
package model;

public final class ReplyKind {
}
