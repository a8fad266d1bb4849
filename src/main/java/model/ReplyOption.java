/*
 * No members; RequestHeader holds one directly and also a list.
 */
package model;

public final class ReplyOption {
}
