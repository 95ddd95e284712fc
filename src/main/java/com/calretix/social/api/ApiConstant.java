/*
 * Holds the server paths the app calls as string constants, grouped by feature under short block
 * comments, along with a few complete page addresses. Interface fields are implicitly public
 * static final, so each is a compile-time constant readable as ApiConstant.NAME. Endpoint paths
 * carry no leading slash while the API base ends with one, so appending a path to that base yields
 * a single separator.
 */
package com.calretix.social.api;

public interface ApiConstant {
    /**
     * A separate storage host on plain http, distinct from the API base.
     */
    String ossUrl = "http://oss.appserver.example";

    /**
     * 接口地址
     */
    String BASE_API_PRODUCT = "https://api.appserver.example/";

    /**
     * 项目地址
     */
    String SHARE_URL = "http://share.appserver.example/index.html";
    /**
     * These are complete page addresses, unlike the relative endpoint paths below.
     */
    String USER_URL = "http://www.appserver.example/agreement/user.html";
    String PRIVATE_URL = "http://www.appserver.example/agreement/privacy.html";
    String RECHARGE_URL = "http://www.appserver.example/agreement/rechange.html";

    /**
     * 官方登录
     */
    String GET_CODE = "smscode/sendByLogin";
    String CODE_LOGIN = "login/mobile";
    String PASS_LOGIN = "login/password";
    String KEY_LOGIN = "login/click";

    /**
     * 用户信息
     */
    String SAVE_USER = "user/saveUserInfo";
    String UP_HEADER = "user/updateHeadImg";
    String PASS_CODE = "smscode/sendByChangePasswor";
    String CHANGE_PASS = "user/changePassword";
    String LOGOFF = "user/cancellation";
    String GET_SHARE = "share/getShareNo";
    String SAVE_TAG = "user/saveUserInterestTag";
    String AUTH_TOKEN = "auth/getCloudAuthToken";
    String REFRESH_EVENT = "user/refreshEvent";
    String AUTH_SUCCESS = "auth/updateUserAuth";
    String UP_PHOTO_WALL = "photoWall/uploadPhotoWall";
    String LOOK_PHOTO = "photoWall/selectPhoto";
    String USER_DYNAMIC = "dynamic/getByUserId";
    String DEL_PHOTO = "photoWall/delPhotoWallById";
    String HIDE_STATUS = "user/updateHideStatus";
    String SET_FIRE_STATUS = "photoWall/updatePhotoEphemeralType";


    String USER_OTHER_MSG = "user/getUserOtherInfo";

    /**
     * 用户其他资料信息
     */
    String SAVE_WECHAT = "auth/updateUserContact";

    /**
     * 提现
     */
    String SAVE_ALI = "amount/updateUserCashNo";
    /**
     * Under the withdrawal heading only SAVE_ALI and OUT_MONEY use the amount prefix; MY_FOOT and
     * BANNER use the visitor and carousel prefixes.
     */
    String OUT_MONEY = "amount/cashOutIntegral";
    String MY_FOOT = "visitor/getVisitorList";
    String BANNER = "carousel/getCarouseChartList";

    /**
     * 动态
     */
    String SEND_DYNAMIC = "dynamic/publish";
    String GET_DYNAMIC = "dynamic/getRecommendList";
    String DYNAMIC_LABEL = "label/getSystemLabel";
    String DYNAMIC_LIKE = "liker/likerByDynamic";
    String DEL_DYNAMIC = "dynamic/delete";
    /**
     * 消息
     */
    String LIKE_MSG = "liker/getLikeByUserList";
    String VISITOR_LIST = "nears/getVisitorList";
    String SYSTEM_MSG = "message/getSystemMessage";
    String NOTICE_MSG = "message/getMessage";
    String LIKE_USER = "liker/likerByUser";
    String CITY_DYNAMIC = "message/getSameDynamicMessage";
    String DYNAMIC_LIKE_MSG = "message/getDynamicLikeMessage";


    /**
     * 商品
     */
    String GET_PRODUCT = "product/getFirstProduct";
    String GET_VIP = "product/getByVip";
    String GET_DIAMOND = "product/getByDiamond";
    /**
     * Order paths come in pairs, one under the wx segment and one under aliPay, for each of three
     * products: diamond, VIP and first purchase.
     */
    String ZS_WECHAT = "order/wx/placeOrderByDiamond";
    String ZS_ALIPAY = "order/aliPay/placeOrderByDiamond";
    String VIP_WECHAT = "order/wx/placeOrderByVip";
    String VIP_ALIPAY = "order/aliPay/placeOrderByVip";
    String PLACE_WECHAT = "order/wx/placeOrderByFirst";
    String PLACE_ALIPAY = "order/aliPay/placeOrderByFirst";
    String DIAMOND_PAY = "pay/byDiamond";
    String SERVICE_INFO = "system/getCustomerServiceInfo";

    /**
     * These sit under the goods heading but use the amount, pay and startChart prefixes, so the
     * block headings do not follow path prefixes.
     */
    String GET_INTEGRAL = "amount/getIntegralRecordList";
    String DIAMOND_RECORD_LIST = "amount/getDiamondRecordList";
    String OPEN_POINT = "pay/isHavePermissions";
    String START_CHART = "startChart/isOpenStartChart";

    /**
     * 举报
     */
    String BLACK = "block/getBlacks";
    String BLOCK = "block/block";
    String REPORT = "report/report";
    String FEEDBACK = "system/saveProblemFeedback";


    /**
     * Paths after the report block have no heading and span the nears, user, message and oss
     * prefixes.
     */
    String NEARS_LIST = "nears/getUserListBytype";
    String UPDATA_LOC = "nears/uploadUserPosition";
    String GET_USER_DETAIL = "user/getUserDetail";
    String USER_BASE_INFO = "user/getUserInfoForImId";
    String CLEAR_READ = "message/readByAll";
    String OSS_TOKEN = "oss/getAliStsOssToken";
}
