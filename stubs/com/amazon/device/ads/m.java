package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ad SDK: an ad error.
 */
public class m {
}
