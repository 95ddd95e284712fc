/*
 * Registers every route of the "move" group with the ARouter navigation library. The library hands
 * its route table to loadInto, which adds one RouteMeta per path. Each entry ties a path string to
 * an Activity class and records the group name and an optional map of the extras the screen reads,
 * each with an integer type code. It also records a priority of -1 and an extra value of
 * Integer.MIN_VALUE. Lookups go by the string given to put, not by the path stored inside the
 * RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calretix.social.ui.activity.AliPay.AliPayActivity;
import com.calretix.social.ui.activity.Auth.AuthActivity;
import com.calretix.social.ui.activity.AuthCenter.AuthCenterActivity;
import com.calretix.social.ui.activity.BigImg.BigImgActivity;
import com.calretix.social.ui.activity.DynamicImg.DynamicImgActivity;
import com.calretix.social.ui.activity.DynamicLikeNotice.DynamicLikeNoticeActivity;
import com.calretix.social.ui.activity.DynamicNotice.DynamicNoticeActivity;
import com.calretix.social.ui.activity.EditWechat.EditWeChatActivity;
import com.calretix.social.ui.activity.FeedBack.FeedBackActivity;
import com.calretix.social.ui.activity.LikeNotice.LikeNoticeActivity;
import com.calretix.social.ui.activity.LogOff.LogOffActivity;
import com.calretix.social.ui.activity.MyAlbum.MyAlbumActivity;
import com.calretix.social.ui.activity.MyFoot.MyFootActivity;
import com.calretix.social.ui.activity.MyMsg.MyMsgActivity;
import com.calretix.social.ui.activity.MyRecommend.MyRecommendActivity;
import com.calretix.social.ui.activity.PassLogin.PassLoginActivity;
import com.calretix.social.ui.activity.PerfectMsg.PerfectMsgActivity;
import com.calretix.social.ui.activity.PerfectSex.PerfectSexActivity;
import com.calretix.social.ui.activity.Set.SetActivity;
import com.calretix.social.ui.activity.Share.ShareActivity;
import com.calretix.social.ui.activity.SystemNotice.SystemNoticeActivity;
import com.calretix.social.ui.activity.UserCenter.UserCenterActivity;
import com.calretix.social.ui.activity.Video.VideoActivity;
import com.calretix.social.ui.activity.VipCenter.VipCenterActivity;
import com.calretix.social.ui.activity.Withdrawal.WithdrawalActivity;
import com.calretix.social.ui.activity.about.AboutActivity;
import com.calretix.social.ui.activity.agreement.AgreementActivity;
import com.calretix.social.ui.activity.bag.BagActivity;
import com.calretix.social.ui.activity.black.BlackActivity;
import com.calretix.social.ui.activity.codeLogin.CodeLoginActivity;
import com.calretix.social.ui.activity.login.LoginActivity;
import com.calretix.social.ui.activity.look.LookActivity;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.ui.activity.recharge.RechargeActivity;
import com.calretix.social.ui.activity.report.ReportActivity;
import com.calretix.social.ui.activity.sendDynamic.SendDynamicActivity;
import com.calretix.social.ui.activity.service.ServiceActivity;
import com.calretix.social.ui.activity.setPass.SetPassActivity;
import com.calretix.social.ui.activity.tab.TabActivity;
import com.calretix.social.ui.activity.vipPay.VipPayActivity;
import com.calretix.social.ui.activity.vipTip.VipTipActivity;
import com.calretix.social.ui.activity.web.WebActivity;
import com.calretix.social.ui.activity.wechat.WeChatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields, so calling loadInto more than once just writes the same keys again with fresh
 * RouteMeta objects.
 */
