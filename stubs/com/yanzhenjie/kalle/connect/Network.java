/*
 * Replacement for Kalle's connect.Network: tells whether a network is available.
 */
package com.yanzhenjie.kalle.connect;

public interface Network {

    boolean isAvailable();
}
