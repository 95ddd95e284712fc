/*
 * Copies intent extras into BigImgActivity's fields. "my" and "position" keep the field's current
 * value when their extra is absent, while "userid" becomes null when missing, because
 * getStringExtra is given no default here.
 */
package com.calretix.social.ui.activity.BigImg;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BigImgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BigImgActivity substitute = (BigImgActivity)target;
    substitute.my = substitute.getIntent().getBooleanExtra("my", substitute.my);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.userid = substitute.getIntent().getStringExtra("userid");
  }
}
