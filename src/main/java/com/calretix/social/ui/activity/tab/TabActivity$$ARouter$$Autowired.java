/*
 * ARouter injector that copies the "edit" boolean extra into TabActivity.edit; when the extra is
 * absent, the field keeps its current value.
 */
package com.calretix.social.ui.activity.tab;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class TabActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TabActivity substitute = (TabActivity)target;
    substitute.edit = substitute.getIntent().getBooleanExtra("edit", substitute.edit);
  }
}
