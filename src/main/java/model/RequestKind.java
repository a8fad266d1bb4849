/*
 * Member-less type, held as Optional in the header and in the per-item kinds.
 */
package model;

public final class RequestKind {
}
