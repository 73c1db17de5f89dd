/*
 * Part of the stand-in for the vendor's cloud (see TuyaCloud and BundleCloud): the media files of the
 * bundle area (camera recordings and snapshots, synthesised speech), served over HTTP on loopback at
 * the address put() answers.
 */
package com.brirador.stubcloud;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BundleMedia {

    private static final String PATH = "/media/";
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static volatile HttpServer server;

    private BundleMedia() {
    }

    /** Stores the file under the name; answers its address. */
    public static String put(String name, byte[] bytes) {
        FILES.put(name, bytes);
        return address() + PATH + name;
    }

    /** The stored bytes behind an address, or null. */
    public static byte[] get(String url) {
        int at = url.indexOf(PATH);
        return at < 0 ? null : FILES.get(url.substring(at + PATH.length()));
    }

    private static synchronized String address() {
        if (server == null) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                s.createContext(PATH, exchange -> {
                    byte[] bytes = FILES.get(exchange.getRequestURI().getPath().substring(PATH.length()));
                    if (bytes == null) {
                        exchange.sendResponseHeaders(404, -1);
                    } else {
                        String name = exchange.getRequestURI().getPath();
                        exchange.getResponseHeaders().add("Content-Type", name.endsWith(".wav") ? "audio/wav"
                                : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
                        exchange.sendResponseHeaders(200, bytes.length);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write(bytes);
                        }
                    }
                    exchange.close();
                });
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "bundle-media");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                server = s;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
