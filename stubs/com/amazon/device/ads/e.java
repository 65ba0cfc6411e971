package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ad SDK: an ad, as the listener is told of it.
 */
public interface e {
}
