/*
 * Builds the Uri for each screen from a path and optional query parameters. Booleans and ints
 * become text through String.valueOf, and the router turns them back into typed fields. Each
 * public method passes fixed parameter names, so those names must match the receiving screen's
 * injected fields.
 */
package com.move.commen;

import android.net.Uri;

/**
 * 路由地址：每个方法返回 ARouter 路由表 (ARouter$$Group$$move) 中的一条路由，参数放在 query 中，
 * ARouter 的 build(Uri) 会按路由的参数类型解析后交给 @Autowired 注入。
 */
public class ARouteConfig {

    /**
     * params alternate name and value. A pair whose value is null is left out. A last name with no
     * value is ignored, because the loop needs i + 1 < length. For example, route("/move/web",
     * "title", null, "url", "u") gives "/move/web?url=u". appendQueryParameter percent-encodes
     * each name and value.
     */
    private static Uri route(String path, String... params) {
        Uri.Builder builder = Uri.parse(path).buildUpon();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                builder.appendQueryParameter(params[i], params[i + 1]);
            }
        }
        return builder.build();
    }

    public static Uri getAbout() {
        return route("/move/about");
    }

    public static Uri getAddTab(boolean edit) {
        // edit = true gives "/move/add/tab?edit=true".
        return route("/move/add/tab", "edit", String.valueOf(edit));
    }

    public static Uri getAddWechat() {
        return route("/move/add/wechat");
    }

    public static Uri getAgreement() {
        return route("/move/agreement");
    }

    public static Uri getAliPay(String data) {
        // data is encoded as one query value, so '&' or '=' inside it does not split it into more
        // parameters.
        return route("/move/ali/pay", "data", data);
    }

    public static Uri getAuth() {
        return route("/move/auth");
    }

    public static Uri getAuthCenter() {
        return route("/move/auth/center");
    }

    public static Uri getBigImg(boolean my, int position, String userid) {
        // position 3 with userid null gives "/move/photo/img?my=true&position=3", because a null
        // userid drops that pair.
        return route("/move/photo/img", "my", String.valueOf(my), "position", String.valueOf(position), "userid", userid);
    }

    public static Uri getBlack() {
        return route("/move/black");
    }

    public static Uri getCodeLogin() {
        return route("/move/code/login");
    }

    public static Uri getDiamondRechange() {
        return route("/move/diamond/rechange");
    }

    public static Uri getDynamicImg(String url) {
        return route("/move/dynamic/img", "url", url);
    }

    public static Uri getDynamicLike() {
        return route("/move/dynamic/like");
    }

    public static Uri getDynamicNotice() {
        return route("/move/dynamic/notice");
    }

    public static Uri getEditWechat() {
        return route("/move/edit/wechat");
    }

    public static Uri getFeedback() {
        return route("/move/feedback");
    }

    public static Uri getLikeNotice() {
        return route("/move/like/notice");
    }

    public static Uri getLogOff() {
        return route("/move/logoff");
    }

    public static Uri getLogin() {
        return route("/move/login");
    }

    public static Uri getLook() {
        return route("/move/look");
    }

    public static Uri getMain() {
        return route("/move/main");
    }

    public static Uri getMyAlbum(boolean my, String userid) {
        return route("/move/my/album", "my", String.valueOf(my), "userid", userid);
    }

    public static Uri getMyBag() {
        return route("/move/my/bag");
    }

    public static Uri getMyFoot() {
        return route("/move/my/foot");
    }

    public static Uri getMyMsg() {
        return route("/move/my/msg");
    }

    public static Uri getMyRecommend() {
        return route("/move/my/recommend");
    }

    public static Uri getPassLogin() {
        return route("/move/pass/login");
    }

    public static Uri getPerfectMsg(boolean man) {
        return route("/move/perfect/msg", "man", String.valueOf(man));
    }

    public static Uri getPerfectSex() {
        return route("/move/perfect/sex");
    }

    public static Uri getReport(String id, String name) {
        // A null id or name leaves only the other parameter in the query.
        return route("/move/reprot", "id", id, "name", name);
    }

    public static Uri getSendDynamic() {
        return route("/move/send/dynamic");
    }

    public static Uri getService() {
        return route("/move/service");
    }

    public static Uri getSet() {
        return route("/move/set");
    }

    public static Uri getSetPass() {
        return route("/move/set/pass");
    }

    public static Uri getShare() {
        return route("/move/share");
    }

    public static Uri getSystemNotice() {
        return route("/move/system/notice");
    }

    public static Uri getUserCenter(String id) {
        // A null id gives the bare "/move/user/center" with no query.
        return route("/move/user/center", "id", id);
    }

    public static Uri getVideo(String url) {
        return route("/move/video", "url", url);
    }

    public static Uri getVip() {
        return route("/move/vip");
    }

    public static Uri getVipCenter() {
        return route("/move/vip/center");
    }

    public static Uri getVipTip() {
        return route("/move/vip/tip");
    }

    public static Uri getWeb(String title, String url) {
        // The url travels encoded as one query value, so its own query string stays whole.
        return route("/move/web", "title", title, "url", url);
    }

    public static Uri getWithdrawal() {
        return route("/move/Withdrawal");
    }
}
