/*
 * Part of the stand-in for the app's own O2O server (see O2OServer): the NWCodes of the
 * home jobs, with their state kept in memory: the cities (8001) and precincts (8002, keyword
 * search; 8034 records the owner's chosen precinct and answers its service numbers), the component
 * floors of each precinct's home page (21071201, asked for by house), the mall's goods
 * (2021052603, paged) and the owners' messages (191211 list, 191210 mark read), with the
 * pictures and pages they point at served by the same server.
 */
package com.brirador.stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeApi {

    /** A message to an owner. */
    public static final class Message {
        public final int id;
        public final int ownerId;
        /** Kind: 1 neighbourhood, 2 notice, 3 payment reminder, 4 verification, 5 work order, 6 visitor. */
        public final int way;
        /** 2 when the message carries a page to open. */
        public final int msgType;
        public final String title;
        public final String url;
        public final String createTime;
        public volatile int readCount;

        Message(int id, int ownerId, int way, int msgType, String title, String url, String createTime) {
            this.id = id;
            this.ownerId = ownerId;
            this.way = way;
            this.msgType = msgType;
            this.title = title;
            this.url = url;
            this.createTime = createTime;
        }
    }

    private final O2OServer server;
    private int nextMessageId = 1;
    private int nextDataId = 1;

    /** Cities (CityBean records). */
    public final List<Map<String, Object>> cities = new CopyOnWriteArrayList<>();
    /** Precincts (PrecinctBean records plus CityID and their service numbers). */
    public final List<Map<String, Object>> precincts = new CopyOnWriteArrayList<>();
    /** The component floors of each precinct's home page, in order. */
    public final Map<Integer, List<Map<String, Object>>> homeComponents = new ConcurrentHashMap<>();
    /** The global styles of the home page (top picture, bottom picture). */
    public final List<Map<String, Object>> globalStyles = new CopyOnWriteArrayList<>();
    /** The mall: app ids and its goods. */
    public volatile String mallAppId = "wx_mall_app";
    public volatile String mallCompanyAppId = "gh_mall_company";
    public final List<Map<String, Object>> goods = new CopyOnWriteArrayList<>();
    /** Every owner's messages. */
    public final List<Message> messages = new CopyOnWriteArrayList<>();
    /** The precinct each owner chose (8034); UserApi's login answers with it. */
    public final Map<Integer, Integer> ownerPrecincts = new ConcurrentHashMap<>();

    HomeApi(O2OServer server) {
        this.server = server;
        pictures();
        pages();

        city(1, "北京市", "BeiJing", 1);
        city(2, "上海市", "ShangHai", 1);
        city(3, "广州市", "GuangZhou", 0);
        city(4, "深圳市", "ShenZhen", 0);
        city(5, "杭州市", "HangZhou", 1);
        precinct(101, 1, "阳光花园", "朝阳区", "010-88880101", "010-66660101");
        precinct(102, 1, "翠湖雅苑", "海淀区", "010-88880102", "010-66660102");
        precinct(103, 5, "滨江名邸", "滨江区", "0571-88880103", "0571-66660103");
        precinct(104, 2, "锦绣华庭", "浦东新区", "021-88880104", "021-66660104");
        precinct(105, 3, "珠江新苑", "天河区", "020-88880105", "020-66660105");

        globalStyles.add(style("TOP_STYLE", "顶部样式", "TOP_STYLE_PIC_URL", server.root() + "pic/home_top.png"));
        globalStyles.add(style("BOTTOM", "底部样式", "BOTTOM_PICTURE_URL", server.root() + "pic/home_bottom.png"));
        fullHomePage(101);
        fullHomePage(102);
        smallHomePage(103);
        smallHomePage(104);

        for (int i = 1; i <= 10; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", i);
            item.put("goodsId", 9000L + i);
            item.put("goodsName", "精选好物" + i);
            item.put("goodsPrice", (20 + i) + ".00");
            item.put("presentPrice", (10 + i) + ".90");
            item.put("goodsUrl", "pages/goods/detail?id=" + (9000 + i));
            item.put("goodsPicUrl", server.root() + "pic/goods.png");
            item.put("createDate", "2024-07-0" + (i % 9 + 1));
            item.put("updateDate", "2024-07-0" + (i % 9 + 1));
            goods.add(item);
        }

        UserApi.User debug = server.user.users.get("10000000000");
        if (debug != null) {
            ownerPrecincts.put(debug.ownerId, 101);
            seedMessages(debug.ownerId);
        }

        server.user.needsLogin.addAll(Arrays.asList("8034", "191211", "191210"));
        server.register("8001", this::cityList);
        server.register("8002", this::precinctList);
        server.register("8034", this::switchPrecinct);
        server.register("21071201", this::homeData);
        server.register("2021052603", this::goodsList);
        server.register("191211", this::messageList);
        server.register("191210", this::markRead);
    }

    public Map<String, Object> precinct(int precinctId) {
        for (Map<String, Object> precinct : precincts) {
            if (((Integer) precinct.get("PrecinctID")) == precinctId) return precinct;
        }
        return null;
    }

    public synchronized Message addMessage(int ownerId, int way, String title, String page) {
        String url = page.isEmpty() ? "" : server.root() + page;
        Message message = new Message(nextMessageId++, ownerId, way, url.isEmpty() ? 1 : 2, title, url,
                String.format("2024-07-%02d 09:%02d", 1 + way, nextMessageId % 60));
        messages.add(message);
        return message;
    }

    public Message message(int id) {
        for (Message message : messages) {
            if (message.id == id) return message;
        }
        return null;
    }

    /** Gives an owner one message of every kind (pages for notices, payment and work orders). */
    public void seedMessages(int ownerId) {
        addMessage(ownerId, 1, "邻里中心：周末亲子活动开始报名", "");
        addMessage(ownerId, 2, "停水通知：7月5日9:00-12:00", "h5/notice.html");
        addMessage(ownerId, 3, "您有一笔物业费待缴纳", "h5/pay.html");
        addMessage(ownerId, 4, "您的房屋认证已通过", "");
        addMessage(ownerId, 5, "您的报修工单已处理完成", "h5/repair_detail.html");
        addMessage(ownerId, 6, "访客张先生已到访", "");
    }

    private void city(int id, String name, String py, int hot) {
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("CityID", id);
        city.put("CityName", name);
        city.put("IsHot", hot);
        city.put("PY", py);
        city.put("ActivityOnTime", false);
        city.put("needLimit", false);
        city.put("useReportConfig", false);
        cities.add(city);
    }

    private void precinct(int id, int cityId, String name, String area, String serviceCall, String companyCall) {
        Map<String, Object> precinct = new LinkedHashMap<>();
        precinct.put("PrecinctID", id);
        precinct.put("CityID", cityId);
        precinct.put("PrecinctName", name);
        precinct.put("AreaName", area);
        precinct.put("Distance", 0.0);
        precinct.put("HouseID", 0);
        precinct.put("RepairServices", "");
        precinct.put("ServiceCall", serviceCall);
        precinct.put("CompanyCall", companyCall);
        precinct.put("ActivityOnTime", false);
        precinct.put("needLimit", false);
        precinct.put("useReportConfig", false);
        precincts.add(precinct);
    }

    /** 8001: the cities; with a keyword only those whose name or precincts match it. */
    private JsonObject cityList(JsonObject data) {
        String keyWord = O2OServer.str(data, "KeyWord").trim();
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> city : cities) {
            if (keyWord.isEmpty() || ((String) city.get("CityName")).contains(keyWord) || hasPrecinct(city, keyWord)) {
                records.add(city);
            }
        }
        return O2OServer.ok(records);
    }

    private boolean hasPrecinct(Map<String, Object> city, String keyWord) {
        for (Map<String, Object> precinct : precincts) {
            if (precinct.get("CityID").equals(city.get("CityID"))
                    && ((String) precinct.get("PrecinctName")).contains(keyWord)) return true;
        }
        return false;
    }

    /** 8002: the precincts of a city (all cities without CityID) matching the keyword, one page. */
    private JsonObject precinctList(JsonObject data) {
        int cityId = O2OServer.num(data, "CityID");
        String keyWord = O2OServer.str(data, "KeyWord").trim();
        int pageIndex = Math.max(0, O2OServer.num(data, "PageIndex"));
        int pageSize = O2OServer.num(data, "PageSize");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> precinct : precincts) {
            if (cityId != 0 && (Integer) precinct.get("CityID") != cityId) continue;
            if (!keyWord.isEmpty() && !((String) precinct.get("PrecinctName")).contains(keyWord)
                    && !((String) precinct.get("AreaName")).contains(keyWord)) continue;
            found.add(precinct);
        }
        if (pageSize < 0) return O2OServer.ok(found);
        if (pageSize == 0) pageSize = 20;
        int from = Math.min(found.size(), pageIndex * pageSize);
        return O2OServer.ok(found.subList(from, Math.min(found.size(), from + pageSize)));
    }

    /** 8034: the account's precinct becomes this one; answers its service numbers. */
    private JsonObject switchPrecinct(JsonObject data) {
        int precinctId = O2OServer.num(data, "PrecinctID");
        Map<String, Object> precinct = precinct(precinctId);
        if (precinct == null) {
            return O2OServer.fail("-1", "小区不存在");
        }
        ownerPrecincts.put(server.user.sessionUser().ownerId, precinctId);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("ServiceCall", precinct.get("ServiceCall"));
        record.put("CompanyCall", precinct.get("CompanyCall"));
        record.put("ContactPhone", precinct.get("ServiceCall"));
        record.put("PrecinctShortName", precinct.get("PrecinctName"));
        record.put("ServiceCallLogo", "");
        record.put("ActivityOnTime", false);
        record.put("needLimit", false);
        record.put("useReportConfig", false);
        return O2OServer.okOne(record);
    }

    /**
     * 21071201: the home page of the house's precinct (of PrecinctID when the house is unknown):
     * one record with the floors ("module") and the global styles.
     */
    private JsonObject homeData(JsonObject data) {
        int houseId;
        try {
            houseId = Integer.parseInt(O2OServer.str(data, "houseId"));
        } catch (NumberFormatException e) {
            houseId = 0;
        }
        MainApi.House house = server.main.house(houseId);
        int precinctId = house != null ? house.precinctId : O2OServer.num(data, "PrecinctID");
        List<Map<String, Object>> floors = homeComponents.get(precinctId);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("houseId", houseId);
        page.put("precinctId", precinctId);
        page.put("module", floors == null ? new ArrayList<>() : floors);
        page.put("global", globalStyles);
        return O2OServer.okOne(page);
    }

    /** 2021052603: one page of the mall's goods, with the mall's app ids. */
    private JsonObject goodsList(JsonObject data) {
        int pageNum = Math.max(1, O2OServer.num(data, "pageNum"));
        int pageSize = O2OServer.num(data, "pageSize");
        if (pageSize <= 0) pageSize = 10;
        int from = Math.min(goods.size(), (pageNum - 1) * pageSize);
        Map<String, Object> mall = new LinkedHashMap<>();
        mall.put("appId", mallAppId);
        mall.put("companyAppId", mallCompanyAppId);
        mall.put("goodsList", new ArrayList<>(goods.subList(from, Math.min(goods.size(), from + pageSize))));
        return O2OServer.okOne(mall);
    }

    /** 191211: the owner's messages, newest first. */
    private JsonObject messageList(JsonObject data) {
        int ownerId = O2OServer.num(data, "ownerId");
        List<Map<String, Object>> records = new ArrayList<>();
        for (Message message : messages) {
            if (message.ownerId != ownerId) continue;
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", message.id);
            record.put("ownerID", message.ownerId);
            record.put("way", message.way);
            record.put("msgType", message.msgType);
            record.put("msgTitle", message.title);
            record.put("msgUrl", message.url);
            record.put("createTime", message.createTime);
            record.put("readCount", message.readCount);
            records.add(0, record);
        }
        return O2OServer.ok(records);
    }

    /** 191210: marks the owner's message read. */
    private JsonObject markRead(JsonObject data) {
        Message message = message(O2OServer.num(data, "messageId"));
        if (message == null || message.ownerId != O2OServer.num(data, "ownerId")) {
            return O2OServer.fail("-1", "消息不存在");
        }
        message.readCount++;
        return O2OServer.ok(new ArrayList<>());
    }

    // ---- home page floors ----

    private void fullHomePage(int precinctId) {
        List<Map<String, Object>> floors = new CopyOnWriteArrayList<>();
        String name = (String) precinct(precinctId).get("PrecinctName");
        floors.add(floor("BANNER", "图片广告", Arrays.asList(
                banner(name + "社区欢迎您", "pic/banner1.png", "h5/banner_welcome.html"),
                banner("夏日社区嘉年华", "pic/banner2.png", "h5/banner_carnival.html")),
                Arrays.asList(
                        style("BANNER_INTERVAL", "轮播间隔", "BANNER_INTERVAL_SECOND", "3"),
                        style("BANNER_LABEL", "指示器", "BANNER_LABEL_COLOR", "#FFFFFF"),
                        style("BANNER_SHOW", "显示数量", "BANNER_SHOW_COUNT", "5")), null));
        floors.add(floor("SERVICE_ICON", "便民服务", serviceIcons(), new ArrayList<>(),
                "{\"btnColor\":\"#333333\",\"columnData\":[{\"btnSize\":40,\"column\":4},{\"btnSize\":40,\"column\":4}],"
                        + "\"componentName\":\"便民服务\",\"hiddenFlag\":0,\"row\":2,\"status\":1}"));
        floors.add(floor("MESSAGE", "最近事项", Arrays.asList(
                message("报修", "厨房水管漏水", "处理中", "SERVER_REPAIR", "h5/repair_detail.html"),
                message("公告", "停水通知", "新", "NOTICE", "h5/notice.html")),
                Arrays.asList(
                        style("MESSAGE_SHOW", "显示行数", "MESSAGE_SHOW_COUNT", "2"),
                        style("MESSAGE_PICTURE", "图片", "MESSAGE_PICTURE_URL", server.root() + "pic/message.png")), null));
        floors.add(floor("NOTICE", "社区公告", Arrays.asList(
                notice("关于小区绿化改造的通知", "2024-07-01"),
                notice("电梯年检安排", "2024-07-02"),
                notice("消防安全演练", "2024-07-03"),
                notice("垃圾分类宣传周", "2024-07-04")),
                Arrays.asList(style("NOTICE_SHOW", "显示数量", "NOTICE_SHOW_COUNT", "3")), null));
        floors.add(floor("ACTIVITY", "社区活动", Arrays.asList(
                activity("亲子手工课", name, 12, 1, 0),
                activity("夏季篮球赛", name, 30, 3, 0)), new ArrayList<>(), null));
        // a tile whose page comes as the app's H5 page (appHtmlUrl) rather than a plain link
        Map<String, Object> groupBuy = recommend("社区团购", 2, "h5/group_buy.html");
        groupBuy.put("appHtmlUrl", groupBuy.get("url"));
        groupBuy.put("url", "");
        floors.add(floor("RECOMMEND_SERVICE", "推荐服务", Arrays.asList(
                recommend("家政保洁", 1, "h5/cleaning.html"),
                recommend("家电维修", 2, "h5/appliance.html"),
                recommend("洗衣服务", 2, "h5/laundry.html"), groupBuy),
                Arrays.asList(style("RECOMMEND_SERVICE_SIZE", "图标尺寸", "RECOMMEND_SERVICE_HEIGHT", "90")), null));
        floors.add(floor("MALL", "精选商城", Arrays.asList(
                mall("新鲜水果", "h5/mall_fruit.html"),
                mall("粮油副食", "h5/mall_food.html")), new ArrayList<>(), null));
        homeComponents.put(precinctId, floors);
    }

    private void smallHomePage(int precinctId) {
        List<Map<String, Object>> floors = new CopyOnWriteArrayList<>();
        String name = (String) precinct(precinctId).get("PrecinctName");
        floors.add(floor("BANNER", "图片广告", Arrays.asList(
                banner(name + "社区欢迎您", "pic/banner1.png", "h5/banner_welcome.html")),
                Arrays.asList(
                        style("BANNER_INTERVAL", "轮播间隔", "BANNER_INTERVAL_SECOND", "3"),
                        style("BANNER_LABEL", "指示器", "BANNER_LABEL_COLOR", "#FFFFFF"),
                        style("BANNER_SHOW", "显示数量", "BANNER_SHOW_COUNT", "5")), null));
        floors.add(floor("NOTICE", "社区公告", Arrays.asList(notice(name + "业主大会通知", "2024-07-05")),
                Arrays.asList(style("NOTICE_SHOW", "显示数量", "NOTICE_SHOW_COUNT", "3")), null));
        homeComponents.put(precinctId, floors);
    }

    private List<Map<String, Object>> serviceIcons() {
        List<Map<String, Object>> icons = new ArrayList<>();
        Map<String, Object> pay = icon("物业缴费", "PAY", "h5/pay.html");
        pay.put("needAuthFlag", 1);
        icons.add(pay);
        icons.add(icon("报事报修", "", "h5/repair.html"));
        Map<String, Object> visitor = icon("访客邀请", "", "");
        visitor.put("appHtmlUrl", server.root() + "h5/visitor.html");
        icons.add(visitor);
        icons.add(icon("智能家居", "SMART_HOME", ""));
        icons.add(icon("公共监控", "PUBLIC_MONITOR", ""));
        icons.add(icon("我的小区", "MY_COMMUNITY", ""));
        icons.add(icon("社区公告", "", "h5/notice.html"));
        Map<String, Object> mini = icon("小程序商城", "", "");
        mini.put("transferType", 1);
        mini.put("companyAppId", mallCompanyAppId);
        mini.put("originalAppletId", "gh_mall_applet");
        mini.put("transferUrl", "pages/index/index");
        icons.add(mini);
        icons.add(icon("关于我们", "ABOUT_US", ""));
        icons.add(icon("更多", "MORE", ""));
        return icons;
    }

    private Map<String, Object> floor(String code, String name, List<Map<String, Object>> items,
                                      List<Map<String, Object>> styles, String styleData) {
        Map<String, Object> floor = new LinkedHashMap<>();
        floor.put("id", nextDataId++);
        floor.put("componentCode", code);
        floor.put("componentName", name);
        floor.put("componentType", 1);
        floor.put("status", 1);
        floor.put("hiddenFlag", 0);
        floor.put("data", items);
        floor.put("styleList", styles);
        if (styleData != null) floor.put("styleData", styleData);
        return floor;
    }

    /** A record the app reads into common.bean.home.Data, with every field present. */
    private Map<String, Object> item(String name) {
        Map<String, Object> data = new LinkedHashMap<>();
        int id = nextDataId++;
        for (String key : Arrays.asList("appHtmlUrl", "baseUrl", "companyAppId", "iconFullUrl", "iconUrl",
                "ruleValue", "tcode", "transferFullUrl", "transferUrl", "url", "appId", "noticeCategory",
                "originalAppletId", "pictureUrls", "publishDate", "desc", "typeCode", "typeName", "precinctName",
                "startTime", "endTime", "bgFullUrl", "bgUrl", "iconCode")) {
            data.put(key, "");
        }
        for (String key : Arrays.asList("needAuthFlag", "precinctId", "transferApplet", "ruleCategory", "count",
                "online", "status", "iconSize", "iconType", "transferType", "payActivity")) {
            data.put(key, 0);
        }
        data.put("id", id);
        data.put("orderId", id);
        data.put("name", name);
        return data;
    }

    private Map<String, Object> banner(String name, String picture, String page) {
        Map<String, Object> data = item(name);
        data.put("pictureUrls", server.root() + picture);
        data.put("url", server.root() + page);
        titledPage(page, name);
        return data;
    }

    private Map<String, Object> icon(String name, String tcode, String page) {
        Map<String, Object> data = item(name);
        data.put("tcode", tcode);
        data.put("iconFullUrl", server.root() + "pic/icon.png");
        if (!page.isEmpty()) {
            data.put("url", server.root() + page);
            titledPage(page, name);
        }
        return data;
    }

    private Map<String, Object> message(String typeName, String name, String desc, String typeCode, String page) {
        Map<String, Object> data = item(name);
        data.put("typeName", typeName);
        data.put("desc", desc);
        data.put("typeCode", typeCode);
        data.put("appHtmlUrl", server.root() + page);
        return data;
    }

    private Map<String, Object> notice(String name, String date) {
        Map<String, Object> data = item(name);
        data.put("pictureUrls", server.root() + "pic/notice.png");
        data.put("publishDate", date);
        data.put("ruleCategory", 1);
        data.put("noticeCategory", "1");
        data.put("appHtmlUrl", server.root() + "h5/notice.html");
        return data;
    }

    private Map<String, Object> activity(String name, String precinctName, int count, int status, int payActivity) {
        Map<String, Object> data = item(name);
        data.put("pictureUrls", server.root() + "pic/activity.png");
        data.put("precinctName", precinctName);
        data.put("count", count);
        data.put("status", status);
        data.put("payActivity", payActivity);
        data.put("online", 1);
        data.put("startTime", "2024-07-10");
        data.put("endTime", "2024-07-20");
        data.put("appHtmlUrl", server.root() + "h5/activity.html");
        return data;
    }

    private Map<String, Object> recommend(String name, int iconSize, String page) {
        Map<String, Object> data = item(name);
        data.put("iconFullUrl", server.root() + "pic/recommend.png");
        data.put("iconSize", iconSize);
        data.put("url", server.root() + page);
        titledPage(page, name);
        return data;
    }

    private Map<String, Object> mall(String name, String page) {
        Map<String, Object> data = item(name);
        data.put("pictureUrls", server.root() + "pic/goods.png");
        data.put("url", server.root() + page);
        titledPage(page, name);
        return data;
    }

    /** A parent style with one child style carrying the value. */
    private Map<String, Object> style(String parentCode, String parentName, String childCode, String value) {
        Map<String, Object> child = new LinkedHashMap<>();
        child.put("id", nextDataId++);
        child.put("componentId", 0);
        child.put("orderId", 1);
        child.put("parentKey", parentCode);
        child.put("parentName", parentName);
        child.put("styleCode", childCode);
        child.put("styleName", childCode);
        child.put("styleValue", value);
        child.put("styleScope", 1);
        child.put("selected", 0);
        child.put("showFlag", 1);
        child.put("transferUrl", "");
        child.put("htmlTransferUrl", "");
        child.put("companyAppId", "");
        child.put("createTime", "");
        child.put("updateTime", "");
        Map<String, Object> style = new LinkedHashMap<>();
        style.put("styleCode", parentCode);
        style.put("styleName", parentName);
        style.put("childStyleList", new ArrayList<>(Arrays.asList(child)));
        return style;
    }

    private void pictures() {
        server.page("pic/home_top.png", "image/png", StartApi.png(new Color(0x7DBD6C)));
        server.page("pic/home_bottom.png", "image/png", StartApi.png(new Color(0xE0E0E0)));
        server.page("pic/banner1.png", "image/png", StartApi.png(new Color(0x1E88E5)));
        server.page("pic/banner2.png", "image/png", StartApi.png(new Color(0xF4511E)));
        server.page("pic/icon.png", "image/png", StartApi.png(new Color(0x43A047)));
        server.page("pic/message.png", "image/png", StartApi.png(new Color(0xFB8C00)));
        server.page("pic/notice.png", "image/png", StartApi.png(new Color(0x5E35B1)));
        server.page("pic/activity.png", "image/png", StartApi.png(new Color(0x00ACC1)));
        server.page("pic/recommend.png", "image/png", StartApi.png(new Color(0xC0CA33)));
        server.page("pic/goods.png", "image/png", StartApi.png(new Color(0xD81B60)));
    }

    private void pages() {
        // the H5 app the my-address, my-family and house-verification pages live in (hash routes)
        titledPage("O2OH5/dist/index.html", "智慧社区");
        titledPage("h5/notice.html", "社区公告");
        titledPage("h5/activity.html", "社区活动");
        titledPage("h5/repair_detail.html", "报修详情");
        titledPage("h5/pay.html", "物业缴费");
        titledPage("h5/visitor.html", "访客邀请");
    }

    private void titledPage(String path, String title) {
        server.page(path, "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }
}
