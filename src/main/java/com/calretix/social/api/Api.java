/*
 * Static entry point for the app's HTTP calls. initConfig must run first: it creates the shared
 * Gson, reads the device, version and channel values, and installs the global Kalle configuration
 * that every later request uses. Each public endpoint method only picks a path under
 * ApiUtil.getBaseApi(), an HTTP method and a show-loading flag, then hands off to the six-argument
 * sendRequest. That method copies the caller's params, sorts them by key for GET, adds originType
 * and attaches a Bearer token when a user is logged in. It then sends either a query-string GET or
 * a JSON-body POST whose result goes to the ApiCallback, while download writes a file into a
 * cleared folder.
 */
package com.calretix.social.api;

import android.content.Context;

import com.calretix.social.base.BaseApplication;
import com.calretix.social.entity.AuthToken;
import com.calretix.social.entity.BlackData;
import com.calretix.social.entity.Dynamic;
import com.calretix.social.entity.DynamicData;
import com.calretix.social.entity.DynamicLikeData;
import com.calretix.social.entity.HomeBanner;
import com.calretix.social.entity.HomeData;
import com.calretix.social.entity.IntegralData;
import com.calretix.social.entity.MsgData;
import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.Product;
import com.calretix.social.entity.RechargeMoney;
import com.calretix.social.entity.ServiceInfo;
import com.calretix.social.entity.ShareData;
import com.calretix.social.entity.StartData;
import com.calretix.social.entity.SystemMsgData;
import com.calretix.social.entity.Tab;
import com.calretix.social.entity.User;
import com.calretix.social.entity.UserBaseInfo;
import com.calretix.social.entity.UserOther;
import com.calretix.social.entity.WechatData;
import com.calretix.social.entity.WxPayResult;
import com.calretix.social.utils.FileUtil;
import com.calretix.social.utils.Logger;
import com.calretix.social.utils.SystemUtil;
import com.calretix.social.utils.UserUtils;
import com.google.gson.Gson;
import com.yanzhenjie.kalle.Canceller;
import com.yanzhenjie.kalle.FormBody;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.OkHttpConnectFactory;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.RequestMethod;
import com.yanzhenjie.kalle.Url;
import com.yanzhenjie.kalle.connect.BroadcastNetwork;
import com.yanzhenjie.kalle.download.Callback;
import com.yanzhenjie.kalle.download.Download;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Api {
    /**
     * Connection timeout in seconds, applied in initConfig through TimeUnit.SECONDS, so a request
     * that cannot connect within 20 seconds ends with a timeout.
     */
    private static final int CONNECTION_TIMEOUT = 20;
    /**
     * Read timeout in seconds; at 200 it is ten times CONNECTION_TIMEOUT, so a connected request
     * may wait up to 200 seconds for data.
     */
    private static final int READ_TIMEOUT = 200;

    /**
     * Shared Gson created in initConfig and null until then, so the POST branch of sendRequest,
     * which logs with it, needs initConfig to have run.
     */
    private static Gson gson;
    private static String DEVICE_DATA;
    private static String APP_VERSION;
    /**
     * Channel value read once in initConfig and sent as originType on every request; if initConfig
     * has not run it is null, and the GET query builder skips null values.
     */
    private static String UM_CHANNEL;

    /**
     * Must run before any request: it fills the static fields above and installs one Kalle config
     * with an OkHttp connect factory, the two timeouts, a BroadcastNetwork network monitor, a
     * logging interceptor tagged log_tag_http and the app's JsonConverter.
     */
    public static void initConfig(Context context) {
        gson = new Gson();
        //设备信息
        DEVICE_DATA = SystemUtil.getDeviceData();
        APP_VERSION = SystemUtil.getAppVersionName();
        // The passed context is used only to read this channel value; the network monitor and
        // converter below take BaseApplication.getInstance() instead.
        UM_CHANNEL = SystemUtil.getUMengChannel(context);

        // Built from the application instance rather than the passed context, so the global config
        // does not keep a reference to whatever context the caller passed in.
        KalleConfig kalleConfig = KalleConfig.newBuilder()
                .connectFactory(OkHttpConnectFactory.newBuilder().build())
                .connectionTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)// 设置连接超时时间。
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)// 设置读取超时时间
                .network(new BroadcastNetwork(BaseApplication.getInstance()))
                .addInterceptor(new LoggerInterceptor("log_tag_http", false))
                .converter(new com.calretix.social.api.JsonConverter(BaseApplication.getInstance()))
                .build();
        // Replaces Kalle's global config, so every later Kalle request in this class, GET, POST or
        // download, uses these timeouts, interceptor and converter.
        Kalle.setConfig(kalleConfig);
    }


    /**
     * Overload with null params; addCommParams then gives an empty map, and the request carries
     * only the originType field that sendRequest adds.
     */
    private static void sendRequest(Context context, boolean showLoading, RequestMethod method, String url, ApiCallback apiCallback) {
        sendRequest(context, showLoading, method, url, null, apiCallback);
    }

    /**
     * Defaults to POST with no params, so the body is a JSON object holding just originType.
     */
    private static void sendRequest(Context context, boolean showLoading, String url, ApiCallback apiCallback) {
        sendRequest(context, showLoading, RequestMethod.POST, url, null, apiCallback);
    }

    /**
     * POST overload with caller params; the entries are copied in addCommParams, so the caller's
     * HashMap is not changed by the originType insert.
     */
    private static void sendRequest(Context context, boolean showLoading, String url, HashMap<String, Object> params, ApiCallback apiCallback) {
        sendRequest(context, showLoading, RequestMethod.POST, url, params, apiCallback);
    }

    /**
     * 添加共同参数
     */
    private static LinkedHashMap<String, Object> addCommParams(RequestMethod method, HashMap<String, Object> params) {
        // A new LinkedHashMap keeps insertion order, so the order set here (sorted for GET)
        // carries into the log line and the query string.
        LinkedHashMap<String, Object> commonsParams = new LinkedHashMap<>();
        // Null params give an empty map; for any method other than POST or GET the caller's
        // entries are not copied and only originType is sent.
        if (params != null) {
            if (method == RequestMethod.POST) {
                commonsParams.putAll(params);
            } else if (method == RequestMethod.GET) {
                commonsParams.putAll(params);
            }
        }
        // GET entries are sorted by key, e.g. {page=1, city=x} becomes city=x then page=1; POST
        // keeps the HashMap's own iteration order.
        if (method == RequestMethod.GET) {
            commonsParams = sortParams(commonsParams);
        }
        return commonsParams;
    }

    /**
     * 处理get方式的 Params 参数
     *
     * @param commonsParams 已经包装好后的参数
     */
    private static Params buildParamsGET(LinkedHashMap<String, Object> commonsParams) {
        // Each non-null value becomes query text through toString(), so numbers and booleans
        // arrive as strings and a null value is left out instead of being sent as the word null.
        Params.Builder builder = Params.newBuilder();
        for (Map.Entry<String, Object> entry : commonsParams.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            builder.add(entry.getKey(), value.toString());
        }
        return builder.build();
    }

    /**
     * Same null-skipping and toString conversion as buildParamsGET, but the pairs go into a form
     * body instead of a query string.
     */
    private static FormBody buildFormBody(LinkedHashMap<String, Object> commonsParams) {
        FormBody.Builder builder = FormBody.newBuilder();
        for (Map.Entry<String, Object> entry : commonsParams.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            builder.param(entry.getKey(), value.toString());
        }
        return builder.build();
    }

    //参数拼接
    private static String getUrlParams(LinkedHashMap<String, Object> commonsParams) {
        // Builds key=value& pairs for the log, e.g. {a=1, b=null, c=2} gives a=1&c=2& with a
        // trailing ampersand; values are not URL-encoded, and sendRequest only logs this string.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : commonsParams.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            String urlString = entry.getKey() + "=" + value + "&";
            sb.append(urlString);
        }
        return sb.toString();
    }

    private static LinkedHashMap<String, Object> sortParams(LinkedHashMap<String, Object> params) {
        // Entries are copied out first because the map is cleared and refilled below;
        // String.compareTo orders uppercase keys before lowercase and puts page10 before page2.
        List<Map.Entry<String, Object>> entries = new ArrayList<>(params.entrySet());
        // 排序
        Collections.sort(entries, (o1, o2) -> (o1.getKey()).compareTo(o2.getKey()));

        // Clearing and reinserting in sorted order is how the LinkedHashMap is reordered; the same
        // instance is returned, so the map passed in is itself now sorted.
        params.clear();

        for (Map.Entry<String, Object> entry : entries) {
            params.put(entry.getKey(), entry.getValue());
        }
        return params;
    }


    /**
     * 统一请求
     */
    private static void sendRequest(Context context, boolean showLoading, RequestMethod method, String url, HashMap<String, Object> params, final ApiCallback apiCallback) {
        // The context and loading flag are stored on the callback before the request starts, since
        // the callback is the object Kalle delivers the response to.
        apiCallback.setContext(context);
        apiCallback.setShowLoading(showLoading);

        // From here on only this copy is changed, so the caller's params map keeps its original
        // contents.
        LinkedHashMap<String, Object> commonsParams = addCommParams(method, params);

        // Logged before originType is added, so the log shows only the fields the caller supplied.
        Logger.d("log_tag_http", getUrlParams(commonsParams));

        // Added after sorting, so for GET it goes at the end of the query; if the caller already
        // supplied originType, its value is overwritten in its sorted position instead.
        commonsParams.put("originType", UM_CHANNEL);

        //添加token
        String token = "";
        // A logged-out user still gets an Authorization header, with an empty string; a logged-in
        // user sends Bearer followed by the stored user token.
        if (UserUtils.isLogin()) {
            token = "Bearer " + UserUtils.getUser().getToken();
        }

        // Only GET is handled on its own; every other RequestMethod value falls to the default
        // branch and goes out as a POST with a JSON body.
        switch (method) {
            case GET:
                // A key named params is removed from GET queries only; in POST bodies it is sent
                // like any other field.
                commonsParams.remove("params");
                Params queryParams = buildParamsGET(commonsParams);
                // The sorted params are added as query parameters, and tagging with the context
                // lets requests be cancelled by that tag.
                Kalle.get(Url.newBuilder(url).addQuery(queryParams).build())
                        .addHeader("Authorization", token)
                        .setHeader("User-Agent", "android_com.calretix.social" + "_" + SystemUtil.getAppVersionName() + "_" + "asdfaf")
                        .tag(context).perform(apiCallback);
                break;
            default:
                // Logged with the shared gson, while the body below uses a new default Gson; both
                // are default instances, so they give the same JSON for this map.
                Logger.printJson("log_tag_http", gson.toJson(commonsParams));
                // The whole map, originType included, becomes one JSON object; values keep their
                // JSON types, e.g. params {page=1} put page in as the number 1, unlike GET where
                // every value becomes text.
                JsonBody body = new JsonBody(new Gson().toJson(commonsParams));
                // Sent to the url as given, with no query string, and with the same User-Agent and
                // Authorization headers as the GET branch.
                Kalle.post(url)
                        .tag(context).body(body)
                        .setHeader("User-Agent", "android_com.calretix.social" + "_" + SystemUtil.getAppVersionName() + "_" + "asdfaf")
                        .addHeader("Authorization", token)
                        .perform(apiCallback);
                break;
        }
    }

    //  开始下载
    public static Canceller download(Context context, String url, String fileName, Download.ProgressBar progressBar, Callback callback) {
        // Files go into a fixed apk folder under FileUtil's root path, and fileName sets the name
        // inside it.
        String savePath = FileUtil.getRootPath().getAbsolutePath() + File.separator + "BaiFenZhiLiu" + File.separator + "apk";
        // If the folder cannot be prepared, no download starts and null is returned, so callers
        // must check for null before using the Canceller.
        if (FileUtil.initDirectory(savePath)) {
            // Everything in the folder is deleted first, so each call removes every file left
            // there by an earlier download.
            FileUtil.delAllFile(savePath);//清空目录
            // The returned Canceller stops this download, and the progress bar and callback
            // receive what Kalle reports while it runs.
            return Kalle.Download.get(url)
                    .sslSocketFactory(null)
                    .tag(context)
                    .directory(savePath)
                    .fileName(fileName)
                    .onProgress(progressBar)
                    .perform(callback);
        }
        return null;
    }

    //............API............

    /**
     * 验证码登录
     */
    public static void codeLogin(Context context, HashMap<String, Object> params, ApiCallback<User> callback) {
        // POST with loading shown; the callback is typed User, and if nobody is logged in yet the
        // Authorization header is empty.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "login/mobile", params, callback);
    }

    /**
     * Oss Token
     */
    public static void ossToken(Context context, HashMap<String, Object> params, ApiCallback<OssBean> callback) {
        // One of the few GET endpoints, so its params are sorted, turned into text and sent in the
        // query; the result is parsed as an OssBean.
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "oss/getAliStsOssToken", params, callback);
    }


    /**
     * 保存头像昵称等
     */
    public static void saveUser(Context context, HashMap<String, Object> params, ApiCallback<User> callback) {
        // POST JSON body with loading shown; the response is read into a User just like the login
        // calls.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "user/saveUserInfo", params, callback);
    }

    /**
     * 保存微信
     */
    public static void saveWechat(Context context, HashMap<String, Object> params, ApiCallback<User> callback) {
        // The path sits under auth rather than user, yet the callback type is still User.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "auth/updateUserContact", params, callback);
    }

    /**
     * 保存兴趣
     */
    public static void saveTag(Context context, HashMap<String, Object> params, ApiCallback<User> callback) {
        // Same POST, loading and User result as saveUser, only the path differs.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "user/saveUserInterestTag", params, callback);
    }

    /**
     * 获取首冲充值方案
     */
    public static void getProduct(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<Product>> callback) {
        // GET, so any filter values reach the server as query strings; the result is a list of
        // Product.
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "product/getFirstProduct", params, callback);
    }

    /**
     * 获取VIP商品
     */
    public static void getVip(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<Product>> callback) {
        // Same GET handling and Product list type as getProduct, under product/getByVip.
        sendRequest(context, true, RequestMethod.GET, ApiUtil.getBaseApi() + "product/getByVip", params, callback);
    }

    /**
     * 获取最新看过
     */
    public static void getLook(Context context, HashMap<String, Object> params, ApiCallback<HomeData> callback) {
        // Loading is off, as for most list reads in this class; the response is parsed as
        // HomeData.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "nears/getVisitorList", params, callback);
    }

    /**
     * 获取Banner
     */
    public static void getBanner(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<HomeBanner>> callback) {
        // GET with loading off; the result is a list of HomeBanner.
        sendRequest(context, false, RequestMethod.GET, ApiUtil.getBaseApi() + "carousel/getCarouseChartList", params, callback);
    }

    /**
     * 获取动态列表
     */
    public static void getDynamic(Context context, HashMap<String, Object> params, ApiCallback<DynamicData> callback) {
        // POST with loading off; paging or filter fields go in the JSON body, and the result is
        // DynamicData.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "dynamic/getRecommendList", params, callback);
    }

    /**
     * 获取个人的动态列表
     */
    public static void userDynamic(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<Dynamic>> callback) {
        // Returns a bare list of Dynamic rather than the DynamicData wrapper used by getDynamic.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "dynamic/getByUserId", params, callback);
    }

    /**
     * 动态点赞
     */
    public static void dynamicLike(Context context, HashMap<String, Object> params, ApiCallback<DynamicData> callback) {
        // A user action, so loading is on; the callback reuses DynamicData as its type.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "liker/likerByDynamic", params, callback);
    }

    /**
     * 获取标签
     */
    public static void dynamicLabel(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<Tab>> callback) {
        // Sent as POST although it only reads labels; the result is a list of Tab.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "label/getSystemLabel", params, callback);
    }

    /**
     * 发送动态
     */
    public static void sendDynamic(Context context, HashMap<String, Object> params, ApiCallback<DynamicData> callback) {
        // Loading on; shares DynamicData as the result type with the list and like calls.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "dynamic/publish", params, callback);
    }

    /**
     * 拉黑
     */
    public static void block(Context context, HashMap<String, Object> params, ApiCallback<DynamicData> callback) {
        // Same POST, loading and DynamicData typing as report below.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "block/block", params, callback);
    }

    /**
     * 举报
     */
    public static void report(Context context, HashMap<String, Object> params, ApiCallback<DynamicData> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "report/report", params, callback);
    }

    /**
     * 获取附近
     */
    public static void nearList(Context context, HashMap<String, Object> params, ApiCallback<HomeData> callback) {
        // List read with loading off; shares HomeData with getLook, likeUser, myFoot and likeMsg.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "nears/getUserListBytype", params, callback);
    }

    /**
     * 喜欢用户
     */
    public static void likeUser(Context context, HashMap<String, Object> params, ApiCallback<HomeData> callback) {
        // Loading on, unlike the HomeData list reads that share its result type.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "liker/likerByUser", params, callback);
    }

    /**
     * 获取用户详情
     */
    public static void getUserDetail(Context context, HashMap<String, Object> params, ApiCallback<User> callback) {
        // Detail read with loading off; the result is a User.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "user/getUserDetail", params, callback);
    }

    /**
     * 积分明细
     */
    public static void getIntegralList(Context context, HashMap<String, Object> params, ApiCallback<IntegralData> callback) {
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "amount/getIntegralRecordList", params, callback);
    }

    /**
     * 获取钻石商品
     */
    public static void getDiamond(Context context, HashMap<String, Object> params, ApiCallback<ArrayList<RechargeMoney>> callback) {
        // Product read sent as POST with loading off, unlike the GET product calls above; the
        // result is a list of RechargeMoney.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "product/getByDiamond", params, callback);
    }

    /**
     * 钻石明细
     */
    public static void getDiamondlist(Context context, HashMap<String, Object> params, ApiCallback<IntegralData> callback) {
        // Uses the same IntegralData type as getIntegralList, with loading off.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "amount/getDiamondRecordList", params, callback);
    }

    /**
     * 获取编辑信息
     */
    public static void getUserOtherMsg(Context context, HashMap<String, Object> params, ApiCallback<UserOther> callback) {
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "user/getUserOtherInfo", params, callback);
    }

    /**
     * 提现保存支付宝
     */
    public static void saveAli(Context context, HashMap<String, Object> params, ApiCallback<UserOther> callback) {
        // Loading on; this and the photo calls below all type their result as UserOther.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "amount/updateUserCashNo", params, callback);
    }

    /**
     * 提现
     */
    public static void outMoney(Context context, HashMap<String, Object> params, ApiCallback<UserOther> callback) {
        // Loading on, with the fields for the request carried in the JSON body.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "amount/cashOutIntegral", params, callback);
    }

    /**
     * 修改头像
     */
    public static void upHeader(Context context, HashMap<String, Object> params, ApiCallback<UserOther> callback) {
        // The image reference is passed in params; the request itself carries no file data.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "user/updateHeadImg", params, callback);
    }

    /**
     * 上传照片墙
     */
    public static void upPhotoWall(Context context, HashMap<String, Object> params, ApiCallback<UserOther> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "photoWall/uploadPhotoWall", params, callback);
    }

    /**
     * 删除照片
     */
    public static void delPhoto(Context context, HashMap<String, Object> params, ApiCallback<UserOther> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "photoWall/delPhotoWallById", params, callback);
    }

    /**
     * 设置阅后即焚
     */
    public static void setFireStatus(Context context, HashMap<String, Object> params, ApiCallback<UserOther> callback) {
        // Same photoWall POST handling as the upload and delete calls.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "photoWall/updatePhotoEphemeralType", params, callback);
    }


    /**
     * 谁看过我
     */
    public static void myFoot(Context context, HashMap<String, Object> params, ApiCallback<HomeData> callback) {
        // Loading off, with the result read into HomeData.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "visitor/getVisitorList", params, callback);
    }

    /**
     * 获取客服信息
     */
    public static void serviceInfo(Context context, HashMap<String, Object> params, ApiCallback<ServiceInfo> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "system/getCustomerServiceInfo", params, callback);
    }

    /**
     * 获取AuthToken
     */
    public static void authToken(Context context, HashMap<String, Object> params, ApiCallback<AuthToken> callback) {
        // Loading on; autSuccess below shares the AuthToken result type.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "auth/getCloudAuthToken", params, callback);
    }

    /**
     * 认证成功
     */
    public static void autSuccess(Context context, HashMap<String, Object> params, ApiCallback<AuthToken> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "auth/updateUserAuth", params, callback);
    }

    /**
     * 黑名单
     */
    public static void balck(Context context, HashMap<String, Object> params, ApiCallback<BlackData> callback) {
        // A read that still shows loading; its BlackData type is reused by the three calls that
        // follow.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "block/getBlacks", params, callback);
    }

    /**
     * 修改密码
     */
    public static void changePass(Context context, HashMap<String, Object> params, ApiCallback<BlackData> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "user/changePassword", params, callback);
    }

    /**
     * 注销账号
     */
    public static void logOff(Context context, HashMap<String, Object> params, ApiCallback<BlackData> callback) {
        // Loading on, with a BlackData result even though it is an account action.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "user/cancellation", params, callback);
    }

    /**
     * 反馈
     */
    public static void feedBack(Context context, HashMap<String, Object> params, ApiCallback<BlackData> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "system/saveProblemFeedback", params, callback);
    }

    /**
     * 密码登录
     */
    public static void passLogin(Context context, HashMap<String, Object> params, ApiCallback<User> callback) {
        // Same POST, loading and User result as codeLogin.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "login/password", params, callback);
    }

    /**
     * 查看照片
     */
    public static void lookPhoto(Context context, HashMap<String, Object> params, ApiCallback<User> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "photoWall/selectPhoto", params, callback);
    }

    /**
     * 是否有权限
     */
    public static void openPoint(Context context, HashMap<String, Object> params, ApiCallback<WechatData> callback) {
        // Loading on; diamondPay and refreshEvent share the WechatData result type.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "pay/isHavePermissions", params, callback);
    }

    /**
     * 刷新事件
     */
    public static void refreshEvent(Context context, HashMap<String, Object> params, ApiCallback<WechatData> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "user/refreshEvent", params, callback);
    }

    /**
     * 钻石支付
     */
    public static void diamondPay(Context context, HashMap<String, Object> params, ApiCallback<WechatData> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "pay/byDiamond", params, callback);
    }

    /**
     * 上传地址
     */
    public static void updataLoc(Context context, HashMap<String, Object> params, ApiCallback<User> callback) {
        // Runs with loading off, so it can be called without any visible progress.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "nears/uploadUserPosition", params, callback);
    }


    /**
     * 获取登录验证码
     */
    public static void getLoginCode(Context context, HashMap<String, Object> params, ApiCallback<User> callback) {
        // Sends a code request with loading on; the User callback type matches the login calls.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "smscode/sendByLogin", params, callback);
    }

    /**
     * 获取修改密码验证码
     */
    public static void getPassCode(Context context, HashMap<String, Object> params, ApiCallback<User> callback) {
        // Same handling as getLoginCode, only the path differs.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "smscode/sendByChangePasswor", params, callback);
    }

    /**
     * 通知消息
     */
    public static void getNoticeMsg(Context context, HashMap<String, Object> params, ApiCallback<MsgData> callback) {
        // Message lists run with loading off; each one below has its own result type.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "message/getMessage", params, callback);
    }

    /**
     * 系统消息
     */
    public static void getSystemMsg(Context context, HashMap<String, Object> params, ApiCallback<SystemMsgData> callback) {
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "message/getSystemMessage", params, callback);
    }

    /**
     * 喜欢信息
     */
    public static void likeMsg(Context context, HashMap<String, Object> params, ApiCallback<HomeData> callback) {
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "liker/getLikeByUserList", params, callback);
    }

    /**
     * 动态点赞消息
     */
    public static void dynamicLikeMsg(Context context, HashMap<String, Object> params, ApiCallback<DynamicLikeData> callback) {
        // Parsed as DynamicLikeData, a type shared with cityDynamicMsg.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "message/getDynamicLikeMessage", params, callback);
    }

    /**
     * 本机一键登录
     */
    public static void keyLogin(Context context, HashMap<String, Object> params, ApiCallback<User> callback) {
        // Unlike the other login calls, this one runs with loading off.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "login/click", params, callback);
    }

    /**
     * 同城消息
     */
    public static void cityDynamicMsg(Context context, HashMap<String, Object> params, ApiCallback<DynamicLikeData> callback) {
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "message/getSameDynamicMessage", params, callback);
    }

    /**
     * 根据imId获取用户信息
     */
    public static void userBaseInfo(Context context, HashMap<String, Object> params, ApiCallback<UserBaseInfo> callback) {
        // The imId is carried in params; the result is UserBaseInfo.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "user/getUserInfoForImId", params, callback);
    }

    /**
     * 支付宝购买钻石
     */
    public static void zsAliPay(Context context, HashMap<String, Object> params, ApiCallback<String> callback) {
        // Loading on; the aliPay order calls type their result as a plain String, while the wx
        // ones below use WxPayResult.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "order/aliPay/placeOrderByDiamond", params, callback);
    }

    /**
     * 微信购买钻石
     */
    public static void zsWechatPay(Context context, HashMap<String, Object> params, ApiCallback<WxPayResult> callback) {
        // Same params and loading as zsAliPay; only the path and result type differ.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "order/wx/placeOrderByDiamond", params, callback);
    }

    /**
     * 首冲支付宝
     */
    public static void placeAliPay(Context context, HashMap<String, Object> params, ApiCallback<String> callback) {
        // First-purchase order, same String result as zsAliPay.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "order/aliPay/placeOrderByFirst", params, callback);
    }

    /**
     * 首冲微信
     */
    public static void placeWechat(Context context, HashMap<String, Object> params, ApiCallback<WxPayResult> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "order/wx/placeOrderByFirst", params, callback);
    }

    /**
     * Vip购买支付宝
     */
    public static void vipAliPay(Context context, HashMap<String, Object> params, ApiCallback<String> callback) {
        // The aliPay and wx VIP orders differ only in path and result type.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "order/aliPay/placeOrderByVip", params, callback);
    }

    /**
     * Vip购买微信
     */
    public static void vipWechat(Context context, HashMap<String, Object> params, ApiCallback<WxPayResult> callback) {
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "order/wx/placeOrderByVip", params, callback);
    }

    /**
     * 隐身
     */
    public static void hideStatus(Context context, HashMap<String, Object> params, ApiCallback<UserBaseInfo> callback) {
        // Loading on; reuses UserBaseInfo as its result type.
        sendRequest(context, true, RequestMethod.POST, ApiUtil.getBaseApi() + "user/updateHideStatus", params, callback);
    }

    /**
     * 是否开启启动图
     */
    public static void startChart(Context context, HashMap<String, Object> params, ApiCallback<StartData> callback) {
        // Loading off, with the result parsed into StartData.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "startChart/isOpenStartChart", params, callback);
    }

    /**
     * 获取分享码
     */
    public static void getShare(Context context, HashMap<String, Object> params, ApiCallback<ShareData> callback) {
        // Loading off; clearRead and delDynamic below reuse the ShareData type.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "share/getShareNo", params, callback);
    }


    /**
     * 一键已读
     */
    public static void clearRead(Context context, HashMap<String, Object> params, ApiCallback<ShareData> callback) {
        // An update that runs with loading off.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "message/readByAll", params, callback);
    }


    /**
     * 删除动态
     */
    public static void delDynamic(Context context, HashMap<String, Object> params, ApiCallback<ShareData> callback) {
        // Deletes with loading off; the ShareData type is reused here as well.
        sendRequest(context, false, RequestMethod.POST, ApiUtil.getBaseApi() + "dynamic/delete", params, callback);
    }

}
