/*
 * Final class with no members, used as RequestHeader's delivery setting.
 */
package model;

public final class DeliveryConfig {
}
