/*
 * Callback handing over the rule id list after a specification switch.
 */
package com.calretix.social.base;

import java.util.List;

/**
 * 描述：规格转换监听
 */

public interface SpecSwitchListener {

    void onSpecSwitchCallback(List<String> mRuleIdList);
}
