/*
 * Part of the stand-in for the app's own O2O server (see O2OServer): what the start of the app
 * asks for, the agreement links (8023), the splash ad (19102501) and the guide pictures (19700101),
 * with the pages and pictures they point at served by the same server.
 */
package com.brirador.stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class StartApi {

    private final O2OServer server;
    /** Agreement links: Type (as AgreementType: 1 user agreement, 2 service notes, 5 privacy policy, 9 mall agreement), Name, Url. */
    public final List<Map<String, Object>> agreements = new ArrayList<>();
    /** Splash ads; the app shows the first one. */
    public final List<Map<String, Object>> ads = new ArrayList<>();
    /** Guide records; picUrl holds the pictures separated by ",". */
    public final List<Map<String, Object>> guides = new ArrayList<>();
    /** When set, 19700101 is refused (the app then skips the guide). */
    public boolean guideFails;

    StartApi(O2OServer server) {
        this.server = server;
        agreement(1, "用户服务协议", "agreement/user.html");
        agreement(2, "服务说明", "agreement/service.html");
        agreement(5, "用户隐私政策", "agreement/privacy.html");
        agreement(9, "商城服务协议", "agreement/shop.html");

        server.page("pic/ad.png", "image/png", png(new Color(0xFF8F00)));
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", 1);
        ad.put("title", "社区活动");
        ad.put("fileId", 1L);
        ad.put("fileUrl", server.root() + "pic/ad.png");
        ad.put("fileUrlWeb", server.root() + "pic/ad.png");
        ad.put("url", server.root() + "ad/activity.html");
        ad.put("status", 1);
        ad.put("statusName", "已发布");
        ads.add(ad);
        server.page("ad/activity.html", "<html><head><title>社区活动</title></head><body><h1>社区活动</h1></body></html>");

        int[] colors = {0x1E88E5, 0x43A047, 0x8E24AA};
        StringBuilder pics = new StringBuilder();
        for (int i = 0; i < colors.length; i++) {
            server.page("pic/guide" + (i + 1) + ".png", "image/png", png(new Color(colors[i])));
            if (i > 0) pics.append(',');
            pics.append(server.root()).append("pic/guide").append(i + 1).append(".png");
        }
        Map<String, Object> guide = new LinkedHashMap<>();
        guide.put("id", 1);
        guide.put("desc", "新手引导");
        guide.put("picUrl", pics.toString());
        guide.put("status", 1);
        guides.add(guide);

        server.register("8023", data -> O2OServer.ok(agreements));
        server.register("19102501", data -> O2OServer.ok(ads));
        server.register("19700101", data -> guideFails ? O2OServer.fail("-1", "引导页未配置") : O2OServer.ok(guides));
    }

    private void agreement(int type, String name, String path) {
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("Type", type);
        link.put("Name", name);
        link.put("Url", server.root() + path);
        link.put("PicUrl", "");
        link.put("ActivityOnTime", false);
        link.put("needLimit", false);
        link.put("useReportConfig", false);
        agreements.add(link);
        server.page(path, "<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>");
    }

    /** A small PNG of one colour. */
    static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
