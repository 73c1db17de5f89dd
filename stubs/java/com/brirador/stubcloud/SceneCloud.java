/*
 * Part of the stand-in for the vendor's cloud (see TuyaCloud): the APIs of the scene area, answered
 * from the state kept here in memory: each home's scenes (one-click scenes and automations, in
 * their sort order), running a scene on the home's devices (HomeCloud) with its execution log, the
 * conditions and actions the home's devices offer (from their products' data points), weather
 * kinds and cities, recommended scenes made from the home's devices, each user's message centre (a
 * scene's push) and the message services (none bought: every service is "unpaid"). A scene change
 * is pushed to the SDK as the "smart enable update" message.
 */
package com.brirador.stubcloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.confusebean.MQ_401_SmartEnableUpdate;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.RecommendScene;
import com.tuya.smart.scene.model.action.SceneAction;
import com.tuya.smart.scene.model.condition.SceneCondition;
import com.tuya.smart.scene.model.log.ExecuteLogItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class SceneCloud {

    /** How many scenes of each kind a home may have. */
    public static final int SCENE_LIMIT = 100;

    private static final List<String> DEVICE_EXECUTORS = Arrays.asList("dpIssue", "irIssue", "irIssueVii", "toggle", "dpStep");
    private static final List<Integer> DEVICE_CONDITIONS = Arrays.asList(1, 7, 13);

    /** A scene of a home, kept as JSON so callers never share its objects. */
    private static final class Rule {
        final String id;
        final long gid;
        String json;

        Rule(String id, long gid, String json) {
            this.id = id;
            this.gid = gid;
            this.json = json;
        }

        NormalScene scene() {
            return JSON.parseObject(json, NormalScene.class);
        }
    }

    /** One run of a scene in the log. */
    private static final class Run {
        final long gid;
        final ExecuteLogItem item;
        final List<Map<String, Object>> details = new ArrayList<>();

        Run(long gid, ExecuteLogItem item) {
            this.gid = gid;
            this.item = item;
        }
    }

    /** A city weather conditions can watch. */
    private static final class City {
        final long id;
        final String name;
        final String province;
        final String pinyin;
        final double lon;
        final double lat;

        City(long id, String name, String province, String pinyin, double lon, double lat) {
            this.id = id;
            this.name = name;
            this.province = province;
            this.pinyin = pinyin;
            this.lon = lon;
            this.lat = lat;
        }
    }

    private static final Map<String, Rule> RULES = new LinkedHashMap<>();
    private static final List<Run> RUNS = new ArrayList<>();
    /** gid + ":" + recommendation id */
    private static final Set<String> DISLIKED = new HashSet<>();
    private static final Set<String> TAKEN = new HashSet<>();
    /** uid -> the user's messages in the message centre (title, time), newest first */
    private static final Map<String, List<Map<String, Object>>> MESSAGES = new LinkedHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(5000);
    /**
     * Only these six cities exist here, so the city list, city lookup and locate requests can only
     * ever answer one of them, whereas the vendor's cloud serves a far larger city database.
     */
    private static final List<City> CITIES = Arrays.asList(
            new City(1, "北京", "北京", "beijing", 116.40, 39.90),
            new City(2, "上海", "上海", "shanghai", 121.47, 31.23),
            new City(3, "广州", "广东", "guangzhou", 113.26, 23.13),
            new City(4, "深圳", "广东", "shenzhen", 114.06, 22.54),
            new City(5, "杭州", "浙江", "hangzhou", 120.16, 30.27),
            new City(6, "成都", "四川", "chengdu", 104.07, 30.67));
    private static final ScheduledExecutorService DELAYS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "scene-cloud-delay");
        t.setDaemon(true);
        return t;
    });

    private SceneCloud() {
    }

    static void init() {
        TuyaCloud.register("tuya.m.linkage.rule.simple.query", r -> sceneList(gid(r), false));
        TuyaCloud.register("tuya.m.linkage.rule.query", r -> sceneList(gid(r), true));
        TuyaCloud.register("tuya.m.linkage.rule.detail.find", r -> detail(r.str("ruleId")));
        TuyaCloud.register("tuya.m.linkage.rule.save", r -> save(gid(r), r.str("rule")));
        TuyaCloud.register("tuya.m.linkage.rule.modify", r -> modify(r.str("ruleId"), r.str("rule")));
        TuyaCloud.register("tuya.m.linkage.rule.remove", r -> remove(Collections.singletonList(r.str("ruleId"))));
        TuyaCloud.register("tuya.m.linkage.rule.batch.remove", r -> remove(JSON.parseArray(r.str("ruleIds"), String.class)));
        TuyaCloud.register("tuya.m.linkage.rule.sort", r -> sort(gid(r), JSON.parseArray(r.str("ruleIds"), String.class)));
        TuyaCloud.register("tuya.m.linkage.rule.enable", r -> setEnabled(r.str("ruleId"), true, r.num("time")));
        TuyaCloud.register("tuya.m.linkage.rule.disable", r -> setEnabled(r.str("ruleId"), false, 0));
        TuyaCloud.register("tuya.m.linkage.rule.count.limit", r -> countLimit(gid(r)));
        TuyaCloud.register("tuya.m.linkage.rule.trigger", r -> trigger(r.str("ruleId")));
        TuyaCloud.register("tuya.m.linkage.standard.info", r -> new ArrayList<>());
        TuyaCloud.register("tuya.m.linkage.condition.list", r -> conditionList(gid(r), Boolean.parseBoolean(r.str("showFahrenheit"))));
        TuyaCloud.register("tuya.m.linkage.city.locate", r -> city(nearest(parse(r.str("lon")), parse(r.str("lat")))));
        TuyaCloud.register("tuya.m.linkage.city.get", r -> city(cityById(r.num("cityId"))));
        TuyaCloud.register("tuya.m.linkage.city.list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (City c : CITIES) list.add(city(c));
            return list;
        });
        TuyaCloud.register("tuya.m.linkage.device.condition.list", r -> conditionDevices(gid(r)));
        TuyaCloud.register("tuya.m.linkage.device.condition.dp.list", r -> conditionDps(r.str("devId")));
        TuyaCloud.register("tuya.m.linkage.device.action.list", r -> actionDevices(gid(r)));
        TuyaCloud.register("tuya.m.linkage.device.action.dp.list", r -> actionDps(device(r.str("devId")).productId));
        TuyaCloud.register("tuya.m.linkage.group.action.dp.list", r -> actionDps(group(r.num("groupId")).productId));
        TuyaCloud.register("tuya.m.linkage.device.lock.list", r -> devicesOfCategory(gid(r), "ms"));
        TuyaCloud.register("tuya.m.linkage.device.face.list", r -> devicesOfCategory(gid(r), "face"));
        TuyaCloud.register("tuya.m.linkage.face.member.list", r -> new ArrayList<>());
        TuyaCloud.register("tuya.m.linkage.service.left", r -> map("remainingTimes", 0, "packageDesc", "", "packageStatus", 0));
        TuyaCloud.register("tuya.m.linkage.service.list", r -> Arrays.asList(
                map("nameKey", "mobile", "url", ""), map("nameKey", "sms", "url", "")));
        TuyaCloud.register("tuya.m.linkage.service.info", r -> map("userList", new ArrayList<>()));
        TuyaCloud.register("tuya.m.linkage.guide.banner.list", r -> map("bannerLeadList", Arrays.asList(
                map("iconUrl", "", "context", "一键执行：点一下，让多个设备一起工作"),
                map("iconUrl", "", "context", "自动化：定时、天气或设备状态变化时，自动控制设备"))));
        TuyaCloud.register("tuya.m.linkage.style.list", r -> map(
                "coverIconList", Arrays.asList("scene_icon_home", "scene_icon_leave", "scene_icon_sleep", "scene_icon_wakeup"),
                "coverColors", Arrays.asList("FF5C6BC0", "FF42A5F5", "FF26A69A", "FFFFA726", "FFEF5350", "FFAB47BC")));
        TuyaCloud.register("tuya.m.linkage.log.list", SceneCloud::logList);
        TuyaCloud.register("tuya.m.linkage.log.detail", r -> logDetail(r.str("eventId"), r.num("returnType")));
        TuyaCloud.register("tuya.m.linkage.recommend.match", r -> true);
        TuyaCloud.register("tuya.m.linkage.recommend.list", r -> recommendations(gid(r), r.str("source"), r.str("devId")));
        TuyaCloud.register("tuya.m.linkage.recommend.detail", r -> recommendation(gid(r), r.str("recommendId")));
        TuyaCloud.register("tuya.m.linkage.recommend.dislike", r -> dislike(gid(r), r.str("recommendId")));
        TuyaCloud.register("tuya.m.linkage.recommend.handle", SceneCloud::handleRecommend);
        TuyaCloud.register("tuya.m.linkage.recommend.device.list", r -> plainRecommendations(gid(r), r.str("devIds")));
        TuyaCloud.register("tuya.m.linkage.product.url", r -> map("path", "", "productId", r.str("productId")));
    }

    // ------------------------------------------------------------------ helpers

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static double parse(String s) throws TuyaCloud.CloudError {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "not a coordinate: " + s);
        }
    }

    /** The request's home, checked to be one of the user's homes. */
    private static long gid(TuyaCloud.Request r) throws TuyaCloud.CloudError {
        long gid = r.params.get("gid") != null ? r.num("gid") : r.gid == null ? 0 : Long.parseLong(r.gid);
        HomeCloud.requireHome(gid);
        return gid;
    }

    private static HomeCloud.Device device(String devId) throws TuyaCloud.CloudError {
        return HomeCloud.requireDevice(devId);
    }

    private static HomeCloud.Group group(long groupId) throws TuyaCloud.CloudError {
        HomeCloud.Group g = HomeCloud.group(groupId);
        if (g == null) throw new TuyaCloud.CloudError("GROUP_NOT_EXIST", "no such group: " + groupId);
        return g;
    }

    private static Rule rule(String id) throws TuyaCloud.CloudError {
        Rule rule = RULES.get(id);
        if (rule == null) throw new TuyaCloud.CloudError("SCENE_NOT_EXIST", "no such scene: " + id);
        HomeCloud.requireHome(rule.gid);
        return rule;
    }

    private static boolean isManual(NormalScene s) {
        List<SceneCondition> c = s.getConditions();
        return c == null || c.isEmpty() || (c.size() == 1 && c.get(0) != null && c.get(0).getEntityType() == 99);
    }

    /** The product's data points (its schema), each with its property parsed. */
    private static List<JSONObject> dataPoints(String productId) {
        List<JSONObject> list = new ArrayList<>();
        HomeCloud.Product p = productId == null ? null : HomeCloud.product(productId);
        if (p == null) return list;
        for (Object o : JSON.parseArray(p.schema)) {
            JSONObject dp = (JSONObject) o;
            Object property = dp.get("property");
            dp.put("property", property instanceof String ? JSON.parseObject((String) property) : property);
            list.add(dp);
        }
        return list;
    }

    /** The options of a boolean or enum data point: [key, label] pairs. */
    private static List<List<Object>> options(JSONObject property) {
        List<List<Object>> options = new ArrayList<>();
        String type = property.getString("type");
        if ("bool".equals(type)) {
            options.add(Arrays.asList(true, "开"));
            options.add(Arrays.asList(false, "关"));
        } else if ("enum".equals(type) && property.getJSONArray("range") != null) {
            for (Object v : property.getJSONArray("range")) options.add(Arrays.asList(v, String.valueOf(v)));
        }
        return options;
    }

    private static void push(String type, String ruleId) {
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (plugin == null) return;
        JSONObject data = new JSONObject();
        data.put("type", type);
        data.put("ruleId", ruleId);
        plugin.getTuyaSmartDeviceInstance().dispatch(new MQ_401_SmartEnableUpdate(data));
    }

    // ------------------------------------------------------------------ scenes

    /**
     * The scene as answered: device parts marked when their device is gone, and the scene's device
     * state (outOfWork): 2 when every device action is gone and nothing else is left to run, 3 when
     * some device is gone, 1 when some device is offline, else 0.
     */
    private static NormalScene answer(Rule rule, boolean full) {
        NormalScene s = rule.scene();
        boolean removed = false;
        boolean offline = false;
        int runnable = 0;
        for (SceneAction a : s.getActions() == null ? Collections.<SceneAction>emptyList() : s.getActions()) {
            if (!DEVICE_EXECUTORS.contains(a.getActionExecutor())) {
                runnable++;
                continue;
            }
            HomeCloud.Device d = HomeCloud.device(a.getEntityId());
            a.setDevDelMark(d == null);
            if (d == null) removed = true;
            else {
                runnable++;
                if (!d.online) offline = true;
            }
        }
        for (SceneCondition c : s.getConditions() == null ? Collections.<SceneCondition>emptyList() : s.getConditions()) {
            if (!DEVICE_CONDITIONS.contains(c.getEntityType())) continue;
            HomeCloud.Device d = HomeCloud.device(c.getEntityId());
            c.setDevDelMark(d == null);
            if (d == null) removed = true;
            else if (!d.online) offline = true;
        }
        s.setOutOfWork(removed && runnable == 0 ? 2 : removed ? 3 : offline ? 1 : 0);
        s.setFullData(full);
        return s;
    }

    static synchronized List<NormalScene> sceneList(long gid, boolean full) {
        List<NormalScene> list = new ArrayList<>();
        for (Rule rule : RULES.values()) if (rule.gid == gid) list.add(answer(rule, full));
        return list;
    }

    static synchronized NormalScene detail(String ruleId) throws TuyaCloud.CloudError {
        return answer(rule(ruleId), true);
    }

    /** Checks a scene before it is stored: a name, at least one action, a known home device per device part. */
    private static void check(long gid, NormalScene s) throws TuyaCloud.CloudError {
        if (s.getName() == null || s.getName().trim().isEmpty()) throw new TuyaCloud.CloudError("SCENE_NAME_EMPTY", "the scene has no name");
        if (s.getActions() == null || s.getActions().isEmpty()) throw new TuyaCloud.CloudError("SCENE_ACTION_EMPTY", "the scene has no action");
        HomeCloud.Home home = HomeCloud.requireHome(gid);
        for (SceneAction a : s.getActions()) {
            if (DEVICE_EXECUTORS.contains(a.getActionExecutor()) && !home.devices.containsKey(a.getEntityId())) {
                throw new TuyaCloud.CloudError("DEVICE_NOT_EXIST", "no such device in the home: " + a.getEntityId());
            }
        }
    }

    private static void fillIds(NormalScene s) {
        if (s.getActions() != null) for (SceneAction a : s.getActions()) if (a.getId() == null) a.setId(String.valueOf(IDS.incrementAndGet()));
        if (s.getConditions() != null) for (SceneCondition c : s.getConditions()) if (c.getId() == null) c.setId(String.valueOf(IDS.incrementAndGet()));
    }

    static NormalScene save(long gid, String json) throws TuyaCloud.CloudError {
        NormalScene answer;
        synchronized (SceneCloud.class) {
            NormalScene s = JSON.parseObject(json, NormalScene.class);
            if (s == null) throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "no scene");
            check(gid, s);
            boolean manual = isManual(s);
            int count = 0;
            for (Rule r : RULES.values()) if (r.gid == gid && isManual(r.scene()) == manual) count++;
            if (count >= SCENE_LIMIT) throw new TuyaCloud.CloudError("SCENE_COUNT_LIMIT", "too many scenes");
            String id = "scene" + IDS.incrementAndGet();
            s.setId(id);
            s.setOwnerId(String.valueOf(gid));
            if (manual) s.setEnabled(true);
            fillIds(s);
            Rule rule = new Rule(id, gid, JSON.toJSONString(s));
            RULES.put(id, rule);
            answer = answer(rule, true);
        }
        push("add-simple", answer.getId());
        return answer;
    }

    static NormalScene modify(String ruleId, String json) throws TuyaCloud.CloudError {
        NormalScene answer;
        synchronized (SceneCloud.class) {
            Rule rule = rule(ruleId);
            NormalScene s = JSON.parseObject(json, NormalScene.class);
            if (s == null) throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "no scene");
            check(rule.gid, s);
            s.setId(ruleId);
            s.setOwnerId(String.valueOf(rule.gid));
            fillIds(s);
            rule.json = JSON.toJSONString(s);
            answer = answer(rule, true);
        }
        push("update-simple", ruleId);
        return answer;
    }

    static Boolean remove(List<String> ruleIds) throws TuyaCloud.CloudError {
        synchronized (SceneCloud.class) {
            for (String id : ruleIds) rule(id);
            for (String id : ruleIds) RULES.remove(id);
        }
        for (String id : ruleIds) push("delete-simple", id);
        return true;
    }

    /** Puts the home's scenes in the given order (scenes not named keep their place after them). */
    static synchronized Boolean sort(long gid, List<String> ruleIds) throws TuyaCloud.CloudError {
        for (String id : ruleIds) if (rule(id).gid != gid) throw new TuyaCloud.CloudError("SCENE_NOT_EXIST", "not a scene of the home: " + id);
        Map<String, Rule> sorted = new LinkedHashMap<>();
        for (String id : ruleIds) sorted.put(id, RULES.get(id));
        for (Map.Entry<String, Rule> e : RULES.entrySet()) sorted.putIfAbsent(e.getKey(), e.getValue());
        RULES.clear();
        RULES.putAll(sorted);
        return true;
    }

    /** Switches a scene on or off ([seconds]: how long it stays on, kept as its disable time). */
    static Boolean setEnabled(String ruleId, boolean enabled, long seconds) throws TuyaCloud.CloudError {
        synchronized (SceneCloud.class) {
            Rule rule = rule(ruleId);
            NormalScene s = rule.scene();
            s.setEnabled(enabled);
            s.setDisableTime(enabled ? seconds : 0);
            rule.json = JSON.toJSONString(s);
        }
        push(enabled ? "enable" : "disable", ruleId);
        return true;
    }

    static synchronized Map<String, Object> countLimit(long gid) {
        int manual = 0;
        int automation = 0;
        for (Rule r : RULES.values()) {
            if (r.gid != gid) continue;
            if (isManual(r.scene())) manual++;
            else automation++;
        }
        return map("sceneCount", manual, "sceneLimit", SCENE_LIMIT, "automationCount", automation, "automationLimit", SCENE_LIMIT);
    }

    // ------------------------------------------------------------------ running scenes

    /** Runs a scene: its actions in order (those after a delay once the delay has passed), logged as one run. */
    static Boolean trigger(String ruleId) throws TuyaCloud.CloudError {
        Run run;
        List<SceneAction> actions;
        synchronized (SceneCloud.class) {
            Rule rule = rule(ruleId);
            NormalScene s = rule.scene();
            if (!s.isEnabled()) throw new TuyaCloud.CloudError("SCENE_DISABLED", "the scene is disabled");
            actions = s.getActions() == null ? new ArrayList<>() : s.getActions();
            ExecuteLogItem item = new ExecuteLogItem();
            item.setEventId(UUID.randomUUID().toString());
            item.setRuleId(ruleId);
            item.setRuleName(s.getName());
            item.setExecTime(System.currentTimeMillis());
            item.setRecordTime(item.getExecTime());
            item.setExecResult(0); // running: no result (ExecuteResult) yet
            run = new Run(rule.gid, item);
            RUNS.add(run);
        }
        runFrom(run, actions, 0);
        return true;
    }

    private static void runFrom(Run run, List<SceneAction> actions, int from) {
        for (int i = from; i < actions.size(); i++) {
            SceneAction a = actions.get(i);
            if ("delay".equals(a.getActionExecutor())) {
                Map<String, Object> p = a.getExecutorProperty();
                long seconds = Long.parseLong(String.valueOf(p.getOrDefault("minutes", "0"))) * 60
                        + Long.parseLong(String.valueOf(p.getOrDefault("seconds", "0")));
                int next = i + 1;
                log(run, a, null);
                DELAYS.schedule(() -> runFrom(run, actions, next), seconds, TimeUnit.SECONDS);
                return;
            }
            String error = null;
            try {
                perform(run, a);
            } catch (TuyaCloud.CloudError e) {
                error = e.getMessage();
            }
            log(run, a, error);
        }
        synchronized (SceneCloud.class) {
            int failed = 0;
            for (Map<String, Object> d : run.details) if (Integer.valueOf(2).equals(d.get("execStatus"))) failed++;
            // ExecuteResult: 1 success, 2 some actions failed, 3 every action failed
            boolean all = failed == run.details.size();
            run.item.setExecResult(failed == 0 ? 1 : all ? 3 : 2);
            run.item.setExecResultMsg(failed == 0 ? "执行成功" : all ? "执行失败" : "部分动作执行失败");
        }
    }

    /** Does one action: sets a device's or group's data points, runs or switches a scene, or sends a message. */
    private static void perform(Run run, SceneAction a) throws TuyaCloud.CloudError {
        String executor = a.getActionExecutor();
        Map<String, Object> property = a.getExecutorProperty();
        if (DEVICE_EXECUTORS.contains(executor)) {
            HomeCloud.publishDps(a.getEntityId(), property);
        } else if ("deviceGroupDpIssue".equals(executor)) {
            for (String devId : new ArrayList<>(group(Long.parseLong(a.getEntityId())).devIds)) HomeCloud.publishDps(devId, property);
        } else if ("ruleTrigger".equals(executor)) {
            trigger(a.getEntityId());
        } else if ("ruleEnable".equals(executor) || "ruleDisable".equals(executor)) {
            setEnabled(a.getEntityId(), "ruleEnable".equals(executor), 0);
        } else if ("appPushTrigger".equals(executor)) {
            notice(run);
        }
        // phone and SMS notices need a bought service
    }

    /** A scene's push to the message centre: a message with its name and time for each member of its home. */
    private static synchronized void notice(Run run) throws TuyaCloud.CloudError {
        Map<String, Object> message = map("title", run.item.getRuleName(), "time", System.currentTimeMillis());
        for (String uid : HomeCloud.requireHome(run.gid).members.keySet()) {
            MESSAGES.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, message);
        }
    }

    /** The user's messages in the message centre, newest first. */
    public static synchronized List<Map<String, Object>> messagesOf(String uid) {
        return new ArrayList<>(MESSAGES.getOrDefault(uid, Collections.emptyList()));
    }

    /** Records how one action of the run went (execStatus 1: done, 2: failed), with its one step. */
    private static synchronized void log(Run run, SceneAction a, String error) {
        Map<String, Object> step = map("detailId", String.valueOf(IDS.incrementAndGet()), "detailName", a.getEntityName(),
                "icon", a.getIconUrl(), "msg", error == null ? "成功" : error, "status", error == null ? 1 : 2, "code", error == null ? "" : "FAILED");
        run.details.add(map("actionId", a.getId(), "actionEntityId", a.getEntityId(), "actionEntityName", a.getEntityName(),
                "executeTime", String.valueOf(System.currentTimeMillis()), "errorCode", error == null ? "" : "FAILED",
                "execStatus", error == null ? 1 : 2, "errorMsg", error, "actionEntityUrl", a.getIconUrl(),
                "actionExecutor", a.getActionExecutor(), "detail", new ArrayList<>(Collections.singletonList(step))));
    }

    static synchronized Map<String, Object> logList(TuyaCloud.Request r) throws TuyaCloud.CloudError {
        long gid = gid(r);
        long start = r.num("startTime");
        long end = r.num("endTime");
        int size = (int) Math.max(1, r.num("size"));
        String lastId = r.str("lastId");
        String devId = r.str("devId");
        List<ExecuteLogItem> all = new ArrayList<>();
        for (int i = RUNS.size() - 1; i >= 0; i--) {
            Run run = RUNS.get(i);
            long t = run.item.getExecTime();
            if (run.gid != gid || (start > 0 && t < start) || (end > 0 && t > end)) continue;
            if (devId != null) {
                boolean touches = false;
                for (Map<String, Object> d : run.details) if (devId.equals(d.get("actionEntityId"))) touches = true;
                if (!touches) continue;
            }
            all.add(run.item);
        }
        int from = 0;
        if (lastId != null && !lastId.isEmpty()) {
            for (int i = 0; i < all.size(); i++) if (lastId.equals(all.get(i).getEventId())) from = i + 1;
        }
        return map("datas", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), "totalCount", all.size());
    }

    /** The actions of one run ([returnType] 1: only the failed ones). */
    static synchronized List<Map<String, Object>> logDetail(String eventId, long returnType) throws TuyaCloud.CloudError {
        for (Run run : RUNS) {
            if (!run.item.getEventId().equals(eventId)) continue;
            HomeCloud.requireHome(run.gid);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : run.details) if (returnType != 1 || Integer.valueOf(2).equals(d.get("execStatus"))) list.add(d);
            return list;
        }
        throw new TuyaCloud.CloudError("LOG_NOT_EXIST", "no such log: " + eventId);
    }

    // ------------------------------------------------------------------ conditions and actions

    /** The weather kinds (envConds) and the device condition kinds the home offers (devConds). */
    static Map<String, Object> conditionList(long gid, boolean fahrenheit) {
        List<Map<String, Object>> env = new ArrayList<>();
        env.add(weather("temp", "温度", "[\"<\",\"==\",\">\"]", fahrenheit ? map("type", "value", "min", -40, "max", 104, "step", 1, "unit", "°F")
                : map("type", "value", "min", -40, "max", 40, "step", 1, "unit", "°C"), null));
        env.add(weather("humidity", "湿度", "[\"==\"]", map("type", "enum"), Arrays.asList(
                Arrays.asList("dry", "干燥"), Arrays.asList("comfort", "舒适"), Arrays.asList("wet", "潮湿"))));
        env.add(weather("condition", "天气", "[\"==\"]", map("type", "enum"), Arrays.asList(
                Arrays.asList("sunny", "晴天"), Arrays.asList("cloudy", "多云"), Arrays.asList("rainy", "下雨"), Arrays.asList("snowy", "下雪"))));
        env.add(weather("pm25", "PM2.5", "[\"==\"]", map("type", "enum"), Arrays.asList(
                Arrays.asList("fine", "优"), Arrays.asList("well", "良"), Arrays.asList("polluted", "污染"))));
        env.add(weather("sunsetrise", "日出日落", "[\"==\"]", map("type", "enum"), Arrays.asList(
                Arrays.asList("sunrise", "日出"), Arrays.asList("sunset", "日落"))));
        env.add(weather("windSpeed", "风速", "[\"<\",\"==\",\">\"]", map("type", "value", "min", 0, "max", 62, "step", 1, "unit", "m/s"), null));
        List<Map<String, Object>> dev = new ArrayList<>();
        if (!conditionDevicesOf(gid).isEmpty()) dev.add(map("entityType", 1, "entityName", "设备"));
        if (!devicesOfCategory(gid, "ms").isEmpty()) dev.add(map("entityType", 11, "entityName", "门锁"));
        return map("envConds", env, "devConds", dev);
    }

    private static Map<String, Object> weather(String subId, String name, String operators, Map<String, Object> property, List<List<String>> range) {
        return map("entityType", 3, "entitySubId", subId, "entityName", name, "newIcon", "", "operators", operators,
                "property", map("id", subId, "property", property), "valueRangeJson", range);
    }

    private static synchronized List<String> conditionDevicesOf(long gid) {
        List<String> ids = new ArrayList<>();
        HomeCloud.Home h = HomeCloud.home(gid);
        if (h == null) return ids;
        for (HomeCloud.Device d : h.devices.values()) if (!dataPoints(d.productId).isEmpty()) ids.add(d.devId);
        return ids;
    }

    static List<String> conditionDevices(long gid) {
        return conditionDevicesOf(gid);
    }

    /** A device's data points as condition choices: operators and range for values, options for the rest. */
    static List<Map<String, Object>> conditionDps(String devId) throws TuyaCloud.CloudError {
        HomeCloud.Device d = device(devId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject dp : dataPoints(d.productId)) {
            JSONObject property = dp.getJSONObject("property");
            boolean value = "value".equals(property.getString("type"));
            list.add(map("id", IDS.incrementAndGet(), "entityType", 1, "entityId", devId, "entityName", dp.getString("name"),
                    "entitySubId", dp.getString("id"), "newIcon", "",
                    "operators", value ? "[\"<\",\"==\",\">\"]" : "[\"==\"]",
                    "property", map("id", dp.getString("id"), "property", property),
                    "valueRangeJson", value ? null : options(property)));
        }
        return list;
    }

    static synchronized Map<String, Object> actionDevices(long gid) {
        List<String> devIds = new ArrayList<>();
        List<Long> groupIds = new ArrayList<>();
        HomeCloud.Home h = HomeCloud.home(gid);
        if (h != null) {
            for (HomeCloud.Device d : h.devices.values()) {
                for (JSONObject dp : dataPoints(d.productId)) {
                    if (dp.getString("mode") != null && dp.getString("mode").contains("w")) {
                        devIds.add(d.devId);
                        break;
                    }
                }
            }
            groupIds.addAll(h.groups.keySet());
        }
        return map("deviceIds", devIds, "groupIds", groupIds, "exts", new LinkedHashMap<>());
    }

    /** The writable data points of a product, one function each. */
    static List<Map<String, Object>> actionDps(String productId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject dp : dataPoints(productId)) {
            String mode = dp.getString("mode");
            if (mode == null || !mode.contains("w")) continue;
            JSONObject property = dp.getJSONObject("property");
            Map<String, Object> point = map("id", IDS.incrementAndGet(), "dpName", dp.getString("name"), "dpId", dp.getIntValue("id"),
                    "editable", true, "dpProperty", property.toJSONString(), "valueType", property.getString("type"),
                    "dpCode", dp.getString("code"));
            if (!"value".equals(property.getString("type"))) point.put("valueRangeJson", JSON.toJSONString(options(property)));
            list.add(map("id", dp.getLongValue("id"), "functionName", dp.getString("name"), "functionType", 0,
                    "dataPoints", Collections.singletonList(point)));
        }
        return list;
    }

    static synchronized List<String> devicesOfCategory(long gid, String category) {
        List<String> ids = new ArrayList<>();
        HomeCloud.Home h = HomeCloud.home(gid);
        if (h == null) return ids;
        for (HomeCloud.Device d : h.devices.values()) {
            HomeCloud.Product p = HomeCloud.product(d.productId);
            if (p != null && category.equals(p.category)) ids.add(d.devId);
        }
        return ids;
    }

    // ------------------------------------------------------------------ cities

    private static Map<String, Object> city(City c) {
        return map("area", c.name, "province", c.province, "city", c.name, "cityId", String.valueOf(c.id), "pinyin", c.pinyin);
    }

    private static City cityById(long id) throws TuyaCloud.CloudError {
        for (City c : CITIES) if (c.id == id) return c;
        throw new TuyaCloud.CloudError("CITY_NOT_EXIST", "no such city: " + id);
    }

    /** The known city nearest to the coordinates. */
    static City nearest(double lon, double lat) {
        City best = CITIES.get(0);
        double bestDistance = Double.MAX_VALUE;
        for (City c : CITIES) {
            double d = (c.lon - lon) * (c.lon - lon) + (c.lat - lat) * (c.lat - lat);
            if (d < bestDistance) {
                bestDistance = d;
                best = c;
            }
        }
        return best;
    }

    // ------------------------------------------------------------------ recommendations

    /**
     * The home's recommendations, made from its devices: for each device with a switch (a writable
     * boolean data point) a one-click "turn it on" scene; for each sensor (a read-only value) with
     * a switch device in the home, an automation turning that device on above the sensor's middle
     * value. Disliked and taken ones are left out; each says how many homes have taken it (its hot count).
     */
    static synchronized List<RecommendScene> recommendationsOf(long gid) {
        List<RecommendScene> list = new ArrayList<>();
        HomeCloud.Home h = HomeCloud.home(gid);
        if (h == null) return list;
        HomeCloud.Device firstSwitch = null;
        String firstSwitchDp = null;
        for (HomeCloud.Device d : h.devices.values()) {
            for (JSONObject dp : dataPoints(d.productId)) {
                if ("bool".equals(dp.getJSONObject("property").getString("type")) && "rw".equals(dp.getString("mode"))) {
                    if (firstSwitch == null) {
                        firstSwitch = d;
                        firstSwitchDp = dp.getString("id");
                    }
                    list.add(recommend(gid, stableId(d.devId, 1),
                            "打开" + d.name, null, d, dp.getString("id")));
                    break;
                }
            }
        }
        if (firstSwitch != null) {
            for (HomeCloud.Device d : h.devices.values()) {
                for (JSONObject dp : dataPoints(d.productId)) {
                    JSONObject property = dp.getJSONObject("property");
                    if ("value".equals(property.getString("type")) && "ro".equals(dp.getString("mode"))) {
                        int middle = (property.getIntValue("min") + property.getIntValue("max")) / 2;
                        SceneCondition c = new SceneCondition();
                        c.setEntityType(1);
                        c.setEntityId(d.devId);
                        c.setEntityName(d.name);
                        c.setEntitySubIds(dp.getString("id"));
                        c.setExpr(new ArrayList<>(Collections.singletonList(Arrays.asList("$dp" + dp.getString("id"), ">", middle))));
                        c.setExprDisplay(dp.getString("name") + " > " + middle);
                        list.add(recommend(gid, stableId(d.devId + ":" + dp.getString("id"), 2),
                                dp.getString("name") + "过高时打开" + firstSwitch.name, c, firstSwitch, firstSwitchDp));
                    }
                }
            }
        }
        List<RecommendScene> left = new ArrayList<>();
        for (RecommendScene s : list) {
            String key = gid + ":" + s.getId();
            if (!DISLIKED.contains(key) && !TAKEN.contains(key)) left.add(s);
        }
        return left;
    }

    /** The same id for the same recommendation every time it is made. */
    private static long stableId(String key, int kind) {
        return (key.hashCode() & 0x7fffffffL) * 10 + kind;
    }

    private static RecommendScene recommend(long gid, long id, String name, SceneCondition condition, HomeCloud.Device device, String dpId) {
        RecommendScene s = new RecommendScene();
        s.setId(id);
        s.setRecommendId(String.valueOf(id));
        s.setName(name);
        s.setOwnerId(String.valueOf(gid));
        s.setCoverIcon("");
        s.setDisplayColor("42A5F5");
        s.setMatchType(1);
        s.setRecomDescription(condition == null ? "点一下就执行" : "条件满足时自动执行");
        int taken = 0;
        for (String key : TAKEN) if (key.endsWith(":" + id)) taken++;
        s.setHotCount(String.valueOf(taken));
        SceneAction a = new SceneAction();
        a.setEntityId(device.devId);
        a.setEntityName(device.name);
        a.setActionExecutor("dpIssue");
        Map<String, Object> property = new LinkedHashMap<>();
        property.put(dpId, true);
        a.setExecutorProperty(property);
        a.setActionDisplayNew(Collections.singletonMap(dpId, Arrays.asList("开关", "开")));
        s.setActions(new ArrayList<>(Collections.singletonList(a)));
        s.setConditions(condition == null ? null : new ArrayList<>(Collections.singletonList(condition)));
        return s;
    }

    static List<RecommendScene> recommendations(long gid, String source, String devId) {
        List<RecommendScene> all = recommendationsOf(gid);
        if ("collect".equals(source)) return new ArrayList<>();
        if (devId == null) return all;
        List<RecommendScene> list = new ArrayList<>();
        for (RecommendScene s : all) {
            boolean touches = false;
            for (SceneAction a : s.getActions()) if (devId.equals(a.getEntityId())) touches = true;
            if (s.getConditions() != null) for (SceneCondition c : s.getConditions()) if (devId.equals(c.getEntityId())) touches = true;
            if (touches) list.add(s);
        }
        return list;
    }

    static RecommendScene recommendation(long gid, String recommendId) throws TuyaCloud.CloudError {
        for (RecommendScene s : recommendationsOf(gid)) if (String.valueOf(s.getId()).equals(recommendId)) return s;
        throw new TuyaCloud.CloudError("RECOMMEND_NOT_EXIST", "no such recommendation: " + recommendId);
    }

    static synchronized Boolean dislike(long gid, String recommendId) {
        DISLIKED.add(gid + ":" + recommendId);
        return true;
    }

    /** Takes up a recommendation: the (possibly edited) scene is saved to the home ("dislike": left out from then on). */
    static Boolean handleRecommend(TuyaCloud.Request r) throws TuyaCloud.CloudError {
        long gid = gid(r);
        String recommendId = r.str("recommendId");
        if ("dislike".equals(r.str("action"))) return dislike(gid, recommendId);
        String rule = r.str("rule");
        if (rule == null) rule = JSON.toJSONString(recommendation(gid, recommendId));
        JSONObject scene = JSON.parseObject(rule);
        scene.remove("id");
        save(gid, scene.toJSONString());
        synchronized (SceneCloud.class) {
            TAKEN.add(gid + ":" + recommendId);
        }
        return true;
    }

    static List<Map<String, Object>> plainRecommendations(long gid, String devIds) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<String> ids = devIds == null ? Collections.emptyList() : Arrays.asList(devIds.split(","));
        for (RecommendScene s : recommendationsOf(gid)) {
            for (SceneAction a : s.getActions()) {
                if (ids.contains(a.getEntityId())) {
                    list.add(map("id", String.valueOf(s.getId()), "name", s.getName(), "icon", s.getCoverIcon()));
                    break;
                }
            }
        }
        return list;
    }
}
