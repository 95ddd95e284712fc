/*
 * Constants shared across the app, declared in an interface with nested holder classes. Interface
 * fields are implicitly public static final, and nested classes are implicitly public static.
 * Fields holding literal Strings or primitives are compile-time constants: javac copies them into
 * each class that reads them, so changing one means recompiling those readers. The groups cover
 * symbols and date patterns, storage keys and names, folder names, tab titles and fragment tags,
 * intent and request parameter names, status codes and sort keys.
 */
package com.calretix.social.base;

import com.calretix.social.ui.dialog.CommDialog;

public interface Constant {

    /**
     * 是 否 为 debug
     */
    boolean isDebug = false;

    String ANDROID = "Android";

    /**
     * Log标签
     */
    String LOG_TAG_HTTP = "log_tag_http";
    String LOG_TAG_WEB = "log_tag_web";

    /**
     * 时间格式化
     */
    String DATE_FORMAT_Y_M_D_H_M_S = "yyyy-MM-dd HH:mm:ss";
    String DATE_FORMAT_HH_mm_ss = "HH:mm:ss";
    /**
     * Despite its name, this pattern also holds hours, minutes and seconds, with Chinese unit
     * words in place of colons.
     */
    String DATE_FORMAT_yyyy_MM_dd = "yyyy-MM-dd HH小时mm分ss秒";
    /**
     * These single-letter patterns do not pad: read by SimpleDateFormat-style rules, 5 minutes 7
     * seconds prints as 5分7秒, not 05分07秒.
     */
    String DATE_FORMAT_mm_FEN = "m分钟";
    String DATE_FORMAT_mm_FEN_ss_MIAO = "m分s秒";
    String DATE_FORMAT_dd_TIAN_HH_SHI_mm_FEN_ss_MIAO = "d天H小时m分s秒";

    /**
     * Both are Strings; MONEY_ZERO keeps two decimal places, while NUMBER_ZERO has none.
     */
    String MONEY_ZERO = "0.00";
    String NUMBER_ZERO = "0";

    /**
     * 符号
     */
    class SYMBOL {

        /**
         * 将 "?"
         */
        public static final String QUEST = "?";

        /**
         * 将 "&"
         */
        public static final String ADN = "&";

        /**
         * 将 "="
         */
        public static final String EQUALS = "=";

        /**
         * 中文冒号 "："
         */
        public static final String COLON_CN = "：";

        /**
         * 冒号 ：
         */
        public static final String COLON = ":";

        /**
         * 横杠 "-"
         */
        public static final String BAR = "-";

        /**
         * 双横杠 "- -"
         */
        public static final String DOUBLE_BAR = "- -";

        /**
         * 省略号 ：
         */
        public static final String ELLIPSIS = "…";

        /**
         * RMB符号 ：
         */
        public static final String RMB = "¥";

        /**
         * 将 ","
         */
        public static final String COMMA = ",";

        /**
         * 将 "."
         */
        public static final String DOT = ".";
        /**
         * The bracket constants below are the full-width forms, like COLON_CN, and MULTIPLE is the
         * × sign, not the letter x.
         */
        public static final String PLUS = "+";
        public static final String BRACKET_LEFT_CN = "（";
        public static final String BRACKET_RIGHT_CN = "）";
        public static final String MULTIPLE = "×";
        public static final String PERCENT = "%";
    }

    /**
     * Some values repeat text used elsewhere: auth_session is also held by
     * HTTP_PARAMS.AUTH_SESSION. They are separate constants, so editing one leaves the other
     * unchanged.
     */
    class SP_KEY {

        /**
         * 用户是否第一次安装启动
         */
        public static final String FIRST_LAUNCH = "first_launch";

        /**
         * 切换环境参数 "api_env"
         */
        public static final String API_ENV = "api_env";

        /**
         * 消息通知开启关闭状态
         */
        public static final String NOTIFY_TIP = "notify_tip";

        public static final String USER_INFO = "user_info";
        public static final String AUTH_SESSION = "auth_session";
        public static final String NOTCH_PARAMS = "notch_params";
        public static final String VERSION_INFO = "version_info";

        /**
         * 用户id
         */
        public static final String USER_ID = "user_id";

        public static final String SPREAD_USER_INFO = "spread_user_info";

        /**
         * 省市区版本号
         */
        public static final String PROV_CITY_VERSION = "prov_city_version";

        public static final String SEARCH = "search";
        public static final String UUID = "uuid";
    }

    class SP_NAME {
        public static final String HOME = "home";
        public static final String SYSTEM = "system";
        public static final String CART = "cart";
        public static final String USER = "user";
        public static final String HISTORY = "history";
        public static final String GOODS = "goods";
        public static final String SETTING = "setting";
    }

