/*
 * Tracks which server environment is selected and supplies the base addresses for requests. The
 * selection is an index into parallel arrays of environment values and display names; it is held
 * in a static field and written to shared preferences under the setting file and api_env key on
 * every change. This class writes that value but never reads it back, and the field starts at
 * API_ENV_TEST.
 */
package com.calretix.social.api;

import com.calretix.social.utils.SharedPreUtil;

public class ApiUtil {
    /**
     * 服务器环境
     */
    public static final int API_ENV_PRODUCT = 0;
    public static final int API_ENV_TEST = 1;
    public static final int API_ENV_DEV = 2;
    /**
     * API_ENVS and API_ENV_NAMES are parallel: index i holds environment i and its display name.
     */
    private static final int[] API_ENVS = {API_ENV_PRODUCT, API_ENV_TEST, API_ENV_DEV};
    private static final String[] API_ENV_NAMES = {"生产环境", "测试环境", "开发环境",};

    private static int CURRENT_API_ENV = API_ENV_TEST;

    /**
     * The given value is used directly as an index into the names array, so it must be one of the
     * three constants.
     */
    public static String changeApiEnv(int env) {
        CURRENT_API_ENV = env;
        SharedPreUtil.putValue("setting", "api_env", env);
        return API_ENV_NAMES[CURRENT_API_ENV];
    }

    /**
     * Cycles through the environments: from 0 the next is 1, from 1 it is 2, and from 2 the
     * increment reaches 3, which wraps back to 0.
     */
    public static String changeApiEnv() {
        CURRENT_API_ENV++;
        if (CURRENT_API_ENV >= API_ENVS.length) {  //如果超过最大值，则回到起始值
            CURRENT_API_ENV = 0;
        } else {
            CURRENT_API_ENV = API_ENVS[CURRENT_API_ENV];
        }
        SharedPreUtil.putValue("setting", "api_env", CURRENT_API_ENV);
        return API_ENV_NAMES[CURRENT_API_ENV];
    }

    /**
     * Returns the production base, whatever the current environment, unless the system property
     * calretix.api.base names another (e.g. the replacement server in stubs/backend).
     */
    public static String getBaseApi() {
        return System.getProperty("calretix.api.base", ApiConstant.BASE_API_PRODUCT);
    }

    /**
     * Uses the same property and fallback as getBaseApi, so payment requests go to the same base.
     */
    public static String getBasePayApi() {
        return System.getProperty("calretix.api.base", ApiConstant.BASE_API_PRODUCT);
    }
}
