/*
 * Final class with no members; RequestHeader keeps a list of them.
 */
package model;

public final class HeaderEntry {
}
