// Stand-in for the SDK's backend (activation, logout, config, events), which can't be had here:
// a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver, free port) that records every
// request and answers from the account state it holds. start() points the SDK at it by setting
// the system property "xm.ark.host". Answers are JSON built by hand (no android.jar needed):
//   .../activate -> {"code":200,"isShowNotice":..,"noticeTitle":..,"noticeContent":..,
//                    "isCancelAccount":..,"isCanCancel":..,"applyCancelTime":..}
//   .../logout   -> clears the cancel state, {"code":200}
//   anything else -> {"code":200,"received":<the request body>}
// failWith(status) answers every request with that HTTP status and {"code":status} until failWith(0).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BackendServer {

    public static final String HOST_PROPERTY = "xm.ark.host";
    private static final String LOOPBACK = "127.0.0.1";

    public static class Received {
        public final String method;
        public final String path;
        public final String body;

        Received(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    private final HttpServer server;
    private final String url;
    private final List<Received> received = new ArrayList<>();

    private boolean showNotice;
    private String noticeTitle = "";
    private String noticeContent = "";
    private boolean cancelAccount;
    private boolean canCancel;
    private long applyCancelTime;
    private int failStatus;

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
        server.createContext("/", this::handle);
        url = "http://" + LOOPBACK + ":" + server.getAddress().getPort();
    }

    public static BackendServer start() {
        BackendServer backend;
        try {
            backend = new BackendServer();
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend server", e);
        }
        backend.server.start();
        System.setProperty(HOST_PROPERTY, backend.url);
        return backend;
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
        if (url.equals(System.getProperty(HOST_PROPERTY))) {
            System.clearProperty(HOST_PROPERTY);
        }
    }

    public List<Received> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public Received last(String pathPart) {
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                Received r = received.get(i);
                if (r.path.contains(pathPart)) {
                    return r;
                }
            }
        }
        return null;
    }

    public synchronized void failWith(int httpStatus) {
        failStatus = httpStatus;
    }

    public synchronized void setShowNotice(boolean showNotice) {
        this.showNotice = showNotice;
    }

    public synchronized void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public synchronized void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public synchronized void setCancelAccount(boolean cancelAccount) {
        this.cancelAccount = cancelAccount;
    }

    public synchronized void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public synchronized void setApplyCancelTime(long applyCancelTime) {
        this.applyCancelTime = applyCancelTime;
    }

    public synchronized boolean isCancelAccount() {
        return cancelAccount;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (received) {
                received.add(new Received(exchange.getRequestMethod(), path, body));
            }
            int status;
            String answer;
            synchronized (this) {
                if (failStatus != 0) {
                    status = failStatus;
                    answer = "{\"code\":" + failStatus + "}";
                } else if (path.endsWith("/activate")) {
                    status = 200;
                    answer = "{\"code\":200"
                            + ",\"isShowNotice\":" + showNotice
                            + ",\"noticeTitle\":" + quote(noticeTitle)
                            + ",\"noticeContent\":" + quote(noticeContent)
                            + ",\"isCancelAccount\":" + cancelAccount
                            + ",\"isCanCancel\":" + canCancel
                            + ",\"applyCancelTime\":" + applyCancelTime
                            + "}";
                } else if (path.endsWith("/logout")) {
                    cancelAccount = false;
                    canCancel = false;
                    applyCancelTime = 0;
                    status = 200;
                    answer = "{\"code\":200}";
                } else {
                    String trimmed = body.trim();
                    boolean json = trimmed.startsWith("{") || trimmed.startsWith("[");
                    status = 200;
                    answer = "{\"code\":200,\"received\":" + (json ? trimmed : quote(body)) + "}";
                }
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static String quote(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }
}
