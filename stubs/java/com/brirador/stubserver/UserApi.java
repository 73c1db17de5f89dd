/*
 * Part of the stand-in for the app's own O2O server (see O2OServer): the NWCodes of the
 * user jobs, with their state kept in memory: accounts with their passwords, nicknames and
 * avatars, the verification codes sent, and the login sessions (the NWExID the app keeps after
 * logging in; a later login of the same account takes the session over, and the older one is then
 * answered with NWRespCode -998).
 *
 * 8003 login, 8004 verification code, 8005 register, 8006 reset password, 8007 change password,
 * 8016 user data, 8017 nickname, 21071202 personal-centre menu, 8027 avatar upload address (the
 * picture itself is POSTed to upload/avatar), 8056 logout, 200116 account deletion.
 */
package com.brirador.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UserApi {

    /** Answer of a session that another login of the same account took over. */
    public static final String KICKED_OUT = "-998";

    /** An account. */
    public static final class User {
        public final int ownerId;
        public final String phone;
        public volatile String password;
        public volatile String nickName = "";
        public volatile String logoUrl = "";
        public volatile String ownerName = "";
        public volatile String sexName = "";
        /** "1" once the owner's identity is verified. */
        public volatile String status = "0";

        User(int ownerId, String phone, String password) {
            this.ownerId = ownerId;
            this.phone = phone;
            this.password = password;
        }
    }

    /** A login session: the NWExID handed to the app, and whether it is still the account's own. */
    public static final class Session {
        public final String exId;
        public final User user;
        public volatile boolean takenOver;

        Session(String exId, User user) {
            this.exId = exId;
            this.user = user;
        }
    }

    private final O2OServer server;
    private final SecureRandom random = new SecureRandom();
    private int nextOwnerId = 1001;
    private int nextSession = 1;
    private long nextFileId = 5001;

    /** Accounts by phone number. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** The last verification code sent to each phone number (removed once used). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Sessions by NWExID. */
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Avatar uploads announced by 8027 and not yet received: FileID to the account. */
    public final Map<Long, User> pendingAvatars = new ConcurrentHashMap<>();
    /** The personal-centre menu entries (iconType 0 card menu, 1 list menu). */
    public final List<Map<String, Object>> menu = new CopyOnWriteArrayList<>();
    /** NWCodes that need a logged-in session; other modules may add theirs. */
    public final Set<String> needsLogin = ConcurrentHashMap.newKeySet();

    UserApi(O2OServer server) {
        this.server = server;
        // the account of the user module's debug screen
        addUser("00000000000", "PASSWORD_PLACEHOLDER");

        server.page("pic/menu_icon.png", "image/png", StartApi.png(new Color(0x1E88E5)));
        server.page("pic/menu_bg.png", "image/png", StartApi.png(new Color(0xE3F2FD)));
        menuItem(0, "我的报修", "", "h5/repair.html");
        menuItem(0, "我的投诉", "", "h5/complaint.html");
        menuItem(0, "我的订单", "", "h5/orders.html");
        menuItem(1, "我的社区", "MY_COMMUNITY", "");
        menuItem(1, "意见反馈", "", "h5/feedback.html");
        menuItem(1, "关于我们", "ABOUT_US", "");

        needsLogin.addAll(java.util.Arrays.asList("8007", "8016", "8017", "21071202", "8027", "8056", "200116"));
        server.gate(this::checkSession);

        server.register("8003", this::login);
        server.register("8004", this::verifyCode);
        server.register("8005", this::register);
        server.register("8006", this::resetPassword);
        server.register("8007", this::changePassword);
        server.register("8016", this::userData);
        server.register("8017", this::nickName);
        server.register("21071202", data -> O2OServer.okOne(personalMenu()));
        server.register("8027", this::avatarAddress);
        server.upload("upload/avatar", this::avatarUpload);
        server.register("8056", this::logout);
        server.register("200116", this::deleteAccount);
    }

    /** Adds an account (as 8005 does, without a verification code). */
    public synchronized User addUser(String phone, String password) {
        User user = new User(nextOwnerId++, phone, password);
        users.put(phone, user);
        return user;
    }

    /** The account of the session the request being answered carries, or null. */
    public User sessionUser() {
        Session session = sessions.get(O2OServer.str(server.requestHead(), "NWExID"));
        return session == null || session.takenOver ? null : session.user;
    }

    /** The precinct the account chose (HomeApi, 8034), 0 while it has none. */
    public int precinctId(User user) {
        Integer precinctId = server.home.ownerPrecincts.get(user.ownerId);
        return precinctId == null ? 0 : precinctId;
    }

    /** A field of the account's precinct (PrecinctName, ServiceCall, CompanyCall), or "". */
    private String precinctField(User user, String key) {
        Map<String, Object> precinct = server.home.precinct(precinctId(user));
        Object value = precinct == null ? null : precinct.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private JsonObject checkSession(String code, JsonObject head, JsonObject data) {
        if (!needsLogin.contains(code)) return null;
        Session session = sessions.get(O2OServer.str(head, "NWExID"));
        if (session != null && session.takenOver) {
            return O2OServer.fail(KICKED_OUT, "您的账号已在其他设备登录，请重新登录");
        }
        if (session == null) {
            return O2OServer.fail("-1", "请先登录");
        }
        return null;
    }

    private JsonObject login(JsonObject data) {
        User user = users.get(O2OServer.str(data, "Account"));
        if (user == null) {
            return O2OServer.fail("-1", "该账号未注册");
        }
        if (!user.password.equals(O2OServer.str(data, "PassWord"))) {
            return O2OServer.fail("-1", "账号或密码错误");
        }
        String exId;
        synchronized (this) {
            exId = "S" + (nextSession++) + "-" + user.ownerId;
        }
        for (Session session : sessions.values()) {
            if (session.user == user) session.takenOver = true;
        }
        sessions.put(exId, new Session(exId, user));
        server.answerExId(exId);

        Map<String, Object> record = new LinkedHashMap<>();
        record.put("OwnerID", user.ownerId);
        record.put("PrecinctID", precinctId(user));
        record.put("PrecinctName", precinctField(user, "PrecinctName"));
        record.put("ContactPhone", user.phone);
        record.put("NickName", user.nickName);
        record.put("LogoUrl", user.logoUrl);
        record.put("ServiceCall", precinctField(user, "ServiceCall"));
        record.put("ServiceCallLogo", "");
        record.put("CompanyCall", precinctField(user, "CompanyCall"));
        record.put("ActivityOnTime", false);
        record.put("needLimit", false);
        record.put("useReportConfig", false);
        return O2OServer.okOne(record);
    }

    private JsonObject verifyCode(JsonObject data) {
        String phone = O2OServer.str(data, "MobilePhone");
        int type = O2OServer.num(data, "Type");
        if (phone.length() != 11) {
            return O2OServer.fail("-1", "手机号格式不正确");
        }
        if (type == 1 && users.containsKey(phone)) {
            return O2OServer.fail("-1", "该手机号已注册");
        }
        if (type == 2 && !users.containsKey(phone)) {
            return O2OServer.fail("-1", "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("MobilePhone", phone);
        record.put("SMSCode", code);
        record.put("ActivityOnTime", false);
        record.put("needLimit", false);
        record.put("useReportConfig", false);
        return O2OServer.okOne(record);
    }

    /** Checks the code sent to the phone and uses it up; returns the refusal, or null. */
    private JsonObject useCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return O2OServer.fail("-1", "验证码错误");
        }
        codes.remove(phone);
        return null;
    }

    private JsonObject register(JsonObject data) {
        String phone = O2OServer.str(data, "MobilePhone");
        String password = O2OServer.str(data, "Password");
        if (users.containsKey(phone)) {
            return O2OServer.fail("-1", "该手机号已注册");
        }
        if (password.length() < 6) {
            return O2OServer.fail("-1", "密码长度不能少于6位");
        }
        JsonObject refused = useCode(phone, O2OServer.str(data, "SMSCode"));
        if (refused != null) return refused;
        addUser(phone, password);
        return O2OServer.ok(new ArrayList<>());
    }

    private JsonObject resetPassword(JsonObject data) {
        String phone = O2OServer.str(data, "MobilePhone");
        String password = O2OServer.str(data, "Password");
        User user = users.get(phone);
        if (user == null) {
            return O2OServer.fail("-1", "该手机号未注册");
        }
        if (password.length() < 6) {
            return O2OServer.fail("-1", "密码长度不能少于6位");
        }
        JsonObject refused = useCode(phone, O2OServer.str(data, "SMSCode"));
        if (refused != null) return refused;
        user.password = password;
        return O2OServer.ok(new ArrayList<>());
    }

    private JsonObject changePassword(JsonObject data) {
        User user = sessionUser();
        if (!user.password.equals(O2OServer.str(data, "OldPassword"))) {
            return O2OServer.fail("-1", "原密码错误");
        }
        String password = O2OServer.str(data, "NewPassword");
        if (password.length() < 6) {
            return O2OServer.fail("-1", "密码长度不能少于6位");
        }
        user.password = password;
        return O2OServer.ok(new ArrayList<>());
    }

    private JsonObject userData(JsonObject data) {
        User user = sessionUser();
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("Account", user.phone);
        record.put("MobilePhone", user.phone);
        record.put("NickName", user.nickName);
        record.put("LogoUrl", user.logoUrl);
        record.put("OwnerID", user.ownerId);
        record.put("OwnerName", user.ownerName);
        record.put("CustomerID", user.ownerId);
        record.put("SexName", user.sexName);
        record.put("Status", user.status);
        record.put("Birthday", "");
        record.put("PrecinctID", precinctId(user));
        record.put("PrecinctName", precinctField(user, "PrecinctName"));
        record.put("ServiceCall", precinctField(user, "ServiceCall"));
        record.put("ServiceCallLogo", "");
        record.put("CompanyCall", precinctField(user, "CompanyCall"));
        record.put("ComplaintCount", 0);
        record.put("ExpressOrderCount", 0);
        record.put("MaintenanceCount", 0);
        record.put("PraiseCount", 0);
        record.put("Flows", new JsonArray());
        record.put("ActivityOnTime", false);
        record.put("needLimit", false);
        record.put("useReportConfig", false);
        return O2OServer.okOne(record);
    }

    private JsonObject nickName(JsonObject data) {
        String nickName = O2OServer.str(data, "NickName").trim();
        if (nickName.isEmpty()) {
            return O2OServer.fail("-1", "昵称不能为空");
        }
        sessionUser().nickName = nickName;
        return O2OServer.ok(new ArrayList<>());
    }

    private void menuItem(int iconType, String name, String tcode, String page) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", menu.size() + 1);
        item.put("name", name);
        item.put("tcode", tcode);
        item.put("iconType", iconType);
        item.put("orderId", menu.size() + 1);
        item.put("needAuthFlag", 0);
        item.put("transferType", 0);
        item.put("iconFullUrl", server.root() + "pic/menu_icon.png");
        item.put("bgFullUrl", server.root() + "pic/menu_bg.png");
        item.put("url", page.isEmpty() ? "" : server.root() + page);
        item.put("transferFullUrl", "");
        item.put("appHtmlUrl", "");
        menu.add(item);
        if (!page.isEmpty()) {
            server.page(page, "<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>");
        }
    }

    private Map<String, Object> personalMenu() {
        Map<String, Object> component = new LinkedHashMap<>();
        component.put("id", 1);
        component.put("componentCode", "PERSONAL_CENTER_MENU");
        component.put("componentName", "个人中心菜单");
        component.put("componentType", 1);
        component.put("status", 1);
        component.put("data", menu);
        component.put("styleList", new ArrayList<>());
        return component;
    }

    /** 8027: where the app is to POST the picture (FileResultBean.url() adds the query). */
    private JsonObject avatarAddress(JsonObject data) {
        User user = sessionUser();
        long fileId;
        synchronized (this) {
            fileId = nextFileId++;
        }
        pendingAvatars.put(fileId, user);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("FileID", fileId);
        record.put("FilePath", server.root() + "upload/avatar");
        record.put("UploadFile", 1);
        record.put("BusinessFlag", 1);
        record.put("ActivityOnTime", false);
        record.put("needLimit", false);
        record.put("useReportConfig", false);
        return O2OServer.okOne(record);
    }

    /** The picture itself: stored, served, and made the account's avatar. */
    private JsonObject avatarUpload(Map<String, String> query, byte[] body) {
        JsonObject answer = new JsonObject();
        long fileId;
        try {
            fileId = Long.parseLong(query.getOrDefault("FileID", ""));
        } catch (NumberFormatException e) {
            fileId = -1;
        }
        User user = pendingAvatars.remove(fileId);
        if (user == null || body.length == 0) {
            answer.addProperty("resultCode", "500");
            answer.addProperty("resultMsg", user == null ? "上传地址无效" : "文件为空");
            return answer;
        }
        String path = "avatar/" + fileId + ".png";
        server.page(path, "image/png", body);
        user.logoUrl = server.root() + path;
        JsonObject file = new JsonObject();
        file.addProperty("fileId", fileId);
        file.addProperty("fileName", query.getOrDefault("FileName", fileId + ".png"));
        file.addProperty("fileSize", body.length);
        file.addProperty("fileUrl", user.logoUrl);
        file.addProperty("groupId", "");
        JsonArray files = new JsonArray();
        files.add(file);
        answer.addProperty("resultCode", "200");
        answer.add("resultData", files);
        return answer;
    }

    private JsonObject logout(JsonObject data) {
        sessions.remove(O2OServer.str(server.requestHead(), "NWExID"));
        return O2OServer.ok(new ArrayList<>());
    }

    private JsonObject deleteAccount(JsonObject data) {
        User user = sessionUser();
        users.remove(user.phone);
        Set<String> ended = new HashSet<>();
        for (Session session : sessions.values()) {
            if (session.user == user) ended.add(session.exId);
        }
        sessions.keySet().removeAll(ended);
        return O2OServer.ok(new ArrayList<>());
    }
}
