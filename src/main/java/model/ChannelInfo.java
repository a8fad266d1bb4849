/*
 * Member-less final class; RequestHeader holds two of it, as input and output channels.
 */
package model;

public final class ChannelInfo {
}
