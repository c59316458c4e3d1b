// Stand-in for the company's backend: a loopback HTTPS server that answers the app's POST JSON
// endpoints (KpOperatorApi) in the app's own envelope {code, msg, requestId, data} (code 0 = success,
// as KpGsonResponseBodyConverter checks) from what it holds, starting empty. It binds 127.0.0.1 only,
// makes its own self-signed certificate for the app's .example host names at start (JDK keytool),
// and on its one port takes direct TLS, plain HTTP, and HTTP CONNECT tunnels, so the app's URLs
// (https://<prefix>.<host>.example/, port 443) reach it either by binding port 443 with the JVM's
// jdk.net.hosts.file, or on any port through the JVM's own proxy settings (https.proxyHost/Port,
// which OkHttp and HttpURLConnection follow). Nothing in the app changes for it.
package com.cytatix.operator.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class BackendServer {

    /** Host domains the app names: BaseApiManager's two URL maps, FileUploadManager, store links. */
    static final String[] DOMAINS = {"prod-host.example", "test-host.example", "dev-host.example",
            "sdev-host.example", "cloud-host.example", "operator-cloud.example", "wholesale.example",
            "stock.example", "shop.example", "app.example", "app-test.example", "app-prod.example",
            "app-dev.example", "guide.example"};
    /** Prefixes the app puts before them (BaseApiManager DOMAIN_*, config., files., dev.). */
    static final String[] PREFIXES = {"", "api.", "config.", "webview.", "www.", "marketing.", "mall.",
            "agent.", "report.", "files.", "dev.", "print."};
    /** The hosts of the app's web pages (its web view's areas), answered on GET with a plain page. */
    private static final java.util.regex.Pattern WEB_HOST = java.util.regex.Pattern.compile("^(webview|www|marketing|mall|agent|report|print)\\.");

    private final int requestedPort;
    private final BackendStore store;
    private final BackendAuth auth;
    private final ApiShapes shapes;
    /** The areas' server rules, asked in this order before the generic store. */
    private final List<AreaRules> rules;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String[]> received = Collections.synchronizedList(new ArrayList<>());
    private final AtomicLong requestSeq = new AtomicLong();
    private final InetAddress loopback = InetAddress.getLoopbackAddress();
    private ExecutorService pool;
    private HttpsServer https;
    private HttpServer http;
    private ServerSocket front;
    private Path dir;
    private Path trustStore;
    private String storePassword;
    private SSLContext clientContext;
    private X509TrustManager trustManager;

    /** @param port the loopback port to listen on (443 for direct use, 0 = any free port) */
    public BackendServer(int port) {
        this.requestedPort = port;
        this.shapes = new ApiShapes(BackendServer.class.getClassLoader());
        this.store = new BackendStore(shapes);
        this.auth = new BackendAuth(store);
        this.rules = List.of(new OrderRules(store, files), new CloudRules(store), new SalesRules(store), new FundRules(store), new SettingRules(store, auth), new CustomerRules(store), new PurchaseRules(store), new DeliveryRules(store), new WarehouseRules(store), new ProductRules(store), new PrintRules(store), new OfflineRules(store, auth));
    }

    public synchronized BackendServer start() throws IOException {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        });
        System.setProperty("sun.net.httpserver.nodelay", "true"); // no 40 ms Nagle wait per answer
        SSLContext serverContext = makeCertificate();
        https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", this::handle);
            s.setExecutor(pool);
            s.start();
        }
        front = new ServerSocket(requestedPort, 50, loopback);
        pool.execute(this::acceptLoop);
        return this;
    }

    public synchronized void stop() throws IOException {
        front.close();
        https.stop(0);
        http.stop(0);
        pool.shutdownNow();
    }

    /** The port the server listens on (127.0.0.1). */
    public int getPort() {
        return front.getLocalPort();
    }

    /** The app's release API base URL, which this server answers. */
    public String baseUrl() {
        return "https://api." + DOMAINS[0] + "/";
    }

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket s = front.accept();
                pool.execute(() -> tunnel(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Hands a connection to the HTTPS or HTTP server: TLS directly, or after an HTTP CONNECT. */
    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            if (peek(in) == 'C') { // CONNECT host:443 HTTP/1.1 ..., then the TLS of the tunnelled request
                for (int last4 = 0, b; last4 != 0x0d0a0d0a; last4 = (last4 << 8) | b) {
                    if ((b = in.read()) < 0) return;
                }
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                c.getOutputStream().flush();
            }
            int target = peek(in) == 0x16 ? https.getAddress().getPort() : http.getAddress().getPort();
            try (Socket up = new Socket(loopback, target)) {
                c.setTcpNoDelay(true);
                up.setTcpNoDelay(true);
                pool.execute(() -> pump(in, up));
                pump(up.getInputStream(), c);
            }
        } catch (IOException clientGone) { // nothing to answer
        }
    }

    private static int peek(InputStream in) throws IOException {
        in.mark(1);
        int first = in.read();
        in.reset();
        return first;
    }

    private static void pump(InputStream in, Socket to) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[16384];
            for (int n; (n = in.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException oneSideClosed) { // the other pump ends too
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ApiShapes.normalize(ex.getRequestURI().getPath());
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (!"POST".equals(ex.getRequestMethod())) {
                String site = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
                byte[] file = files.containsKey(path) || !WEB_HOST.matcher(site).find() ? files.get(path)
                        : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + site + "/" + path
                        + "</title></head><body></body></html>").getBytes(StandardCharsets.UTF_8); // the web areas' pages
                if (file != null && !files.containsKey(path)) ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                if (file != null) ex.getResponseBody().write(file);
                return;
            }
            if (shapes.get(path) == null && path.startsWith("g1/")) {
                path = path.substring(3); // the _preview build type's base URL carries /g1/
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            JsonObject body = type.startsWith("multipart/") ? storeFiles(type, raw) : parse(raw);
            String posted = body.toString();
            String requestId = Long.toHexString(System.nanoTime()) + Long.toHexString(requestSeq.incrementAndGet());
            JsonObject out;
            synchronized (this) {
                BackendAuth.Session s = auth.session(ex.getRequestHeaders().getFirst("kp-token"));
                long corp = s != null && s.corpId() != 0 ? s.corpId() : BackendStore.num(body, "corpId");
                String header = String.valueOf(ex.getRequestHeaders().getFirst("kp-corporation-id"));
                if (corp == 0) corp = BackendStore.asLong(new JsonPrimitive(header));
                if (BackendStore.shared(path)) corp = 0; // system lists (industries, regions) serve every company
                try {
                    out = auth.handle(path, body, s, corp, host);
                    for (int i = 0; out == null && i < rules.size(); i++) {
                        out = rules.get(i).handle(path, body, corp, s == null ? 0 : s.staffId());
                    }
                    if (out == null) {
                        out = store.serve(corp, path, body, shapes.get(path));
                        auth.enforce(path, out);
                    }
                    out.addProperty("code", 0);
                    out.addProperty("msg", "success");
                } catch (BackendAuth.ApiError e) {
                    out = new JsonObject();
                    out.addProperty("code", e.code);
                    out.addProperty("msg", e.getMessage());
                    if (e.data != null) out.add("data", e.data);
                }
                out.addProperty("requestId", requestId);
                out.addProperty("currentTimeMillis", System.currentTimeMillis());
                received.add(new String[]{path, posted}); // counted once its answer is computed and the store written
            }
            byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        }
    }

    private static JsonObject parse(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
            JsonObject wrap = new JsonObject();
            wrap.add("items", e);
            return wrap;
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    /** file/oss/corp/upload: keeps each multipart file under its name (the path the app later loads). */
    private JsonObject storeFiles(String contentType, byte[] raw) {
        JsonObject body = new JsonObject();
        JsonArray names = new JsonArray();
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(raw, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !m.find() || m.start() > head) continue;
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2)); // drop the CRLF
            String name = ApiShapes.normalize(m.group(1));
            files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            names.add(name);
        }
        body.add("files", names);
        return body;
    }

    private SSLContext makeCertificate() throws IOException {
        try {
            dir = Files.createTempDirectory("backend-standin");
            dir.toFile().deleteOnExit();
            storePassword = Long.toString(new SecureRandom().nextLong() & Long.MAX_VALUE, 36);
            Path keyStore = dir.resolve("server.p12");
            String san = "SAN=dns:" + String.join(",dns:", hostNames());
            Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=api." + DOMAINS[0], "-ext", san, "-keystore", keyStore.toString(),
                    "-storetype", "PKCS12", "-storepass", storePassword, "-keypass", storePassword)
                    .redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + log);
            keyStore.toFile().deleteOnExit();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keyStore)) {
                ks.load(in, storePassword.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, storePassword.toCharArray());
            SSLContext server = SSLContext.getInstance("TLS");
            server.init(kmf.getKeyManagers(), null, null);

            Certificate cert = ks.getCertificate("backend");
            KeyStore ts = KeyStore.getInstance("PKCS12");
            ts.load(null, null);
            ts.setCertificateEntry("backend", cert);
            trustStore = dir.resolve("trust.p12");
            trustStore.toFile().deleteOnExit();
            try (OutputStream out = Files.newOutputStream(trustStore)) {
                ts.store(out, storePassword.toCharArray());
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ts);
            trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            clientContext = SSLContext.getInstance("TLS");
            clientContext.init(null, tmf.getTrustManagers(), null);
            return server;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Every host name the app may call: the DOMAINS with each of the PREFIXES. */
    public static Set<String> hostNames() {
        Set<String> out = new LinkedHashSet<>();
        Arrays.stream(DOMAINS).forEach(d -> Arrays.stream(PREFIXES).forEach(p -> out.add(p + d)));
        return out;
    }

    /** Writes a hosts file mapping every app host name to the loopback address, for -Djdk.net.hosts.file. */
    public static Path writeHostsFile(Path file) throws IOException {
        String ip = InetAddress.getLoopbackAddress().getHostAddress();
        Files.writeString(file, ip + " localhost\n" + ip + " " + String.join("\n" + ip + " ", hostNames()) + "\n");
        return file;
    }

    /** A client SSLContext trusting this server's certificate. */
    public SSLContext clientSslContext() {
        return clientContext;
    }

    public X509TrustManager trustManager() {
        return trustManager;
    }

    /** The PKCS12 trust store holding this server's certificate (password: trustStorePassword()). */
    public Path trustStorePath() {
        return trustStore;
    }

    public String trustStorePassword() {
        return storePassword;
    }

    /**
     * Makes this JVM trust the server: javax.net.ssl.trustStore* (read when OkHttp builds its
     * platform trust manager), SSLContext.setDefault and the HttpsURLConnection default factory.
     * Call before the app builds its OkHttpClient.
     */
    public void installClientTrust() throws Exception {
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", storePassword);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        SSLContext.setDefault(clientContext);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
    }

    /**
     * Routes this JVM's HTTP(S) through the server (the JVM's standard proxy properties, which
     * OkHttp's default ProxySelector and HttpURLConnection follow): needed unless it listens on 443.
     */
    public void routeJvmThroughServer() {
        String ip = loopback.getHostAddress();
        for (String scheme : new String[]{"https", "http"}) {
            System.setProperty(scheme + ".proxyHost", ip);
            System.setProperty(scheme + ".proxyPort", String.valueOf(getPort()));
        }
    }

    /** The last verification code sent to a phone number or e-mail address (auth/notify/*), or null. */
    public synchronized String lastCode(String account) {
        return auth.codes.get(BackendAuth.key(account));
    }

    /** Puts in an account (phone or e-mail) with a password, stored as the app posts it (md5 hex). */
    public synchronized void addAccount(String account, String password) {
        auth.account(account, true).password = md5Hex(password);
    }

    /** Registers a company owned by account, as register_for_app and update_for_app do; returns its id. */
    public synchronized long registerCompany(String account, String password, String corpName, String adminName) {
        addAccount(account, password);
        long corpId = BackendStore.num(auth.registerCompany(account), "corpId");
        auth.completeCorp(BackendStore.obj("corpId", corpId, "corpName", corpName, "corpAdminName", adminName), corpId);
        return corpId;
    }

    /** Adds a staff member (phone or e-mail account, password, name, Staff.Role) to a company; returns its staffId. */
    public synchronized long addStaff(long corpId, String account, String password, String name, int role) {
        return BackendStore.num(auth.addStaff(corpId, account, md5Hex(password), name, role), "staffId");
    }

    /** Marks a self-service order paid (only a test does this; the app's orders stay unpaid). */
    public synchronized boolean markOrderPaid(long orderId) {
        return auth.markOrderPaid(orderId);
    }

    /** Copies of the records stored for a company under a resource (e.g. "crm/customer/customer"). */
    public synchronized List<JsonObject> records(long corpId, String resource) {
        return store.all(corpId, resource).stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /**
     * Stores a record for a company under a resource, as an add call would; returns it with its id.
     * The system lists every company reads (basic/sys_industry, basic/country|province|city|district,
     * basic/currency: the registration form's industry and area pickers) are put with corpId 0.
     */
    public synchronized JsonObject put(long corpId, String resource, JsonObject record) {
        return store.put(corpId, resource, record.deepCopy()).deepCopy();
    }

    /** The JSON bodies the app posted to path, oldest first. */
    public List<String> received(String path) {
        List<String> out = new ArrayList<>();
        synchronized (received) {
            for (String[] r : received) {
                if (r[0].equals(ApiShapes.normalize(path))) out.add(r[1]);
            }
        }
        return out;
    }

    /** How many POST paths of KpOperatorApi the server read its answer shapes from. */
    public int knownPaths() {
        return shapes.all().size();
    }

    static String md5Hex(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server: args[0] = port (default 443). Prints its base URL and the JVM settings. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 443).start();
        Path hosts = writeHostsFile(server.dir.resolve("hosts"));
        System.out.println(server.baseUrl());
        System.out.println("listening on " + server.loopback.getHostAddress() + ":" + server.getPort()
                + " (" + server.knownPaths() + " API paths known)");
        System.out.println("app JVM: -Djdk.net.hosts.file=" + hosts + " -Djavax.net.ssl.trustStore=" + server.trustStore
                + " -Djavax.net.ssl.trustStorePassword=" + server.storePassword + " -Djavax.net.ssl.trustStoreType=PKCS12"
                + (server.getPort() == 443 ? "" : " -Dhttps.proxyHost=" + server.loopback.getHostAddress()
                + " -Dhttps.proxyPort=" + server.getPort()));
        Thread.currentThread().join();
    }
}
