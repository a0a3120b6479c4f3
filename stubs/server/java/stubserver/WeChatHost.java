// Part of the backend stand-in (see StubServer): WeChat's OAuth endpoints (https://api.weixin.qq.com/sns/...),
// which WXEntryActivity calls by their real URLs. They are reached through JVM settings only: https.proxyHost/Port
// point at a small CONNECT proxy here, which tunnels to the stub server's HTTPS port; its self-signed certificate
// (made with keytool on start) is trusted through javax.net.ssl.trustStore. Any code gets a token, any token of
// ours a profile, both derived from the code.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WeChatHost {
    private static final String HOST = "api.weixin.qq.com";
    private static final String PASS = "changeit";

    static void register(final StubServer s) {
        final Gson gson = new Gson();
        s.rawRoute(HOST + "/sns/oauth2/access_token", req -> {
            String code = req.str("code");
            // Unlike WeChat, which checks the secret and grant_type and lets each code be used
            // once, this stub ignores both parameters and accepts any nonempty code with an appid,
            // any number of times.
            if (code.isEmpty() || req.str("appid").isEmpty()) {
                return error(gson, 40029, "invalid code");
            }
            JsonObject o = new JsonObject();
            o.addProperty("access_token", "at-" + code);
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", "rt-" + code);
            o.addProperty("openid", "o-" + code);
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", "u-" + code);
            return gson.toJson(o);
        });
        s.rawRoute(HOST + "/sns/userinfo", req -> {
            String token = req.str("access_token");
            // Unlike WeChat, tokens here never expire despite expires_in, and the profile has a
            // fixed sex, country and empty avatar instead of the user's real data.
            String code = token.startsWith("at-") ? token.substring(3) : "";
            if (code.isEmpty() || !req.str("openid").equals("o-" + code)) {
                return error(gson, 40001, "invalid credential");
            }
            JsonObject o = new JsonObject();
            o.addProperty("openid", "o-" + code);
            o.addProperty("nickname", "微信用户" + code);
            o.addProperty("sex", 1);
            o.addProperty("province", "");
            o.addProperty("city", "");
            o.addProperty("country", "CN");
            o.addProperty("headimgurl", "");
            o.add("privilege", new JsonArray());
            o.addProperty("unionid", "u-" + code);
            return gson.toJson(o);
        });
        try {
            File keys = new File(Files.createTempDirectory("wxhost").toFile(), "wx.p12");
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "wx", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-storetype", "PKCS12",
                    "-keystore", keys.getPath(), "-storepass", PASS, "-keypass", PASS).inheritIO().start();
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                ks.load(in, PASS.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASS.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // JSSE's static tables are set up now, before Robolectric puts Conscrypt first among the providers
            ssl.createSSLEngine();
            int proxy = tunnel(s.startHttps(ssl));
            System.setProperty("javax.net.ssl.trustStore", keys.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASS);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(proxy));
            StubServer.log("WeChat host through the https proxy 127.0.0.1:" + proxy);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String error(Gson gson, int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return gson.toJson(o);
    }

    /** A CONNECT proxy on a free port: after the request head, bytes go both ways to the HTTPS port. */
    private static int tunnel(final int httpsPort) throws IOException {
        final ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (true) {
                final Socket client = server.accept();
                daemon(() -> {
                    InputStream in = client.getInputStream();
                    StringBuilder head = new StringBuilder();
                    while (!head.toString().endsWith("\r\n\r\n")) {
                        int c = in.read();
                        if (c < 0) {
                            client.close();
                            return;
                        }
                        head.append((char) c);
                    }
                    Socket https = new Socket("127.0.0.1", httpsPort);
                    client.getOutputStream().write(
                            "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    daemon(() -> copy(https.getInputStream(), client.getOutputStream(), client));
                    copy(in, https.getOutputStream(), https);
                });
            }
        });
        return server.getLocalPort();
    }

    private static void copy(InputStream in, OutputStream out, Socket closing) throws IOException {
        byte[] buf = new byte[8192];
        try {
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } finally {
            closing.close();
        }
    }

    private interface Job {
        void run() throws Exception;
    }

    private static void daemon(final Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            } catch (Exception e) {
                // a closed connection ends its tunnel
            }
        });
        t.setDaemon(true);
        t.start();
    }
}