public class ARouter$$Group$$move implements IRouteGroup {
  /**
   * Fills the caller's map in place and returns nothing. An existing entry under one of these keys
   * is replaced, and entries for other paths are left alone. All 43 entries are ACTIVITY routes in
   * group "move".
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key is "/move/Withdrawal" while the stored path is "/move/withdrawal". String keys
    // compare case-sensitively, so only the capitalized form finds this entry in the map.
    atlas.put("/move/Withdrawal", RouteMeta.build(RouteType.ACTIVITY, WithdrawalActivity.class, "/move/withdrawal", "move", null, -1, -2147483648));
    atlas.put("/move/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/move/about", "move", null, -1, -2147483648));
    // The params map uses double-brace initialization: an anonymous HashMap subclass whose
    // instance initializer runs put. Here it declares one extra, "edit", with type code 0.
    atlas.put("/move/add/tab", RouteMeta.build(RouteType.ACTIVITY, TabActivity.class, "/move/add/tab", "move", new HashMap<String, Integer>() {{put("edit", 0); }}, -1, -2147483648));
    atlas.put("/move/add/wechat", RouteMeta.build(RouteType.ACTIVITY, WeChatActivity.class, "/move/add/wechat", "move", null, -1, -2147483648));
    atlas.put("/move/agreement", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/move/agreement", "move", null, -1, -2147483648));
    // Routes with no extras pass null for the params map. Routes like this one name each extra the
    // target reads. Code 8 recurs for data, id, url, name, title and userid across the group.
    atlas.put("/move/ali/pay", RouteMeta.build(RouteType.ACTIVITY, AliPayActivity.class, "/move/ali/pay", "move", new HashMap<String, Integer>() {{put("data", 8); }}, -1, -2147483648));
    atlas.put("/move/auth", RouteMeta.build(RouteType.ACTIVITY, AuthActivity.class, "/move/auth", "move", null, -1, -2147483648));
    atlas.put("/move/auth/center", RouteMeta.build(RouteType.ACTIVITY, AuthCenterActivity.class, "/move/auth/center", "move", null, -1, -2147483648));
    atlas.put("/move/black", RouteMeta.build(RouteType.ACTIVITY, BlackActivity.class, "/move/black", "move", null, -1, -2147483648));
    // The code login, password login and plain login routes each open a different Activity. Only
    // the key string decides which one a caller gets.
    atlas.put("/move/code/login", RouteMeta.build(RouteType.ACTIVITY, CodeLoginActivity.class, "/move/code/login", "move", null, -1, -2147483648));
    // Callers must navigate with "/move/diamond/rechange" exactly as written, since the key string
    // is what the map matches.
    atlas.put("/move/diamond/rechange", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/move/diamond/rechange", "move", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/move/dynamic/img", RouteMeta.build(RouteType.ACTIVITY, DynamicImgActivity.class, "/move/dynamic/img", "move", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    atlas.put("/move/dynamic/like", RouteMeta.build(RouteType.ACTIVITY, DynamicLikeNoticeActivity.class, "/move/dynamic/like", "move", null, -1, -2147483648));
    atlas.put("/move/dynamic/notice", RouteMeta.build(RouteType.ACTIVITY, DynamicNoticeActivity.class, "/move/dynamic/notice", "move", null, -1, -2147483648));
    atlas.put("/move/edit/wechat", RouteMeta.build(RouteType.ACTIVITY, EditWeChatActivity.class, "/move/edit/wechat", "move", null, -1, -2147483648));
    atlas.put("/move/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/move/feedback", "move", null, -1, -2147483648));
    atlas.put("/move/like/notice", RouteMeta.build(RouteType.ACTIVITY, LikeNoticeActivity.class, "/move/like/notice", "move", null, -1, -2147483648));
    atlas.put("/move/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/move/login", "move", null, -1, -2147483648));
    atlas.put("/move/logoff", RouteMeta.build(RouteType.ACTIVITY, LogOffActivity.class, "/move/logoff", "move", null, -1, -2147483648));
    atlas.put("/move/look", RouteMeta.build(RouteType.ACTIVITY, LookActivity.class, "/move/look", "move", null, -1, -2147483648));
    atlas.put("/move/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/move/main", "move", null, -1, -2147483648));
    // Declares two extras, "my" with code 0 and "userid" with code 8. "/move/photo/img" uses the
    // same codes for the same names, so both screens receive these values with matching kinds.
    atlas.put("/move/my/album", RouteMeta.build(RouteType.ACTIVITY, MyAlbumActivity.class, "/move/my/album", "move", new HashMap<String, Integer>() {{put("my", 0); put("userid", 8); }}, -1, -2147483648));
    atlas.put("/move/my/bag", RouteMeta.build(RouteType.ACTIVITY, BagActivity.class, "/move/my/bag", "move", null, -1, -2147483648));
    atlas.put("/move/my/foot", RouteMeta.build(RouteType.ACTIVITY, MyFootActivity.class, "/move/my/foot", "move", null, -1, -2147483648));
    atlas.put("/move/my/msg", RouteMeta.build(RouteType.ACTIVITY, MyMsgActivity.class, "/move/my/msg", "move", null, -1, -2147483648));
    atlas.put("/move/my/recommend", RouteMeta.build(RouteType.ACTIVITY, MyRecommendActivity.class, "/move/my/recommend", "move", null, -1, -2147483648));
    atlas.put("/move/pass/login", RouteMeta.build(RouteType.ACTIVITY, PassLoginActivity.class, "/move/pass/login", "move", null, -1, -2147483648));
    atlas.put("/move/perfect/msg", RouteMeta.build(RouteType.ACTIVITY, PerfectMsgActivity.class, "/move/perfect/msg", "move", new HashMap<String, Integer>() {{put("man", 0); }}, -1, -2147483648));
    atlas.put("/move/perfect/sex", RouteMeta.build(RouteType.ACTIVITY, PerfectSexActivity.class, "/move/perfect/sex", "move", null, -1, -2147483648));
    // Declares three extras. "position" has code 3, and it is the only extra in this group with
    // that code.
    atlas.put("/move/photo/img", RouteMeta.build(RouteType.ACTIVITY, BigImgActivity.class, "/move/photo/img", "move", new HashMap<String, Integer>() {{put("position", 3); put("my", 0); put("userid", 8); }}, -1, -2147483648));
    // The key is "/move/reprot", and navigation must use that exact spelling to reach
    // ReportActivity. This entry declares two extras, "name" and "id", both code 8.
    atlas.put("/move/reprot", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/move/reprot", "move", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); }}, -1, -2147483648));
    atlas.put("/move/send/dynamic", RouteMeta.build(RouteType.ACTIVITY, SendDynamicActivity.class, "/move/send/dynamic", "move", null, -1, -2147483648));
    atlas.put("/move/service", RouteMeta.build(RouteType.ACTIVITY, ServiceActivity.class, "/move/service", "move", null, -1, -2147483648));
    atlas.put("/move/set", RouteMeta.build(RouteType.ACTIVITY, SetActivity.class, "/move/set", "move", null, -1, -2147483648));
    atlas.put("/move/set/pass", RouteMeta.build(RouteType.ACTIVITY, SetPassActivity.class, "/move/set/pass", "move", null, -1, -2147483648));
    atlas.put("/move/share", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/move/share", "move", null, -1, -2147483648));
    atlas.put("/move/system/notice", RouteMeta.build(RouteType.ACTIVITY, SystemNoticeActivity.class, "/move/system/notice", "move", null, -1, -2147483648));
    // The profile screen takes a single "id" extra with code 8, the same code as the id extra on
    // the report and recharge routes.
    atlas.put("/move/user/center", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/move/user/center", "move", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    atlas.put("/move/video", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/move/video", "move", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    // "/move/vip" opens VipPayActivity, while "/move/vip/center" and "/move/vip/tip" open separate
    // screens. A shared prefix does not group targets; each key maps independently.
    atlas.put("/move/vip", RouteMeta.build(RouteType.ACTIVITY, VipPayActivity.class, "/move/vip", "move", null, -1, -2147483648));
    atlas.put("/move/vip/center", RouteMeta.build(RouteType.ACTIVITY, VipCenterActivity.class, "/move/vip/center", "move", null, -1, -2147483648));
    atlas.put("/move/vip/tip", RouteMeta.build(RouteType.ACTIVITY, VipTipActivity.class, "/move/vip/tip", "move", null, -1, -2147483648));
    // The last entry declares "title" and "url", both code 8. HashMap keeps no insertion order, so
    // the order of these puts has no effect on lookups.
    atlas.put("/move/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/move/web", "move", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
