/*
 * Final class without members, held once by every RequestHeader.
 */
package model;

public final class ResponseConfig {
}