    /**
     * None of these names contains a separator, so callers must join PICTURE or APK to PARENT
     * themselves.
     */
    class DIR {
        /**
         * 一级目录
         */
        public static final String PARENT = "BaiFenZhiLiu";
        /**
         * 图片缓存
         */
        public static final String PICTURE = "picture";
        public static final String APK = "apk";
    }

    /**
     * Display titles for the tabs (Discover, Feed, Post, Messages, Me); FRAGMENT_TAG holds the tag
     * strings under the same field names.
     */
    class FRAGMENT_NAME {

        /**
         * tab fragment的名称
         */
        public static final String HOME = "发现";
        public static final String DYNAMIC = "动态";
        public static final String PUSH = "发布";
        public static final String MSG = "消息";
        public static final String MY = "我的";
    }

    class FRAGMENT_TAG {

        public static final String HOME = "tag_home";
        /**
         * Tag values do not echo the field names: DYNAMIC, PUSH and MSG are tag_room, tag_device
         * and tag_smart, so search by value when tracing a tag.
         */
        public static final String DYNAMIC = "tag_room";
        public static final String PUSH = "tag_device";
        public static final String MSG = "tag_smart";
        public static final String MY = "tag_my";
        /**
         * Not a compile-time constant: it is taken from CommDialog's simple class name when
         * FRAGMENT_TAG is first initialised, so renaming that class changes the tag.
         */
        public static final String DIALOG_COMM = CommDialog.class.getSimpleName();
    }

    class INTENT_KEY {

        /**
         * 通用Intent key
         */
        public static final String TAG = "tag";
        public static final String TITLE = "title";
        public static final String VERSION = "version";
        public static final String DESC = "desc";
    }

    class HTTP_PARAMS {

        /**
         * 签名
         */
        public static final String SIGN = "sign";

        public static final String VERSION = "version";

        /**
         * 渠道
         */
        public static final String CHANNEL = "channel";

        /**
         * 时间戳
         */
        public static final String TIMESTAMP = "timestamp";

        /**
         * 客户端
         */
        public static final String CLIENT_TYPE = "client_type";

        /**
         * 设备编号
         */
        public static final String DVC_ID = "dvc_id";

        /**
         * 客户端版本
         */
        public static final String CLIENT_VERSION = "client_version";

        /**
         * 用户端授权码
         */
        public static final String AUTH_SESSION = "auth_session";

        /**
         * 参数
         */
        public static final String PARAMS = "params";

        public static final String KEY = "key";

        /**
         * 秘钥
         */
        public static final String MY = "YOUR_SIGN_KEY";
    }

    class WX {

        /**
         * APPID
         */
        public static final String APPID = "YOUR_WX_APP_ID";

        /**
         * 秘钥
         */
        public static final String SECRET = "YOUR_WX_APP_SECRET";

        /**
         * 商家ID
         */
        public static final String PARTNER_ID = "YOUR_WX_PARTNER_ID";

        public static final String PACKAGE = "Sign=WXPay";

        public static final String MINI_NAME = "YOUR_WX_MINI_PROGRAM_ID";
    }
    /**
     * Unlike the other members, ZS is not final, so it is read at run time and any assignment
     * changes it for the whole process.
     */
    class PAY_NUM{
        /**
         * 证照付费金额
         */
        public static int ZS  =200  ;
    }

    class HTTP_CODE {

        /**
         * 成功
         */
        public static final int SUCCESS = 200;

        /**
         * 普通
         */
        public static final int COMPLETION = 1000;
    }
    /**
     * NO_PERFECT is 1000, the same number as HTTP_CODE.COMPLETION, so a bare 1000 means something
     * only once you know which set it is checked against.
     */
    class USERSTATS{
        /**
         * 未设置支付密码
         */
        public static final int NO_NUM = 924;
        /**
         * 未实名认证
         */
        public static final int NO_PAY = 945;
        /**
         * 未签署协议
         */
        public static final int NO_PAY2 = 946;
        /**
         * 未绑定微信
         */
        public static final int NO_WECHAT = 947;
        /**
         * 未开通证券账号
         */
        public static final int NO_PAY3 = 949;
        /**
         * 未完善个资
         */
        public static final int NO_PERFECT = 1000;
        /**
         * 弹框要进入的tab
         */
        public static final int NO_TAB = 2001;

    }

    /**
     * Each value is a field name and a direction joined by a hyphen, as in price-asc.
     */
    class SORT_KEY {
        public static final String PRICE_ASC = "price-asc";         //价格升序排序
        public static final String PRICE_DESC = "price-desc";       //价格降序排序
        public static final String TIME_ASC = "time-asc";           //时间升序排序
        public static final String TIME_DESC = "time-desc";         //时间降序排序
        public static final String AMOUNT_DESC = "amount-desc";      //资金降序排序
        public static final String AMOUNT_ASC = "amount-asc";        //资金升序排序
    }
}
