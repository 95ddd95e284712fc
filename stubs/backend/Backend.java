/*
 * Replacement backend (see Server): the endpoints of Api.java and the state they share, kept in
 * memory while the server runs and filled only by the requests themselves (and the test-only
 * calls of Server). Products, banners, labels and the customer-service info come from the data
 * file data.json next to this class.
 * SMS codes are printed to System.out in place of an SMS gateway. Orders are answered but never
 * applied: the payment providers answer unpaid here, so no order grants VIP or diamonds.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Backend {

    /**
     * 失败回复：code、message，可带 data
     */
    static class Fail extends Exception {
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }

        Fail(String msg) {
            this(400, msg, null);
        }
    }

    private interface Handler {
        Object handle(Account me, JsonObject p) throws Fail;
    }

    static class Account {
        String id, mobile, password, rongToken, shareNo, certifyId;
        boolean perfect;
        long created, active, vipEnd, diamonds, points, likesReadAt;
        String name = "", head = "", sex = "", birthday = "0", city = "", height = "", weight = "",
                occupation = "", introduce = "", character = "", tags = "", latlon = "";
        String wechat = "", wechatQr = "", authFlag = "0", hide = "0", aliNo = "", realName = "";
        final List<Photo> photos = new ArrayList<>();
        final Map<String, Long> likes = new HashMap<>();            // 我喜欢的人 → 时间
        final Map<String, Long> blocks = new LinkedHashMap<>();     // 我拉黑的人 → 时间
        final Map<String, Long> visitors = new LinkedHashMap<>();   // 看过我的人 → 最近一次
        final Set<String> unlocked = new HashSet<>();
        final Set<Long> seenPhotos = new HashSet<>();
        final List<Map<String, Object>> diamondLog = new ArrayList<>(), cashLog = new ArrayList<>();
        final List<Notice> systemMsgs = new ArrayList<>(), dynamicLikeMsgs = new ArrayList<>(), cityMsgs = new ArrayList<>();
    }

    static class Photo {
        long id;
        String url, type, ephemeral = "0";
    }

    static class Post {
        String id, author, city, latlon, content;
        long time;
        JsonArray images = new JsonArray();
        List<String> labels = new ArrayList<>();
        final Set<String> likers = new LinkedHashSet<>();
    }

    static class Notice {
        Map<String, Object> row;
        boolean read;
    }

    /**
     * 解锁（私聊/微信）花费的钻石，同 Constant.PAY_NUM.ZS
     */
    static final long UNLOCK_DIAMONDS = 200;
    private static final long DAY = 24L * 3600 * 1000;

    private final SecureRandom random = new SecureRandom();
    private final JsonObject data = loadData();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = Set.of("smscode/sendByLogin", "login/mobile", "login/password", "login/click");
    private final Map<String, Account> users = new LinkedHashMap<>();     // user_id → 用户
    private final Map<String, String> mobiles = new HashMap<>();          // 手机号 → user_id
    private final Map<String, String> tokens = new HashMap<>();           // token → user_id
    private final Map<String, String> smsCodes = new HashMap<>();         // 手机号 → 最后一次验证码
    private final Set<String> stsTokens = new HashSet<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>(), reports = new ArrayList<>(), feedbacks = new ArrayList<>();
    private long nextUserId = 100001, nextPostId = 1, nextPhotoId = 1, nextOrderId = 1;

    Backend() {
        routes();
    }

    boolean isApi(String path) {
        return routes.containsKey(path);
    }

    boolean isStsToken(String token) {
        return token != null && stsTokens.contains(token);
    }

    Object call(String path, String token, JsonObject p, String base) throws Fail {
        Handler h = routes.get(path);
        if (h == null) {
            throw new Fail(404, "接口不存在: " + path, null);
        }
        Account me = null;
        if (!open.contains(path)) {
            me = users.get(tokens.get(token));
            if (me == null) {
                throw new Fail(606, "登录失效", null);
            }
            me.active = System.currentTimeMillis();
        }
        this.base = base;
        this.token = token;
        return h.handle(me, p);
    }

    /**
     * 当前请求的地址前缀和 token
     */
    private String base, token;

    private void routes() {
        // ---------- 登录、账号 ----------
        routes.put("smscode/sendByLogin", (me, p) -> {
            String mobile = s(p, "mobile");
            if (mobile.isEmpty()) throw new Fail("请输入手机号");
            sendSms(mobile);
            return null;
        });
        routes.put("smscode/sendByChangePasswor", (me, p) -> {
            sendSms(me.mobile);
            return null;
        });
        routes.put("login/mobile", (me, p) -> {
            String mobile = s(p, "mobile");
            checkSms(mobile, s(p, "smscode"));
            Account a = users.get(mobiles.get(mobile));
            if (a == null) a = newAccount(mobile);
            return login(a);
        });
        routes.put("login/password", (me, p) -> {
            Account a = users.get(mobiles.get(s(p, "mobile")));
            if (a == null || a.password == null || !a.password.equalsIgnoreCase(s(p, "password")))
                throw new Fail("账号或密码错误");
            return login(a);
        });
        // 本机一键登录要向运营商换手机号，这里做不到
        routes.put("login/click", (me, p) -> {
            throw new Fail("一键登录不可用，请使用验证码登录");
        });
        routes.put("user/changePassword", (me, p) -> {
            checkSms(me.mobile, s(p, "smscode"));
            if (s(p, "password").isEmpty()) throw new Fail("请输入密码");
            me.password = s(p, "password");
            return null;
        });
        routes.put("user/cancellation", (me, p) -> {
            tokens.values().removeIf(id -> id.equals(me.id));
            mobiles.remove(me.mobile);
            users.remove(me.id);
            posts.removeIf(d -> d.author.equals(me.id));
            for (Post d : posts) d.likers.remove(me.id);
            return null;
        });

        // ---------- 资料 ----------
        routes.put("user/getUserDetail", (me, p) -> {
            String visited = s(p, "visited");
            if (visited.isEmpty() || visited.equals(me.id)) return self(me, false);
            Account a = user(visited);
            a.visitors.remove(me.id);
            a.visitors.put(me.id, System.currentTimeMillis());
            return other(me, a);
        });
        routes.put("user/saveUserInfo", (me, p) -> {
            for (String k : new String[]{"sex", "name", "headImg", "birthday"})
                if (s(p, k).isEmpty()) throw new Fail("请完善资料");
            me.sex = s(p, "sex");
            me.name = s(p, "name");
            me.head = s(p, "headImg");
            me.birthday = s(p, "birthday");
            me.height = s(p, "height");
            me.weight = s(p, "weight");
            me.occupation = s(p, "occupation");
            me.city = s(p, "city");
            if (p.has("introduce")) me.introduce = s(p, "introduce");
            if (!s(p, "llInfo").isEmpty()) me.latlon = s(p, "llInfo");
            me.perfect = true;
            return self(me, true);
        });
        routes.put("user/updateHeadImg", (me, p) -> {
            if (s(p, "headImg").isEmpty()) throw new Fail("请上传头像");
            me.head = s(p, "headImg");
            return userOther(me);
        });
        // 参数名未知：取第一个参数（字符串或数组）作为逗号分隔的标签
        routes.put("user/saveUserInterestTag", (me, p) -> {
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                if (e.getKey().equals("originType")) continue;
                if (e.getValue().isJsonArray()) {
                    List<String> tags = new ArrayList<>();
                    for (JsonElement t : e.getValue().getAsJsonArray()) tags.add(t.getAsString());
                    me.tags = String.join(",", tags);
                } else {
                    me.tags = s(p, e.getKey());
                }
                break;
            }
            return self(me, true);
        });
        routes.put("user/getUserOtherInfo", (me, p) -> userOther(me));
        routes.put("user/updateHideStatus", (me, p) -> {
            me.hide = s(p, "status").equals("1") ? "1" : "0";
            return baseInfo(me);
        });
        routes.put("user/getUserInfoForImId", (me, p) -> {
            String id = s(p, "id");
            JsonObject service = data.getAsJsonObject("service");
            if (id.equals(service.get("serverid").getAsString())) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("name", service.get("name").getAsString());
                m.put("head_img", service.get("head_img").getAsString());
                m.put("sex", "");
                m.put("city", "");
                m.put("birthday", "0");
                return m;
            }
            return baseInfo(user(id));
        });
        routes.put("auth/updateUserContact", (me, p) -> {
            if (s(p, "wechat").isEmpty()) throw new Fail("请输入微信号");
            me.wechat = s(p, "wechat");
            me.wechatQr = s(p, "wechatQrCode");
            return self(me, true);
        });
        routes.put("user/refreshEvent", (me, p) -> new HashMap<>());
        routes.put("nears/uploadUserPosition", (me, p) -> {
            String latlon = !s(p, "latlon").isEmpty() ? s(p, "latlon") : s(p, "llInfo");
            if (!latlon.isEmpty()) me.latlon = latlon;
            if (!s(p, "city").isEmpty()) me.city = s(p, "city");
            return self(me, true);
        });

        // ---------- 相册 ----------
        routes.put("photoWall/uploadPhotoWall", (me, p) -> {
            JsonArray list = arr(p, "photoList");
            if (list.size() == 0) throw new Fail("请选择照片");
            for (JsonElement e : list) {
                Photo ph = new Photo();
                ph.id = nextPhotoId++;
                ph.url = e.getAsString();
                ph.type = s(p, "type").equals("2") ? "2" : "1";
                me.photos.add(ph);
            }
            return userOther(me);
        });
        routes.put("photoWall/delPhotoWallById", (me, p) -> {
            if (!me.photos.removeIf(ph -> String.valueOf(ph.id).equals(s(p, "id")))) throw new Fail("照片不存在");
            return userOther(me);
        });
        routes.put("photoWall/updatePhotoEphemeralType", (me, p) -> {
            photo(me, s(p, "id")).ephemeral = s(p, "ephemeralType").equals("1") ? "1" : "0";
            return userOther(me);
        });
        routes.put("photoWall/selectPhoto", (me, p) -> {
            Account owner = user(s(p, "originUserId"));
            me.seenPhotos.add(photo(owner, s(p, "id")).id);
            return other(me, owner);
        });

        // ---------- 发现 ----------
        routes.put("nears/getUserListBytype", (me, p) -> {
            String type = s(p, "type"), sex = s(p, "sex"), city = s(p, "city");
            double[] here = latlon(s(p, "latlon"));
            // 客户端不上传位置（nears/uploadUserPosition 没人调用），附近列表带来的位置就是用户的位置
            if (here != null) me.latlon = s(p, "latlon");
            long now = System.currentTimeMillis();
            List<Account> list = new ArrayList<>();
            for (Account a : users.values()) {
                if (!a.perfect || !visible(me, a) || (!sex.isEmpty() && !sex.equals(a.sex))) continue;
                if (type.equals("0") && (a.hide.equals("1") || latlon(a.latlon) == null || here == null)) continue;
                if (type.equals("3") && now - a.created > 7 * DAY) continue;
                if (type.equals("1") && !city.isEmpty() && !city.equals(a.city)) continue;
                list.add(a);
            }
            if (type.equals("0")) {
                list.sort(Comparator.comparingDouble(a -> distance(here, latlon(a.latlon))));
            } else if (type.equals("3")) {
                list.sort(Comparator.comparingLong((Account a) -> a.created).reversed());
            } else {
                list.sort(Comparator.comparingLong((Account a) -> a.active).reversed());
            }
            return lists(homes(me, page(list, p)));
        });
        routes.put("liker/likerByUser", (me, p) -> {
            Account a = user(s(p, "ownerId"));
            if (a == me) throw new Fail("不能喜欢自己");
            if (me.likes.remove(a.id) == null) me.likes.put(a.id, System.currentTimeMillis());
            return lists(new ArrayList<>());
        });
        routes.put("visitor/getVisitorList", (me, p) -> lists(homes(me, page(visitors(me), p))));
        routes.put("nears/getVisitorList", (me, p) -> lists(homes(me, visitors(me))));
        routes.put("liker/getLikeByUserList", (me, p) -> {
            List<Account> likers = likers(me);
            me.likesReadAt = System.currentTimeMillis();
            return lists(homes(me, page(likers, p)));
        });

        // ---------- 动态 ----------
        routes.put("carousel/getCarouseChartList", (me, p) -> data.get("banners"));
        routes.put("dynamic/getRecommendList", (me, p) -> {
            String city = s(p, "city"), author = s(p, "originUserId");
            List<Post> list = new ArrayList<>();
            for (Post d : posts) {
                if (!d.author.equals(me.id) && !visible(me, users.get(d.author))) continue;
                if (!city.isEmpty() && !city.equals(d.city)) continue;
                if (!author.isEmpty() && !author.equals(d.author)) continue;
                list.add(d);
            }
            return lists(dynamics(me, page(list, p)));
        });
        routes.put("dynamic/getByUserId", (me, p) -> {
            List<Post> list = new ArrayList<>();
            for (Post d : posts) if (d.author.equals(s(p, "originUserId"))) list.add(d);
            return dynamics(me, page(list, p));
        });
        routes.put("dynamic/publish", (me, p) -> {
            // 同 App 里的门槛（HomeFragment、MyFootActivity）：男士要会员，女士要真人认证
            if (me.sex.equals("男") && !vip(me)) throw new Fail(904, "开通会员后才能发布动态", null);
            if (!me.sex.equals("男") && !me.authFlag.equals("3")) throw new Fail(902, "真人认证后才能发布动态", null);
            JsonArray images = new JsonArray();
            for (JsonElement e : arr(p, "imageUrls")) {
                JsonObject img = e.getAsJsonObject();
                String origin = !s(img, "originUrl").isEmpty() ? s(img, "originUrl") : s(img, "origin_url");
                String thumb = !s(img, "thumbnailUrl").isEmpty() ? s(img, "thumbnailUrl") : s(img, "thumbnail_url");
                JsonObject o = new JsonObject();
                o.addProperty("type", s(img, "type").equals("2") ? "2" : "1");
                o.addProperty("thumbnailUrl", thumb.isEmpty() ? origin : thumb);
                o.addProperty("originUrl", origin);
                o.addProperty("thumbnail_url", thumb.isEmpty() ? origin : thumb);
                o.addProperty("origin_url", origin);
                images.add(o);
            }
            if (images.size() == 0 && s(p, "content").isEmpty()) throw new Fail("请添加图片或文字");
            Post d = new Post();
            d.id = String.valueOf(nextPostId++);
            d.author = me.id;
            d.time = System.currentTimeMillis();
            d.city = s(p, "city");
            d.latlon = s(p, "latlon");
            d.content = s(p, "content");
            d.images = images;
            for (JsonElement e : arr(p, "dynamicLabels")) d.labels.add(e.getAsString());
            posts.add(0, d);
            // 同城消息
            if (!d.city.isEmpty()) {
                for (Account a : users.values()) {
                    if (a != me && d.city.equals(a.city) && visible(a, me)) a.cityMsgs.add(0, notice(me, d.time));
                }
            }
            return lists(new ArrayList<>());
        });
        routes.put("dynamic/delete", (me, p) -> {
            if (!posts.removeIf(d -> d.id.equals(s(p, "id")) && d.author.equals(me.id))) throw new Fail("动态不存在");
            return new HashMap<>();
        });
        routes.put("liker/likerByDynamic", (me, p) -> {
            Post d = null;
            for (Post x : posts) if (x.id.equals(s(p, "ownerId"))) d = x;
            if (d == null) throw new Fail("动态不存在");
            if (!d.likers.remove(me.id)) {
                d.likers.add(me.id);
                Account author = users.get(d.author);
                if (author != me) author.dynamicLikeMsgs.add(0, notice(me, System.currentTimeMillis()));
            }
            return lists(new ArrayList<>());
        });
        routes.put("label/getSystemLabel", (me, p) -> {
            List<Map<String, Object>> tabs = new ArrayList<>();
            JsonElement names = data.getAsJsonObject("labels").get(s(p, "place"));
            if (names != null) for (JsonElement n : names.getAsJsonArray()) tabs.add(Map.of("name", n.getAsString()));
            return tabs;
        });

        // ---------- 消息 ----------
        routes.put("message/getMessage", (me, p) -> {
            List<Account> likers = likers(me);
            int newLikes = 0;
            for (Account a : likers) if (a.likes.get(me.id) > me.likesReadAt) newLikes++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("messageCount", unread(me.dynamicLikeMsgs) + unread(me.cityMsgs) + unread(me.systemMsgs) + newLikes);
            m.put("dynamic_liker_message", noticeMsg(me.dynamicLikeMsgs));
            m.put("dynamic_publish_message", noticeMsg(me.cityMsgs));
            m.put("system_message", noticeMsg(me.systemMsgs));
            Map<String, Object> like = null;
            if (!likers.isEmpty()) {
                like = new LinkedHashMap<>();
                like.put("count", newLikes);
                like.put("text", likers.get(0).name);
                like.put("timestamp", likers.get(0).likes.get(me.id));
            }
            m.put("liker_message", like);
            return m;
        });
        routes.put("message/getSystemMessage", (me, p) -> readNotices(me.systemMsgs, p));
        routes.put("message/getDynamicLikeMessage", (me, p) -> readNotices(me.dynamicLikeMsgs, p));
        routes.put("message/getSameDynamicMessage", (me, p) -> readNotices(me.cityMsgs, p));
        routes.put("message/readByAll", (me, p) -> {
            for (List<Notice> l : List.of(me.systemMsgs, me.dynamicLikeMsgs, me.cityMsgs)) for (Notice n : l) n.read = true;
            me.likesReadAt = System.currentTimeMillis();
            return new HashMap<>();
        });

        // ---------- 拉黑、举报、反馈 ----------
        routes.put("block/block", (me, p) -> {
            Account a = user(s(p, "followerUserId"));
            if (a == me) throw new Fail("不能拉黑自己");
            if (me.blocks.remove(a.id) == null) me.blocks.put(a.id, System.currentTimeMillis());
            return lists(new ArrayList<>());
        });
        routes.put("block/getBlacks", (me, p) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Long> e : me.blocks.entrySet()) {
                Account a = users.get(e.getKey());
                if (a == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", a.id);
                m.put("name", a.name);
                m.put("head_img", a.head);
                m.put("join_time", e.getValue());
                list.add(0, m);
            }
            return lists(list);
        });
        routes.put("report/report", (me, p) -> {
            user(s(p, "reportedUserId"));
            if (s(p, "reportType").isEmpty()) throw new Fail("请选择举报类型");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("from", me.id);
            m.put("reportedUserId", s(p, "reportedUserId"));
            m.put("reportType", s(p, "reportType"));
            m.put("textDesc", s(p, "textDesc"));
            m.put("pic", arr(p, "pic"));
            m.put("time", System.currentTimeMillis());
            reports.add(m);
            systemMsg(me, "举报已受理", "你对 " + user(s(p, "reportedUserId")).name + " 的举报已收到，我们会尽快核实处理");
            return lists(new ArrayList<>());
        });
        routes.put("system/saveProblemFeedback", (me, p) -> {
            if (s(p, "desc").isEmpty()) throw new Fail("请输入反馈内容");
            feedbacks.add(Map.of("from", me.id, "desc", s(p, "desc"), "time", System.currentTimeMillis()));
            systemMsg(me, "反馈已收到", "感谢你的反馈：" + s(p, "desc"));
            return lists(new ArrayList<>());
        });

        // ---------- 商品、订单、钻石、提现 ----------
        routes.put("product/getByVip", (me, p) -> products("vip"));
        routes.put("product/getFirstProduct", (me, p) -> products("first"));
        routes.put("product/getByDiamond", (me, p) -> products("diamond"));
        routes.put("order/aliPay/placeOrderByDiamond", (me, p) -> aliOrder(me, p, "diamond"));
        routes.put("order/aliPay/placeOrderByVip", (me, p) -> aliOrder(me, p, "vip"));
        routes.put("order/aliPay/placeOrderByFirst", (me, p) -> aliOrder(me, p, "first"));
        routes.put("order/wx/placeOrderByDiamond", (me, p) -> wxOrder(me, p, "diamond"));
        routes.put("order/wx/placeOrderByVip", (me, p) -> wxOrder(me, p, "vip"));
        routes.put("order/wx/placeOrderByFirst", (me, p) -> wxOrder(me, p, "first"));
        routes.put("pay/isHavePermissions", (me, p) -> {
            String id = s(p, "originUserId");
            if (id.equals(data.getAsJsonObject("service").get("serverid").getAsString())) return wechatData("");
            Account a = user(id);
            if (a != me && !me.unlocked.contains(a.id) && !vip(me)) throw new Fail(901, "需要开通会员或钻石解锁", null);
            return wechatData(a.wechat);
        });
        routes.put("pay/byDiamond", (me, p) -> {
            Account a = user(s(p, "originUserId"));
            if (a == me) throw new Fail("不能解锁自己");
            if (!me.unlocked.contains(a.id)) {
                if (me.diamonds < UNLOCK_DIAMONDS) throw new Fail("钻石不足，请充值");
                me.diamonds -= UNLOCK_DIAMONDS;
                me.unlocked.add(a.id);
                me.diamondLog.add(0, ledger("15", "2", UNLOCK_DIAMONDS, a.name));
            }
            return wechatData(a.wechat);
        });
        routes.put("amount/getDiamondRecordList", (me, p) -> lists(page(me.diamondLog, p)));
        routes.put("amount/getIntegralRecordList", (me, p) -> lists(page(me.cashLog, p)));
        routes.put("amount/updateUserCashNo", (me, p) -> {
            if (s(p, "realName").isEmpty() || s(p, "cashNo").isEmpty()) throw new Fail("请填写支付宝账号和姓名");
            me.realName = s(p, "realName");
            me.aliNo = s(p, "cashNo");
            return userOther(me);
        });
        routes.put("amount/cashOutIntegral", (me, p) -> {
            long num;
            try {
                num = Long.parseLong(s(p, "integralNum"));
            } catch (NumberFormatException e) {
                throw new Fail("提现金额有误");
            }
            if (me.aliNo.isEmpty()) throw new Fail("请先绑定支付宝");
            if (num <= 0) throw new Fail("提现金额有误");
            if (num > me.points) throw new Fail("余额不足");
            me.points -= num;
            Map<String, Object> row = ledger("6", "2", num, me.realName);
            row.put("cash_status", "0");
            me.cashLog.add(0, row);
            return userOther(me);
        });

        // ---------- 其他 ----------
        routes.put("oss/getAliStsOssToken", (me, p) -> {
            // Alibaba Cloud STS issues an AccessKeyId, an AccessKeySecret and a SecurityToken with
            // an expiry time. This answers only a random securityToken, and endpoint and host both
            // point at this server's Server.OSS path rather than at an OSS endpoint. The token is
            // kept in stsTokens so that isStsToken accepts it later.
            String sts = hex(16);
            stsTokens.add(sts);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("endpoint", base + Server.OSS);
            m.put("host", base + Server.OSS);
            m.put("securityToken", sts);
            return m;
        });
        routes.put("auth/getCloudAuthToken", (me, p) -> {
            if (s(p, "picUrl").isEmpty()) throw new Fail("请上传照片");
            // Alibaba Cloud's real-person verification issues certifyId from its own service. Here
            // it is 32 random hex characters, and picUrl is only checked for being non-empty,
            // never looked at.
            me.certifyId = hex(16);
            return Map.of("certifyId", me.certifyId);
        });
        routes.put("auth/updateUserAuth", (me, p) -> {
            if (me.certifyId == null) throw new Fail("请先进行人脸认证");
            // authFlag becomes "3" as soon as any certifyId exists. No verification service is
            // asked for a face-check result.
            me.authFlag = "3";
            return Map.of("certifyId", me.certifyId);
        });
        routes.put("system/getCustomerServiceInfo", (me, p) -> {
            JsonObject service = data.getAsJsonObject("service");
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"wechat", "serverid", "email"}) m.put(k, service.get(k).getAsString());
            return m;
        });
        routes.put("startChart/isOpenStartChart", (me, p) -> data.get("startChart"));
        routes.put("share/getShareNo", (me, p) -> {
            if (me.shareNo == null) me.shareNo = hex(3).toUpperCase();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("share", data.get("shareUrl").getAsString() + "?code=" + me.shareNo);
            m.put("share_no", me.shareNo);
            return m;
        });
    }

    // ---------- 只给测试用 ----------

    /**
     * 仅供测试（Server.testCreditPoints）：给手机号的账号加提现余额
     */
    void testCreditPoints(String mobile, long points) {
        users.get(mobiles.get(mobile)).points += points;
    }

    /**
     * 测试用：给手机号的账号加钻石（没有任何购买会加钻石）
     */
    void testCreditDiamonds(String mobile, long diamonds) {
        users.get(mobiles.get(mobile)).diamonds += diamonds;
    }

    /**
     * 测试用：换掉 data.json 里的启动弹框设置
     */
    void testStartChart(String code, String type, String picUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("type", type);
        o.addProperty("pic_url", picUrl);
        data.add("startChart", o);
    }

    // ---------- 账号 ----------

    private void sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
    }

    private void checkSms(String mobile, String code) throws Fail {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw new Fail("验证码错误");
        smsCodes.remove(mobile);
    }

    private Account newAccount(String mobile) {
        Account a = new Account();
        a.id = String.valueOf(nextUserId++);
        a.mobile = mobile;
        // The RongCloud token is 32 random hex characters from hex(16). It is not obtained from
        // RongCloud's server token API, so it is not a token RongCloud itself issued.
        a.rongToken = hex(16);
        a.created = a.active = System.currentTimeMillis();
        users.put(a.id, a);
        mobiles.put(mobile, a.id);
        return a;
    }

    /**
     * 发新 token；资料未完善的新账号回 1000
     */
    private Object login(Account a) throws Fail {
        String token = hex(24);
        tokens.put(token, a.id);
        a.active = System.currentTimeMillis();
        Map<String, Object> u = self(a, false);
        u.put("token", token);
        if (!a.perfect) throw new Fail(1000, "请完善资料", u);
        return u;
    }

    private Account user(String id) throws Fail {
        Account a = users.get(id);
        if (a == null) throw new Fail("用户不存在");
        return a;
    }

    private Photo photo(Account owner, String id) throws Fail {
        for (Photo ph : owner.photos) if (String.valueOf(ph.id).equals(id)) return ph;
        throw new Fail("照片不存在");
    }

    private boolean vip(Account a) {
        return a.vipEnd > System.currentTimeMillis();
    }

    /**
     * 双方都没有拉黑对方
     */
    private boolean visible(Account me, Account a) {
        return a != null && a != me && !me.blocks.containsKey(a.id) && !a.blocks.containsKey(me.id);
    }

    private List<Account> visitors(Account me) {
        List<Account> list = new ArrayList<>();
        for (String id : me.visitors.keySet()) {
            Account a = users.get(id);
            if (visible(me, a)) list.add(0, a);
        }
        return list;
    }

    /**
     * 喜欢我的人，最近的在前
     */
    private List<Account> likers(Account me) {
        List<Account> list = new ArrayList<>();
        for (Account a : users.values()) if (a.likes.containsKey(me.id) && visible(me, a)) list.add(a);
        list.sort(Comparator.comparingLong((Account a) -> a.likes.get(me.id)).reversed());
        return list;
    }

    // ---------- 回复数据 ----------

    private Map<String, Object> detail(Account a) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", a.name);
        d.put("headImg", a.head);
        d.put("head_img", a.head);
        d.put("sex", a.sex);
        d.put("birthday", a.birthday);
        d.put("city", a.city);
        d.put("height", a.height);
        d.put("weight", a.weight);
        d.put("occupation", a.occupation);
        d.put("introduce", a.introduce);
        d.put("character", a.character);
        d.put("interest_tag", a.tags);
        d.put("online_status", online(a));
        d.put("latlon", a.latlon);
        d.put("llInfo", a.latlon);
        d.put("is_new_flag", isNew(a));
        return d;
    }

    private Map<String, Object> common(Account a) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", a.id);
        u.put("vip_flag", vip(a) ? "1" : "0");
        u.put("vip_end_time", a.vipEnd);
        u.put("auth_flag", a.authFlag);
        u.put("auth_status", a.authFlag);
        u.put("wechat_flag", a.wechat.isEmpty() ? "0" : "1");
        u.put("like_count", likers(a).size());
        u.put("user_detail", detail(a));
        return u;
    }

    private Map<String, Object> self(Account a, boolean withToken) {
        Map<String, Object> u = common(a);
        if (withToken) u.put("token", token);
        u.put("mobile", a.mobile);
        u.put("rongcloud_token", a.rongToken);
        u.put("diamond_count", a.diamonds);
        u.put("integral_count", a.points);
        u.put("visitor_count", visitors(a).size());
        u.put("like_flag", "0");
        u.put("wechat", a.wechat);
        u.put("wechat_status", a.wechat.isEmpty() ? "0" : "1");
        u.put("photo_wall", photoWall(a, null));
        return u;
    }

    private Map<String, Object> other(Account me, Account a) {
        Map<String, Object> u = common(a);
        u.put("like_flag", me.likes.containsKey(a.id) ? "1" : "0");
        u.put("visitor_count", -1);
        u.put("photo_wall", photoWall(a, me));
        return u;
    }

    private Map<String, Object> photoWall(Account owner, Account viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Photo ph : owner.photos) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", ph.id);
            m.put("img_url", ph.url);
            m.put("type", ph.type);
            m.put("auth", "0");
            m.put("ephemeral_flag", ph.ephemeral);
            m.put("check_status", viewer != null && viewer.seenPhotos.contains(ph.id) ? "1" : "0");
            list.add(m);
        }
        return Map.of("photo_wall", list);
    }

    private Map<String, Object> userOther(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("diamond_count", String.valueOf(a.diamonds));
        m.put("integral_count", a.points);
        m.put("name", a.name);
        m.put("head_img", a.head);
        m.put("vip_flag", vip(a) ? "1" : "0");
        m.put("vip_end_time", a.vipEnd);
        m.put("latlon_status", a.hide);
        m.put("ali_pay_no", a.aliNo);
        m.put("real_name", a.realName);
        return m;
    }

    private Map<String, Object> baseInfo(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("name", a.name);
        m.put("head_img", a.head);
        m.put("sex", a.sex);
        m.put("city", a.city);
        m.put("birthday", a.birthday);
        return m;
    }

    private List<Map<String, Object>> homes(Account me, List<Account> list) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account a : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", a.id);
            m.put("name", a.name);
            m.put("head_img", a.head);
            m.put("sex", a.sex);
            m.put("birthday", a.birthday);
            m.put("height", a.height);
            m.put("weight", a.weight);
            m.put("occupation", a.occupation);
            m.put("city", a.city);
            m.put("latlon", a.latlon);
            m.put("active_state", online(a));
            m.put("like_flag", me.likes.containsKey(a.id) ? "1" : "0");
            m.put("vip_flag", vip(a) ? "1" : "0");
            m.put("auth_flag", a.authFlag);
            m.put("wechat_flag", a.wechat.isEmpty() ? "0" : "1");
            m.put("is_new_flag", isNew(a));
            m.put("photo_count", a.photos.size());
            m.put("interest_tag", a.tags);
            m.put("group", "0");
            rows.add(m);
        }
        return rows;
    }

    private List<Map<String, Object>> dynamics(Account me, List<Post> list) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post d : list) {
            Account a = users.get(d.author);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", a.id);
            info.put("name", a.name);
            info.put("old", String.valueOf(age(a.birthday)));
            info.put("sex", a.sex);
            info.put("head", a.head);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dynamic_id", d.id);
            m.put("user_info", info);
            m.put("image_urls", d.images);
            m.put("dynamic_labels", d.labels);
            m.put("timestamp", d.time);
            m.put("city", d.city);
            m.put("place", "");
            m.put("latlon", d.latlon);
            m.put("content", d.content);
            m.put("liker_num", d.likers.size());
            m.put("like_flag", d.likers.contains(me.id) ? "1" : "0");
            m.put("comment_num", "0");
            m.put("top_flag", "0");
            rows.add(m);
        }
        return rows;
    }

    private Notice notice(Account from, long time) {
        Notice n = new Notice();
        n.row = new LinkedHashMap<>();
        n.row.put("origin_user_id", from.id);
        n.row.put("name", from.name);
        n.row.put("head_url", from.head);
        n.row.put("timestamp", time);
        return n;
    }

    /**
     * 系统通知：运营方对用户请求（举报、反馈）的回复
     */
    private void systemMsg(Account to, String title, String text) {
        Notice n = new Notice();
        n.row = new LinkedHashMap<>();
        n.row.put("sub_title", title);
        n.row.put("text", text);
        n.row.put("timestamp", System.currentTimeMillis());
        to.systemMsgs.add(0, n);
    }

    private int unread(List<Notice> list) {
        int n = 0;
        for (Notice x : list) if (!x.read) n++;
        return n;
    }

    /**
     * MsgData 里的一类消息：未读数、最新一条
     */
    private Map<String, Object> noticeMsg(List<Notice> list) {
        if (list.isEmpty()) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> last = list.get(0).row;
        m.put("count", unread(list));
        m.put("text", last.containsKey("text") ? last.get("text") : last.get("name"));
        m.put("timestamp", last.get("timestamp"));
        return m;
    }

    /**
     * 取一页消息并标为已读
     */
    private Map<String, Object> readNotices(List<Notice> list, JsonObject p) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Notice n : page(list, p)) {
            n.read = true;
            rows.add(n.row);
        }
        return lists(rows);
    }

    private Map<String, Object> ledger(String bizType, String ieType, long num, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ieType", ieType);
        m.put("biz_type", bizType);
        m.put("timestamp", System.currentTimeMillis());
        m.put("num", num);
        m.put("name", name);
        m.put("cash_status", "");
        return m;
    }

    private Map<String, Object> wechatData(String wechat) {
        return Map.of("wechat_no", wechat);
    }

    private Map<String, Object> lists(List<?> list) {
        return Map.of("lists", list);
    }

    // ---------- 商品、订单（下单不生效：支付方都回未支付） ----------

    private JsonArray products(String kind) {
        return data.getAsJsonObject("products").getAsJsonArray(kind);
    }

    private Map<String, Object> order(Account me, JsonObject p, String kind, String channel) throws Fail {
        JsonObject product = null;
        for (JsonElement e : products(kind)) if (s(e.getAsJsonObject(), "id").equals(s(p, "productId"))) product = e.getAsJsonObject();
        if (product == null) throw new Fail("商品不存在");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("order_no", String.format("%d%06d", System.currentTimeMillis(), nextOrderId++));
        o.put("user_id", me.id);
        o.put("product_id", s(product, "id"));
        o.put("kind", kind);
        o.put("channel", channel);
        o.put("price", s(product, "price"));
        o.put("subject", s(product, "name"));
        o.put("status", "unpaid");
        orders.add(o);
        return o;
    }

    /**
     * 支付宝 orderInfo 字符串
     */
    private String aliOrder(Account me, JsonObject p, String kind) throws Fail {
        Map<String, Object> o = order(me, p, kind, "alipay");
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", (String) o.get("order_no"));
        biz.addProperty("total_amount", (String) o.get("price"));
        biz.addProperty("subject", (String) o.get("subject"));
        // Alipay app payment expects timestamp as "yyyy-MM-dd HH:mm:ss" and a sign_type parameter.
        // This string carries epoch milliseconds and no sign_type.
        String info = "app_id=" + enc(data.getAsJsonObject("pay").get("aliAppId").getAsString())
                + "&biz_content=" + enc(biz.toString()) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&timestamp=" + System.currentTimeMillis() + "&version=1.0";
        // Alipay signs orderInfo with RSA2 using the merchant's private key. Here sign is an
        // unkeyed SHA-256 hex digest of the string, URL-encoded.
        return info + "&sign=" + enc(sha256(info));
    }

    private Map<String, Object> wxOrder(Account me, JsonObject p, String kind) throws Fail {
        Map<String, Object> o = order(me, p, kind, "wx");
        JsonObject pay = data.getAsJsonObject("pay");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", pay.get("wxAppId").getAsString());
        m.put("partnerid", pay.get("wxPartnerId").getAsString());
        // WeChat Pay's prepayid comes back from its unified-order API. Here it is built locally as
        // "wx" plus the order number, so WeChat has no such prepay order.
        m.put("prepayid", "wx" + o.get("order_no"));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("noncestr", hex(16));
        m.put("package", "Sign=WXPay");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : m.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        // WeChat Pay signs app-payment fields sorted by key name, with the merchant API key
        // appended, using MD5 or HMAC-SHA256. Here the fields are joined in insertion order with a
        // trailing '&', hashed with plain SHA-256 and no key, then upper-cased.
        m.put("sign", sha256(sb.toString()).toUpperCase());
        return m;
    }

    // ---------- 工具 ----------

    private static String s(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static JsonArray arr(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static <T> List<T> page(List<T> list, JsonObject p) {
        int offset = 0, limit = list.size();
        try {
            if (!s(p, "offset").isEmpty()) offset = Math.max(0, Integer.parseInt(s(p, "offset")));
            if (!s(p, "limit").isEmpty()) limit = Math.max(0, Integer.parseInt(s(p, "limit")));
        } catch (NumberFormatException ignored) {
        }
        if (offset >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(offset, Math.min(list.size(), offset + limit)));
    }

    private static double[] latlon(String s) {
        String[] parts = s.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String online(Account a) {
        long idle = System.currentTimeMillis() - a.active;
        if (idle < 10 * 60 * 1000) return "在线";
        if (idle < 3600 * 1000) return "//" + idle / 60000 + "分钟前";
        if (idle < DAY) return "//" + idle / 3600000 + "小时前";
        return "//" + idle / DAY + "天前";
    }

    private static String isNew(Account a) {
        return System.currentTimeMillis() - a.created < 7 * DAY ? "1" : "0";
    }

    private static int age(String birthday) {
        try {
            long ms = Long.parseLong(birthday);
            return ms == 0 ? 0 : (int) ((System.currentTimeMillis() - ms) / (365.25 * DAY));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /**
     * data.json：先从类路径（与本类同目录）读，没有则读工作目录下的 stubs/backend/data.json
     */
    private static JsonObject loadData() {
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            return JsonParser.parseString(Files.readString(Paths.get("stubs", "backend", "data.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend data file stubs/backend/data.json not found", e);
        }
    }
}
