/*
 * When ARouter injection runs for an AliPayActivity, it copies the intent's "data" string extra
 * into the activity's data field; if the extra is absent, data becomes null.
 */
package com.calretix.social.ui.activity.AliPay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AliPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AliPayActivity substitute = (AliPayActivity)target;
    substitute.data = substitute.getIntent().getStringExtra("data");
  }
}
