/*
 * Copies the "id" string extra from the activity's launch intent into UserCenterActivity.id, the
 * user the screen loads. The field stays null when the extra is absent.
 */
package com.calretix.social.ui.activity.UserCenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserCenterActivity substitute = (UserCenterActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
