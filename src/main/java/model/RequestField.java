/*
 * Member-less type used for the single and listed fields across configs.
 */
package model;

public final class RequestField {
}
