/*
 * ARouter injector for RechargeActivity that copies the launching intent's "id" string extra into
 * the activity's id field.
 */
package com.calretix.social.ui.activity.recharge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeActivity substitute = (RechargeActivity)target;
    // The field is set to null when the intent carries no "id" extra.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
