/*
 * No members; RequestHeader holds two, responseMeta and extraResponseMeta.
 */
package model;

public final class ResponseMeta {
}
