/*
 * Replacement for Kalle's Canceller: cancels one running request or download.
 */
package com.yanzhenjie.kalle;

public interface Canceller {
    void cancel();
}
