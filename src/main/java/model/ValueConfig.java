/*
 * Declares an empty final class with no members of its own.
 */
package model;

public final class ValueConfig {
}
