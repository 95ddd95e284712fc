/*
 * Fills the image viewer's autowired field from its launching Intent: inject casts the target to
 * DynamicImgActivity and copies the "url" string extra into its url field.
 */
package com.calretix.social.ui.activity.DynamicImg;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicImgActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicImgActivity substitute = (DynamicImgActivity)target;
    // If the Intent has no "url" extra, getStringExtra yields null.
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
