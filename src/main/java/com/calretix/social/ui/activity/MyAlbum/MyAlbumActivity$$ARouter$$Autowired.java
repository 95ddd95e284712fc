/*
 * Copies intent extras into MyAlbumActivity fields when the router injects it: an absent "my"
 * keeps the field's current value, while an absent "userid" leaves it null.
 */
package com.calretix.social.ui.activity.MyAlbum;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAlbumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAlbumActivity substitute = (MyAlbumActivity)target;
    substitute.my = substitute.getIntent().getBooleanExtra("my", substitute.my);
    substitute.userid = substitute.getIntent().getStringExtra("userid");
  }
}
