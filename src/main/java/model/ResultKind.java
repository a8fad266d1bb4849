/*
 * Member-less type, held as Optional alongside RequestKind.
 */
package model;

public final class ResultKind {
}
