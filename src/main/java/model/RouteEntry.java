/*
 * Member-less type; RequestHeader keeps a list of routes of it.
 */
package model;

public final class RouteEntry {
}
