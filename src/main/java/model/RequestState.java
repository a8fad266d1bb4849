/*
 * No members; BatchConfig holds it as an Optional state.
 */
package model;

public final class RequestState {
}
