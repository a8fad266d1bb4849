/*
 * Member-less type that every RequestHeader receives first, as meta.
 */
package model;

public final class RequestMeta {
}
