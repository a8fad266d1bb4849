/*
 * Member-less type naming targets in bundle, stream and batch entry configs.
 */
package model;

public final class RequestTarget {
}
