/*
 * Part of the stand-in for the vendor's cloud (see TuyaCloud and BundleCloud): the IPC camera area.
 * Keeps, in memory, what the cameras and the camera cloud hold: each camera's SD-card recordings,
 * video clarity and access-point setting, its cloud-storage service (state, key, recorded pieces,
 * detection events with their encrypted snapshots), and the test platform's programs and cases for
 * the auto-testing tool. Stored media is served by BundleMedia, encrypted the way the
 * camera cloud stores it: 4 header bytes, the 16-byte IV, 44 reserved bytes, then AES/CBC/PKCS5 data.
 */
package com.brirador.stubcloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BundleIpc {

    /** Cloud-storage states, as the camera cloud reports them. */
    public static final int CLOUD_NOT_OPEN = 10001;
    public static final int CLOUD_RUNNING = 10010;
    public static final int CLOUD_EXPIRED = 10011;

    /** One recorded piece, in seconds. */
    public static final class Piece {
        public final int startTime;
        public final int endTime;
        public final String url;

        Piece(int startTime, int endTime, String url) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.url = url;
        }
    }

    /** One detection event in the cloud, with the address of its encrypted snapshot. */
    public static final class CloudEvent {
        public final int startTime;
        public final int endTime;
        public final String describe;
        public final String snapshotUrl;

        CloudEvent(int startTime, int endTime, String describe, String snapshotUrl) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.describe = describe;
            this.snapshotUrl = snapshotUrl;
        }
    }

    /** What one camera holds. */
    public static final class Camera {
        public final String devId;
        /** SD-card recordings by day (yyyyMMdd, local time). */
        final Map<String, List<Piece>> recordings = new TreeMap<>();
        public volatile int clarity = 4;
        /** A battery camera sleeps until it is woken; a sleeping camera does not connect. */
        public volatile boolean lowPower;
        public volatile boolean awake;
        /** Access-point setting: ap_enable, ap_ssid, ap_pwd, is_ap, ap_status. */
        public final JSONObject ap = new JSONObject();
        public volatile int cloudStatus = CLOUD_NOT_OPEN;
        public volatile String cloudKey;
        final List<Piece> cloudPieces = new CopyOnWriteArrayList<>();
        final List<CloudEvent> cloudEvents = new CopyOnWriteArrayList<>();

        Camera(String devId) {
            this.devId = devId;
            ap.put("ap_enable", 0);
            ap.put("is_ap", 0);
            ap.put("ap_status", 0);
        }

        public synchronized List<Piece> recordingsOf(String day) {
            List<Piece> list = recordings.get(day);
            return list == null ? Collections.emptyList() : new ArrayList<>(list);
        }

        /** Days (dd) of the month (yyyyMM) that have recordings, in order. */
        public synchronized List<String> recordedDays(String month) {
            List<String> days = new ArrayList<>();
            for (Map.Entry<String, List<Piece>> e : recordings.entrySet()) {
                if (e.getKey().startsWith(month) && !e.getValue().isEmpty()) {
                    days.add(e.getKey().substring(6));
                }
            }
            return days;
        }

        public List<Piece> cloudPieces() {
            return new ArrayList<>(cloudPieces);
        }

        public List<CloudEvent> cloudEvents() {
            return new ArrayList<>(cloudEvents);
        }
    }

    private static final Map<String, Camera> CAMERAS = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1000);
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Test platform: programs and cases by id. */
    private static final Map<Long, JSONObject> PROGRAMS = new TreeMap<>();
    private static final Map<Long, JSONObject> CASES = new TreeMap<>();

    private BundleIpc() {
    }

    static void init() {
        TuyaCloud.register("tuya.m.testbookng.ipcsdk.program.list", r -> page(PROGRAMS, r, BundleIpc::programItem));
        TuyaCloud.register("tuya.m.testbookng.ipcsdk.case.list", r -> page(CASES, r, BundleIpc::caseItem));
        TuyaCloud.register("tuya.m.testbookng.ipcsdk.program.get", r -> {
            JSONObject program = find(PROGRAMS, r.str("projId"), "program");
            JSONObject detail = new JSONObject(program);
            JSONArray cases = new JSONArray();
            for (Object caseId : program.getJSONArray("caseIds")) {
                JSONObject c = CASES.get(((Number) caseId).longValue());
                if (c != null) cases.add(c);
            }
            detail.remove("caseIds");
            detail.put("caseList", cases);
            detail.put("caseCount", cases.size());
            return detail;
        });
        TuyaCloud.register("tuya.m.testbookng.ipcsdk.case.get", r -> find(CASES, r.str("caseId"), "case"));
    }

    // ---- cameras ----

    public static Camera camera(String devId) {
        return CAMERAS.computeIfAbsent(devId, Camera::new);
    }

    /** Opens the camera's cloud storage: it gets a 16-character key its media is encrypted with. */
    public static String openCloudStorage(String devId) {
        Camera camera = camera(devId);
        if (camera.cloudKey == null) {
            StringBuilder key = new StringBuilder();
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            for (int i = 0; i < 16; i++) key.append(chars.charAt(RANDOM.nextInt(chars.length())));
            camera.cloudKey = key.toString();
        }
        camera.cloudStatus = CLOUD_RUNNING;
        return camera.cloudKey;
    }

    /**
     * The camera uploads a recorded piece (seconds) to the cloud; its data is stored encrypted with the
     * camera's cloud key.
     */
    public static Piece uploadCloudPiece(String devId, int startSec, int endSec, byte[] data) {
        Camera camera = camera(devId);
        String url = store(devId + "/piece_" + startSec + "_" + IDS.incrementAndGet() + ".media", encrypt(data, camera.cloudKey));
        Piece piece = new Piece(startSec, endSec, url);
        camera.cloudPieces.add(piece);
        camera.cloudPieces.sort((a, b) -> Integer.compare(a.startTime, b.startTime));
        return piece;
    }

    /** The camera reports a detection event with its snapshot; the snapshot is stored encrypted. */
    public static CloudEvent uploadCloudEvent(String devId, int startSec, int endSec, String describe, byte[] snapshot) {
        Camera camera = camera(devId);
        String url = store(devId + "/event_" + startSec + "_" + IDS.incrementAndGet() + ".jpg", encrypt(snapshot, camera.cloudKey));
        CloudEvent event = new CloudEvent(startSec, endSec, describe, url);
        camera.cloudEvents.add(event);
        camera.cloudEvents.sort((a, b) -> Integer.compare(a.startTime, b.startTime));
        return event;
    }

    /** The stored bytes behind a media address, or null. */
    public static byte[] media(String url) {
        return BundleMedia.get(url);
    }

    /** Decrypts stored media with the key; throws when the key does not fit. */
    public static byte[] decrypt(byte[] stored, String key) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        System.arraycopy(stored, 4, iv, 0, 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(stored, 64, stored.length - 64);
    }

    private static byte[] encrypt(byte[] data, String key) {
        if (key == null) {
            throw new IllegalStateException("cloud storage is not open");
        }
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(data);
            byte[] out = new byte[64 + body.length];
            out[0] = 'T';
            out[1] = 'Y';
            out[2] = 2;
            out[3] = 0;
            System.arraycopy(iv, 0, out, 4, 16);
            System.arraycopy(body, 0, out, 64, body.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String store(String name, byte[] bytes) {
        return BundleMedia.put("ipc/" + name, bytes);
    }

    // ---- test platform ----

    /**
     * Adds a case to the test platform. Each link is {"name", "repeatCount", "tasks": [{"name",
     * "type", "retryCount", "prepare", "await"}]}; ids are given here.
     */
    public static synchronized long addTestCase(String name, String description, List<JSONObject> links) {
        long id = IDS.incrementAndGet();
        JSONObject c = new JSONObject();
        c.put("id", id);
        c.put("name", name);
        c.put("description", description);
        JSONArray taskLinks = new JSONArray();
        for (JSONObject link : links) {
            JSONObject l = new JSONObject(link);
            l.put("id", IDS.incrementAndGet());
            JSONArray tasks = new JSONArray();
            for (Object t : link.getJSONArray("tasks")) {
                JSONObject task = new JSONObject((JSONObject) t);
                task.put("id", IDS.incrementAndGet());
                JSONObject time = new JSONObject();
                time.put("prepare", task.getIntValue("prepare"));
                time.put("await", task.getIntValue("await"));
                task.remove("prepare");
                task.remove("await");
                task.put("time", time);
                tasks.add(task);
            }
            l.put("tasks", tasks);
            taskLinks.add(l);
        }
        c.put("taskLinks", taskLinks);
        CASES.put(id, c);
        return id;
    }

    /** Adds a program of the given cases to the test platform. */
    public static synchronized long addTestProgram(String name, int repeatCount, int repeatLinkCount, List<Long> caseIds) {
        long id = IDS.incrementAndGet();
        JSONObject p = new JSONObject();
        p.put("id", id);
        p.put("name", name);
        p.put("repeatCount", repeatCount);
        p.put("repeatLinkCount", repeatLinkCount);
        p.put("caseCount", caseIds.size());
        p.put("caseIds", new JSONArray(new ArrayList<>(caseIds)));
        PROGRAMS.put(id, p);
        return id;
    }

    /** Removes a program from the test platform (the platform is kept for the whole test run). */
    public static synchronized void removeTestProgram(long id) {
        PROGRAMS.remove(id);
    }

    private interface ItemMapper {
        JSONObject map(JSONObject source);
    }

    private static synchronized JSONObject page(Map<Long, JSONObject> all, TuyaCloud.Request r, ItemMapper mapper) {
        int pageIndex = (int) r.num("pageIndex");
        int pageSize = (int) r.num("pageSize");
        List<JSONObject> items = new ArrayList<>(all.values());
        JSONArray datas = new JSONArray();
        int from = pageIndex * pageSize;
        for (int i = from; i < items.size() && i < from + pageSize; i++) {
            datas.add(mapper.map(items.get(i)));
        }
        JSONObject result = new JSONObject();
        result.put("datas", datas);
        result.put("totalCount", items.size());
        return result;
    }

    private static JSONObject programItem(JSONObject p) {
        JSONObject item = new JSONObject();
        item.put("identifier", p.getLongValue("id"));
        item.put("name", p.getString("name"));
        item.put("repeatCount", p.getIntValue("repeatCount"));
        item.put("caseCount", p.getIntValue("caseCount"));
        item.put("repeatLinkCount", p.getIntValue("repeatLinkCount"));
        return item;
    }

    private static JSONObject caseItem(JSONObject c) {
        JSONObject item = new JSONObject();
        item.put("identifier", c.getLongValue("id"));
        item.put("name", c.getString("name"));
        item.put("description", c.getString("description"));
        return item;
    }

    private static synchronized JSONObject find(Map<Long, JSONObject> all, String id, String what) throws TuyaCloud.CloudError {
        try {
            JSONObject found = id == null ? null : all.get(Long.parseLong(id));
            if (found != null) return found;
        } catch (NumberFormatException ignored) {
            // falls through to the error below
        }
        throw new TuyaCloud.CloudError("NOT_EXISTS", "no such " + what + ": " + id);
    }
}
