/*
 * No members; RequestHeader carries a list of these as message options.
 */
package model;

public final class MessageOption {
}
