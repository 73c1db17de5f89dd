/*
 * Part of the stand-in for the vendor's cloud (see TuyaCloud and BundleCloud): the voice assistant
 * area. Commands are understood by plain rules on the user's devices: "打开/开启/关闭/关掉 <device>"
 * or "turn/switch on/off <device>" sets the device's switch (HomeCloud.publishDps) and answers with
 * the device; anything else gets a reply that it is not understood. Recommendations are such
 * commands for the home's switchable devices. Feedback on a reply is kept. Speech synthesis writes
 * a plain tone per character (a WAV file, served by BundleMedia). No speech recogniser stands in.
 */
package com.brirador.stubcloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BundleSpeech {

    private static final Pattern ZH = Pattern.compile("^(?:请)?(?:把)?(打开|开启|关闭|关掉)?(.+?)(打开|开启|关闭|关掉)?$");
    private static final Pattern EN = Pattern.compile("^(?:please )?(?:turn|switch) (on|off) (?:the )?(.+)$");
    private static final int SAMPLE_RATE = 16000;

    private static final AtomicLong IDS = new AtomicLong(1);
    /** messageId -> the reply it was (kept so that feedback can name it) */
    private static final Map<String, String> REPLIES = new ConcurrentHashMap<>();
    /** messageId -> feedback (true: helpful) */
    private static final Map<String, Boolean> FEEDBACK = new ConcurrentHashMap<>();

    private BundleSpeech() {
    }

    static void init() {
        TuyaCloud.register("tuya.m.assistant.command", r -> command(r.str("text"), r.str("sessionId"),
                homes(r.params.get("homeId") != null ? r.num("homeId") : 0), false));
        TuyaCloud.register("tuya.m.assistant.abroad.command", r -> command(r.str("text"), r.str("sessionId"), homes(0), true));
        TuyaCloud.register("tuya.m.assistant.recommend.statement", r -> recommendations(r.num("homeId"),
                r.params.get("size") == null ? 5 : (int) r.num("size")));
        TuyaCloud.register("tuya.m.assistant.feedback", r -> feedback(r.str("messageId"), r.num("feedback") == 1));
        TuyaCloud.register("tuya.m.assistant.source.list", r -> {
            HomeCloud.requireUid();
            return new ArrayList<>();
        });
        TuyaCloud.register("tuya.m.assistant.tts", r -> synthesize(r.str("messageId"), r.str("text")));
        TuyaCloud.register("tuya.ai.speech.appHelper.asr", r -> {
            throw new TuyaCloud.CloudError("ASR_NOT_RECOGNIZED", "speech was not recognised");
        });
    }

    private static List<HomeCloud.Home> homes(long gid) throws TuyaCloud.CloudError {
        if (gid != 0) return Collections.singletonList(HomeCloud.requireHome(gid));
        return HomeCloud.homesOf(HomeCloud.requireUid());
    }

    /** The device's switch data point (a writable boolean named switch...), or null. */
    private static String switchDp(HomeCloud.Device d) {
        HomeCloud.Product p = HomeCloud.product(d.productId);
        if (p == null) return null;
        for (Object o : JSON.parseArray(p.schema)) {
            JSONObject dp = (JSONObject) o;
            if ("bool".equals(dp.getString("schemaType")) && !"ro".equals(dp.getString("mode"))
                    && String.valueOf(dp.getString("code")).startsWith("switch")) {
                return dp.getString("id");
            }
        }
        return null;
    }

    /** The switchable device whose name the text holds (the longest such name), or null. */
    private static HomeCloud.Device find(List<HomeCloud.Home> homes, String text) {
        HomeCloud.Device best = null;
        for (HomeCloud.Home h : homes) {
            for (HomeCloud.Device d : h.devices.values()) {
                if (d.name == null || switchDp(d) == null) continue;
                if (text.toLowerCase(Locale.ROOT).contains(d.name.toLowerCase(Locale.ROOT))
                        && (best == null || d.name.length() > best.name.length())) {
                    best = d;
                }
            }
        }
        return best;
    }

    /** Understands and carries out a command; answers the reply (type smartHome or chat). */
    public static Map<String, Object> command(String text, String sessionId, List<HomeCloud.Home> homes, boolean english)
            throws TuyaCloud.CloudError {
        if (text == null || text.trim().isEmpty()) throw new TuyaCloud.CloudError("TEXT_EMPTY", "no text");
        String said = text.trim();
        Boolean on = null;
        Matcher en = EN.matcher(said.toLowerCase(Locale.ROOT));
        if (en.matches()) {
            on = "on".equals(en.group(1));
        } else {
            Matcher zh = ZH.matcher(said);
            if (zh.matches()) {
                String verb = zh.group(1) != null ? zh.group(1) : zh.group(3);
                if (verb != null) on = verb.equals("打开") || verb.equals("开启");
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        String messageId = "msg" + IDS.incrementAndGet();
        reply.put("sessionId", sessionId == null || sessionId.isEmpty() ? UUID.randomUUID().toString() : sessionId);
        reply.put("messageId", messageId);
        reply.put("keepSession", false);
        HomeCloud.Device device = on == null ? null : find(homes, said);
        if (device == null) {
            reply.put("type", "chat");
            reply.put("nlg", english ? "Sorry, I can't do that yet." : "抱歉，我还不会这个。");
        } else {
            Map<String, Object> dps = new LinkedHashMap<>();
            dps.put(switchDp(device), on);
            try {
                HomeCloud.publishDps(device.devId, dps);
                reply.put("nlg", english ? "OK, " + device.name + " is " + (on ? "on" : "off") + "."
                        : "好的，已" + (on ? "打开" : "关闭") + device.name + "。");
            } catch (TuyaCloud.CloudError e) {
                reply.put("nlg", english ? device.name + " did not answer." : device.name + "没有响应。");
            }
            reply.put("type", "smartHome");
            reply.put("devInfos", Collections.singletonList(deviceInfo(device)));
        }
        REPLIES.put(messageId, String.valueOf(reply.get("nlg")));
        return reply;
    }

    private static Map<String, Object> deviceInfo(HomeCloud.Device d) {
        Map<String, Object> info = new LinkedHashMap<>();
        HomeCloud.Home h = HomeCloud.home(d.gid);
        HomeCloud.Room room = h == null ? null : h.room(d.roomId);
        HomeCloud.Product p = HomeCloud.product(d.productId);
        info.put("id", d.devId);
        info.put("name", d.name);
        info.put("location", room == null ? "" : room.name);
        info.put("homeName", h == null ? "" : h.name);
        info.put("icon", p == null ? "" : p.icon);
        return info;
    }

    /** Commands for the home's switchable devices: the one that changes each device's state. */
    public static List<String> recommendations(long gid, int size) throws TuyaCloud.CloudError {
        List<String> list = new ArrayList<>();
        synchronized (HomeCloud.class) {
            for (HomeCloud.Device d : HomeCloud.requireHome(gid).devices.values()) {
                String dp = switchDp(d);
                if (dp == null || list.size() >= size) continue;
                list.add((Boolean.TRUE.equals(d.dps.get(dp)) ? "关闭" : "打开") + d.name);
            }
        }
        return list;
    }

    private static Boolean feedback(String messageId, boolean helpful) throws TuyaCloud.CloudError {
        HomeCloud.requireUid();
        if (messageId == null || !REPLIES.containsKey(messageId)) {
            throw new TuyaCloud.CloudError("MESSAGE_NOT_EXIST", "no such reply: " + messageId);
        }
        FEEDBACK.put(messageId, helpful);
        return Boolean.TRUE;
    }

    /** Speaks the text: answers the address of a WAV file, a tone per character. */
    public static String synthesize(String messageId, String text) throws TuyaCloud.CloudError {
        if (text == null || text.isEmpty()) throw new TuyaCloud.CloudError("TEXT_EMPTY", "no text");
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        text.codePoints().forEach(c -> {
            double freq = Character.isWhitespace(c) ? 0 : 220 + (c % 24) * 20;
            tone(pcm, freq, 0.12);
            tone(pcm, 0, 0.03);
        });
        String name = "tts/" + (messageId == null || messageId.isEmpty() ? "tts" + IDS.incrementAndGet() : messageId) + ".wav";
        return BundleMedia.put(name, wav(pcm.toByteArray()));
    }

    private static void tone(ByteArrayOutputStream out, double freq, double seconds) {
        int samples = (int) (SAMPLE_RATE * seconds);
        for (int i = 0; i < samples; i++) {
            short v = (short) (freq == 0 ? 0 : Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE) * 8000);
            out.write(v & 0xff);
            out.write((v >> 8) & 0xff);
        }
    }

    /** A 16-bit mono PCM WAV file of the samples. */
    private static byte[] wav(byte[] pcm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        int32(out, 36 + pcm.length);
        out.write('W'); out.write('A'); out.write('V'); out.write('E');
        out.write('f'); out.write('m'); out.write('t'); out.write(' ');
        int32(out, 16);
        int16(out, 1);
        int16(out, 1);
        int32(out, SAMPLE_RATE);
        int32(out, SAMPLE_RATE * 2);
        int16(out, 2);
        int16(out, 16);
        out.write('d'); out.write('a'); out.write('t'); out.write('a');
        int32(out, pcm.length);
        out.write(pcm, 0, pcm.length);
        return out.toByteArray();
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
        out.write((v >> 16) & 0xff);
        out.write((v >> 24) & 0xff);
    }

    private static void int16(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }
}
