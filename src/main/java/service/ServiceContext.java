/*
 * An empty final class; tests build one through its default constructor.
 */
package service;

public final class ServiceContext {
}
