/*
 * Stand-in for MobTech SecVerify's PreVerifyCallback (com.mob.secverify): the answer to
 * SecVerify.preVerify.
 */
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public abstract class PreVerifyCallback {
    public abstract void onComplete(Void data);

    public abstract void onFailure(VerifyException e);
}
