/*
 * ARouter runs this injection helper against a VideoActivity. It casts the target and copies the
 * launching Intent's "url" string extra into the activity's url field, which initView then decodes
 * and plays.
 */
package com.calretix.social.ui.activity.Video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoActivity substitute = (VideoActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
