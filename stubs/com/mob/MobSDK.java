/*
 * Stand-in for MobTech's MobSDK (com.mob): there is no Mob service here, so the privacy policy
 * answer has nowhere to go. The second argument (the SDK's result callback) is never called.
 */
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        // 没有 Mob 服务，无需上报
    }
}
