/*
 * Copies the Intent's "title" and "url" string extras into WebActivity's fields; an absent extra
 * leaves the field null.
 */
package com.calretix.social.ui.activity.web;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class WebActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    WebActivity substitute = (WebActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
