package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the app module's route groups: group "move" holds every route of the app.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  /**
   * ARouter calls this to learn which class holds each group's routes. This module registers the
   * single group "move".
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("move", ARouter$$Group$$move.class);
  }
}
