/*
 * A stand-in for the app's API server, for runs and tests on this machine (the real one can't be
 * had here). It answers the endpoints that the app's Retrofit interfaces call (OsnovaMethodsV2,
 * OsnovaMethodsV3, feature_promo_impl BoosterApiMethods, libs_cloudTips CPApiRequests) in the
 * JSON shapes their response models read, from state kept in memory, and runs the socket.io host
 * (SocketIo). Every host the app names maps onto this one server: an optional leading version
 * segment (/v2.11/, /v3.0/) is ignored. Payments answer unpaid: nothing here takes money or
 * verifies a purchase, and sign-in through social services is refused.
 */
package ru.galnelio.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.json.JSONObject;

import ru.galnelio.stub.api.State.Account;
import ru.galnelio.stub.api.State.Channel;
import ru.galnelio.stub.api.State.Comment;
import ru.galnelio.stub.api.State.Message;
import ru.galnelio.stub.api.State.Note;
import ru.galnelio.stub.api.State.Post;
import ru.galnelio.stub.api.State.Session;
import ru.galnelio.stub.api.State.Upload;

import static ru.galnelio.stub.api.Json.o;

public final class ApiServer {
    private static final int PAGE = 20;
    private static final Pattern VERSION = Pattern.compile("^v\\d+(\\.\\d+)*/");

    private final State s = new State();
    private final HttpServer http;
    private final ExecutorService workers = Executors.newFixedThreadPool(8);
    private final SocketIo socket;
    private final Json json;
    private final String url;
    private final String publicKeyPem;
    private final List<Route> routes = new ArrayList<>();

    /** Starts the server on a loopback port (0: a free one) and its socket.io host on another. */
    public static ApiServer start(int port) throws Exception {
        return new ApiServer(port);
    }

    /** Base URL of the HTTP API, e.g. http://127.0.0.1:PORT; every API host maps onto it. */
    public String url() {
        return url;
    }

    /** Base URL of the socket.io host (WebSocket transport). */
    public String socketUrl() {
        return "http://127.0.0.1:" + socket.port();
    }

    /** The last code mailed or texted to an address (sign-up, password, e-mail change, phone). */
    public String mailbox(String address) {
        synchronized (s) {
            return s.mailbox.get(address.toLowerCase(Locale.ROOT));
        }
    }

    /**
     * Makes the account's Plus active, as the service does once Plus is paid. Only a test calls this: no request, start,
     * setting or date grants Plus, and purchases stay refused.
     */
    public void grantPlus(int subsiteId) {
        synchronized (s) {
            account(subsiteId).plus = true;
        }
    }

    /**
     * Adds to the post's donated sum, which its JSON reports as the service does. Only a test calls this: donations/donate stays
     * refused, so nobody pays here and the post's donors list stays empty.
     */
    public void countDonation(int postId, int amount) {
        synchronized (s) {
            s.posts.get(postId).donated += amount;
        }
    }

    public void stop() throws InterruptedException {
        http.stop(0);
        workers.shutdown();
        socket.stop();
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API: " + server.url() + "\nsocket.io: " + server.socketUrl());
    }

    private ApiServer(int port) throws Exception {
        // The JDK's server drops a kept-alive connection after 30 s idle; the app's pool keeps one 5 minutes and does not retry.
        System.setProperty("sun.net.httpserver.idleInterval", "600");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(workers);
        http.createContext("/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        json = new Json(s, url);
        socket = new SocketIo(0, this::onSubscribe);
        KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
        keys.initialize(2048);
        // The payment key is a new 2048-bit RSA pair made at each start, and only its public half
        // is kept, because the pair itself is never stored. A payment provider's published key
        // differs: the provider holds the private half so that it can read what the app encrypts.
        // Nothing the app encrypts with this key can be read back by anyone, here or anywhere
        // else.
        publicKeyPem = "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(keys.generateKeyPair().getPublic().getEncoded())
                + "\n-----END PUBLIC KEY-----";
        for (int i = 1; i <= 6; i++) s.reactions.put(i, placeholder(i * 53).uuid);
        for (String[] badge : new String[][]{{"plus-star", "plus"}, {"plus-heart", "plus"}, {"plus-flame", "plus"}, {"pro", "pro"}, {"verified", "verified"}}) {
            s.badges.put(badge[0], new String[]{badge[1], placeholder(badge[0].hashCode() & 0xfff).uuid});
        }
        routes();
    }

    // ---------------------------------------------------------------- requests and replies

    private static final class Fail extends RuntimeException {
        final int status, code;
        final String errorCode;

        Fail(int status, int code, String message) {
            this(status, code, message, null);
        }

        /** errorCode: the name the app reads from error.info.errorCode (OsnovaErrorInfo). */
        Fail(int status, int code, String message, String errorCode) {
            super(message);
            this.status = status;
            this.code = code;
            this.errorCode = errorCode;
        }
    }

    private static final class Reply {
        final int status;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    private static final class Part {
        String name, filename, type;
        byte[] bytes;
    }

    private final class Req {
        final String method, path;
        final Map<String, List<String>> query, form = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        final List<Part> parts = new ArrayList<>();
        final HttpExchange ex;
        byte[] body;
        Account me;
        Session session;

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.query = decodeForm(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                form.putAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null ? null : v.get(0);
        }

        String f(String name) {
            List<String> v = form.get(name);
            if (v != null) return v.get(0);
            for (Part p : parts) if (name.equals(p.name) && p.filename == null) return new String(p.bytes, StandardCharsets.UTF_8);
            return null;
        }

        String p(String name) {
            return params.get(name);
        }

        String any(String name) {
            String v = f(name);
            if (v == null) v = q(name);
            return v == null ? p(name) : v;
        }

        long l(String name, long def) {
            String v = any(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, 100, "Bad value of " + name);
            }
        }

        int i(String name, int def) {
            return (int) l(name, def);
        }

        boolean b(String name) {
            String v = any(name);
            return "true".equals(v) || "1".equals(v);
        }

        String need(String name) {
            String v = any(name);
            if (v == null || v.isBlank()) throw new Fail(400, 100, "Missing " + name);
            return v;
        }

        Account user() {
            if (me == null) throw new Fail(401, 102, "Not signed in");
            return me;
        }

        private void parseMultipart(String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                Part part = new Part();
                for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attr(line, "name");
                        part.filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.type = line.substring(13).trim();
                    }
                }
                part.bytes = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                parts.add(part);
                pos = next;
            }
        }
    }

    private static String attr(String header, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, List<String>> decodeForm(String text) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    private record Route(String method, Pattern pattern, List<String> names, Function<Req, Object> handler) {
    }

    private void on(String method, String template, Function<Req, Object> handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        path = VERSION.matcher(path).replaceFirst("");
        boolean v3 = path.startsWith("auth/") || path.startsWith("users/email/");
        Reply reply;
        try {
            Req r = new Req(ex, path);
            Route route = null;
            Matcher m = null;
            for (Route candidate : routes) {
                m = candidate.pattern.matcher(path);
                if (candidate.method.equals(r.method) && m.matches()) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) throw new Fail(404, 404, "No such endpoint: " + r.method + " " + path);
            for (int i = 0; i < route.names.size(); i++) {
                r.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            Object out;
            synchronized (s) {
                authenticate(r, v3);
                out = route.handler.apply(r);
            }
            reply = out instanceof Reply rep ? rep : new Reply(200, bytes((JsonElement) out), "application/json; charset=utf-8");
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie == null || !cookie.contains("osnova-aid=")) {
                reply.headers.put("Set-Cookie", "osnova-aid=" + s.token(16) + "; Path=/");
            }
        } catch (Fail f) {
            JsonObject body = v3 ? o("success", false, "code", f.code, "message", f.getMessage())
                    : o("message", f.getMessage(), "code", f.code, "error", o("code", f.code, "info", f.errorCode == null ? null : o("errorCode", f.errorCode)));
            reply = new Reply(f.status, bytes(body), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, bytes(o("message", String.valueOf(e), "error", o("code", 100))), "application/json; charset=utf-8");
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) ex.getResponseBody().write(reply.body);
        ex.close();
    }

    private static byte[] bytes(JsonElement e) {
        return e.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The access token comes as "JWTAuthorization: Bearer T" (or X-Device-Token). */
    private void authenticate(Req r, boolean v3) {
        String header = r.ex.getRequestHeaders().getFirst("JWTAuthorization");
        String token = header != null ? header.substring(header.indexOf(' ') + 1).trim()
                : r.ex.getRequestHeaders().getFirst("X-Device-Token");
        if (token == null || token.isBlank()) return;
        Session session = s.sessions.get(token);
        if (session == null || !session.access.equals(token) || session.accessExp < State.now()) {
            if (!v3) throw new Fail(401, 102, "Access token expired");
            return;
        }
        r.session = session;
        r.me = s.accounts.get(session.userId);
    }

    private static JsonObject ok(Object result) {
        return o("result", result);
    }

    private static JsonObject v3(Object data) {
        return o("success", true, "data", data);
    }

    private static JsonObject items(List<?> items, Long lastId, Object lastSortingValue, Integer total) {
        return o("items", items, "lastId", lastId, "lastSortingValue", lastSortingValue, "total", total);
    }

    private static <T> List<T> page(List<T> list, int from, int size) {
        return from >= list.size() ? List.of() : list.subList(Math.max(from, 0), Math.min(list.size(), from + size));
    }

    // ---------------------------------------------------------------- lookups

    private Post post(long id) {
        Post p = s.posts.get((int) id);
        if (p == null || p.removed) throw new Fail(404, 404, "No such post");
        return p;
    }

    private Post visiblePost(long id, Account viewer) {
        Post p = post(id);
        if (!p.published && (viewer == null || viewer.id != p.authorId)) throw new Fail(404, 404, "No such post");
        return p;
    }

    private Post ownPost(long id, Account me) {
        Post p = post(id);
        if (p.authorId != me.id) throw new Fail(403, 403, "Not your post");
        return p;
    }

    private Post newPost(Account me) {
        Post p = new Post();
        p.id = s.nextId++;
        p.authorId = p.subsiteId = me.id;
        p.title = "";
        p.created = p.modified = State.now();
        s.posts.put(p.id, p);
        return p;
    }

    private Comment comment(long id) {
        Comment c = s.comments.get(id);
        if (c == null) throw new Fail(404, 404, "No such comment");
        return c;
    }

    private Account account(long id) {
        Account a = s.accounts.get((int) id);
        if (a == null) throw new Fail(404, 404, "No such subsite");
        return a;
    }

    // ---------------------------------------------------------------- state changes with side effects

    private void emit(String channel, JsonObject payload) {
        socket.emit(channel, new JSONObject(payload.toString()));
    }

    private void notify(Note n, String title) {
        Account to = s.accounts.get(n.userId);
        emit("mobile:" + to.userHash, json.notificationEvent(n, title));
        emit("mobile:" + to.userHash, o("counter", s.unseen(to.id)));
    }

    private void onSubscribe(String channel, boolean joined) {
        if (!channel.startsWith("mobile:")) return;
        synchronized (s) {
            for (Account a : s.accounts.values()) {
                if (channel.equals("mobile:" + a.userHash) && a.online != joined) {
                    a.online = joined;
                    if (joined) emit("online", o("type", "user_turned_online", "data", o("userId", String.valueOf(a.id))));
                }
            }
        }
    }

    private Account newAccount(String email, String password, String name) {
        Account a = new Account();
        a.id = s.nextId++;
        a.email = email;
        a.salt = s.token(8);
        a.passwordHash = State.hash(a.salt, password);
        a.name = name;
        a.created = State.now();
        a.userHash = s.token(16);
        a.mHash = s.token(16);
        a.avatar = placeholder(a.id * 97).uuid;
        a.badgeId = s.badges.keySet().iterator().next();
        s.accounts.put(a.id, a);
        return a;
    }

    /** A plain one-colour PNG, stored as an upload: the avatar every new account starts with. */
    private Upload placeholder(int seed) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.getHSBColor((seed % 360) / 360f, 0.5f, 0.8f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return store(out.toByteArray(), "image/png");
    }

    /** Keeps an uploaded image, or an audio file (what the JDK reads: WAV, AIFF, AU) with its length. */
    private Upload store(byte[] bytes, String mime) {
        Upload u = new Upload();
        u.bytes = bytes;
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) return storeAudio(u, mime);
            ImageReader reader = readers.next();
            reader.setInput(in);
            u.type = reader.getFormatName().toLowerCase(Locale.ROOT);
            u.width = reader.getWidth(0);
            u.height = reader.getHeight(0);
            reader.dispose();
        } catch (IOException e) {
            throw new Fail(400, 100, "Not an image");
        }
        return keep(u, mime, "image");
    }

    private Upload storeAudio(Upload u, String mime) {
        try {
            AudioFileFormat file = AudioSystem.getAudioFileFormat(new ByteArrayInputStream(u.bytes));
            AudioFormat format = file.getFormat();
            u.type = file.getType().getExtension();
            u.frames = file.getFrameLength();
            u.channels = format.getChannels();
            u.duration = u.frames / (double) format.getFrameRate();
            u.bitrate = Math.round(format.getFrameRate() * format.getFrameSize() * 8 / 1000);
        } catch (UnsupportedAudioFileException | IOException e) {
            throw new Fail(400, 100, "Not an image or audio file");
        }
        return keep(u, mime, "audio");
    }

    /** Holds the upload under a new uuid, its type the one given or [kind]/its format. */
    private Upload keep(Upload u, String mime, String kind) {
        u.mime = mime == null || mime.isBlank() ? kind + "/" + u.type : mime;
        u.uuid = s.uuid();
        s.uploads.put(u.uuid, u);
        return u;
    }

    /** An upload's bytes, by its uuid: the whole file, or the part a "Range: bytes=from-[to]" header asks for. */
    private Reply file(Req r) {
        Upload u = s.uploads.get(r.p("uuid"));
        if (u == null) throw new Fail(404, 404, "No such file");
        // Only a single "from-" or "from-to" range matches here. For a 10-byte file, "bytes=4-"
        // gives 206 with bytes 4 to 9 and "Content-Range: bytes 4-9/10". A suffix range such as
        // "bytes=-5", or a list such as "bytes=0-1,4-5", falls to the whole file with 200. HTTP
        // allows a server to do that, but a server that honours such ranges, as the standard
        // describes, sends only the bytes asked for.
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(r.ex.getRequestHeaders().getFirst("Range")));
        if (!range.matches()) return new Reply(200, u.bytes, u.mime);
        int from = Integer.parseInt(range.group(1)), to = range.group(2).isEmpty() ? u.bytes.length - 1 : Integer.parseInt(range.group(2));
        if (from >= u.bytes.length) throw new Fail(416, 416, "Range not satisfiable");
        to = Math.min(to, u.bytes.length - 1);
        Reply part = new Reply(206, java.util.Arrays.copyOfRange(u.bytes, from, to + 1), u.mime);
        part.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + u.bytes.length);
        return part;
    }

    private Reply authReply(Session session) {
        JsonObject data = o("type", "Bearer", "accessToken", session.access, "refreshToken", session.refresh,
                "accessExpTimestamp", session.accessExp, "refreshExpTimestamp", session.refreshExp);
        Reply r = new Reply(200, bytes(v3(data)), "application/json; charset=utf-8");
        r.headers.put("X-Device-Token", session.access);
        r.headers.put("X-Refresh-Token", session.refresh);
        r.headers.put("x-device-token-expires", String.valueOf(session.accessExp));
        r.headers.put("x-refresh-token-expires", String.valueOf(session.refreshExp));
        return r;
    }

    private Reply signIn(Account a) {
        return authReply(s.newSession(a));
    }

    private void checkPassword(Account a, String password) {
        if (a == null || !a.passwordHash.equals(State.hash(a.salt, password))) {
            throw new Fail(400, 104, "Invalid e-mail or password");
        }
    }

    /** Feeds: what a viewer may see, sorted, one page from the cursor (an offset). */
    private JsonObject timeline(List<Post> list, String sorting, String cursor, Account viewer, boolean feed) {
        long now = State.now();
        String sort = sorting == null ? "" : sorting;
        List<Post> shown = new ArrayList<>();
        for (Post p : list) {
            if (p.adult && (viewer == null || !viewer.adult)) continue;
            if (viewer != null && (viewer.mutedPosts.contains(p.id) || viewer.mutedSubsites.contains(p.subsiteId))) continue;
            if (feed && viewer != null && viewer.hideViewed && viewer.readPosts.contains(p.id)) continue;
            long age = switch (sort) {
                case "day" -> 86400;
                case "week" -> 7 * 86400;
                case "month" -> 30 * 86400L;
                case "year" -> 365 * 86400L;
                default -> Long.MAX_VALUE;
            };
            if (now - p.date > age) continue;
            if (sort.equals("recent/from10") && s.score(p) < 10) continue;
            shown.add(p);
        }
        Comparator<Post> byDate = Comparator.comparingLong((Post p) -> p.date).thenComparingInt(p -> p.id).reversed();
        boolean byScore = !sort.startsWith("recent") && !sort.equals("new") && !sort.equals("date") && !sort.isEmpty();
        shown.sort(byScore ? Comparator.comparingInt((Post p) -> s.score(p)).reversed().thenComparing(byDate) : byDate);
        if (!feed) shown.sort(Comparator.comparing((Post p) -> !p.pinned));
        int from = cursor == null || cursor.isBlank() ? 0 : Integer.parseInt(cursor);
        List<Post> pageItems = page(shown, from, PAGE);
        JsonArray items = new JsonArray();
        for (Post p : pageItems) items.add(o("type", "entry", "data", json.entry(p, viewer)));
        Post last = pageItems.isEmpty() ? null : pageItems.get(pageItems.size() - 1);
        return o("items", items, "cursor", from + PAGE < shown.size() ? String.valueOf(from + PAGE) : null,
                "lastId", last == null ? null : last.id,
                "lastSortingValue", last == null ? null : (double) (byScore ? s.score(last) : last.date));
    }

    private List<Object> entries(List<Post> posts, Account viewer) {
        List<Object> out = new ArrayList<>();
        for (Post p : posts) out.add(json.entry(p, viewer));
        return out;
    }

    private List<Object> typed(List<Post> posts, Account viewer) {
        List<Object> out = new ArrayList<>();
        for (Post p : posts) out.add(o("type", "entry", "data", json.entry(p, viewer)));
        return out;
    }

    private List<Post> newest(List<Post> posts) {
        posts.sort(Comparator.comparingLong((Post p) -> p.date).thenComparingInt(p -> p.id).reversed());
        return posts;
    }

    private JsonObject editorItem(Post p, String title, JsonArray blocks, Long versionId) {
        JsonObject entry = o("id", p.id, "title", title, "user_id", p.authorId, "subsite_id", p.subsiteId,
                "is_published", p.published, "is_adult", p.adult, "is_nsfw", p.nsfw, "entry", o("blocks", blocks),
                "url", json.postUrl(p), "currentVersionId", versionId);
        if (p.repostId != null) entry.add("repostData", o("data", json.entry(post(p.repostId), s.accounts.get(p.authorId))));
        return o("entry", entry, "editor", o("accessLevels", o("isAdult", true, "moderator_features", false, "isPro", false)));
    }

    private JsonArray parseArray(String text) {
        if (text == null || text.isBlank()) return new JsonArray();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw new Fail(400, 100, "Bad attachments");
        }
    }

    private Comment addComment(Req r) {
        Account me = r.user();
        Post p = visiblePost(r.l("id", 0), me);
        if (!p.commentsEnabled) throw new Fail(403, 403, "Comments are off");
        if (!json.canComment(p, me)) throw new Fail(403, 403, "Comments are closed to you");
        Comment c = new Comment();
        c.text = r.any("text") == null ? "" : r.any("text");
        c.media = parseArray(r.f("attachments"));
        if (c.text.isBlank() && c.media.isEmpty()) throw new Fail(400, 100, "Empty comment");
        long replyTo = r.l("reply_to", 0);
        Comment parent = replyTo == 0 ? null : comment(replyTo);
        if (parent != null && parent.postId != p.id) throw new Fail(400, 100, "Reply to another post's comment");
        c.id = s.nextLongId++;
        c.postId = p.id;
        c.authorId = me.id;
        c.replyTo = replyTo;
        c.level = parent == null ? 0 : parent.level + 1;
        c.date = c.modified = State.now();
        s.comments.put(c.id, c);
        emit("api", o("type", "comment_created", "comment", json.comment(c, null)));
        // The post's author hears of every comment but their own; a reply's addressee and the thread's subscribers too.
        Map<Integer, Integer> to = new LinkedHashMap<>();
        if (p.authorId != me.id) to.put(p.authorId, State.NOTE_COMMENT);
        for (int id : p.threadSubscribers) if (id != me.id) to.putIfAbsent(id, State.NOTE_COMMENT);
        if (parent != null && parent.authorId != me.id) to.put(parent.authorId, State.NOTE_REPLY);
        String title = p.title == null ? "" : p.title;
        to.forEach((userId, type) -> {
            Note n = s.note(userId, type, me, type == State.NOTE_REPLY
                    ? me.name + " ответил(а) на ваш комментарий" : me.name + ": новый комментарий к «" + title + "»");
            n.commentText = c.text;
            n.commentId = c.id;
            n.entryId = p.id;
            n.url = json.postUrl(p) + "?comment=" + c.id;
            notify(n, title);
        });
        return c;
    }

    /** Sets, changes or (with 0 or the same id) takes back the viewer's reaction. */
    private boolean react(Map<Integer, Integer> reactions, Account me, int type) {
        if (type != 0 && !s.reactions.containsKey(type)) throw new Fail(400, 100, "No such reaction");
        if (type == 0 || Integer.valueOf(type).equals(reactions.get(me.id))) {
            reactions.remove(me.id);
            return false;
        }
        reactions.put(me.id, type);
        return true;
    }

    private JsonObject reactionUsers(Map<Integer, Integer> reactions, Req r) {
        String type = r.q("type");
        List<JsonObject> list = new ArrayList<>();
        reactions.forEach((userId, reaction) -> {
            if (type == null || type.equals(String.valueOf(reaction))) {
                Account a = s.accounts.get(userId);
                list.add(o("user", o("id", a.id, "name", a.name, "avatar", json.andropov(s.uploads.get(a.avatar))),
                        "reactionId", reaction));
            }
        });
        int limit = r.i("limit", PAGE), from = r.i("lastSortingValue", 0);
        return o("reactions", page(list, from, limit), "lastSortingValue", from + limit < list.size() ? (double) (from + limit) : null);
    }

    /** The tree order the app draws: each comment followed by its replies. */
    private List<Comment> thread(int postId, String sorting) {
        List<Comment> all = s.commentsOf(postId);
        Comparator<Comment> order = "popular".equals(sorting) || "hotness".equals(sorting)
                ? Comparator.comparingInt((Comment c) -> -State.score(c.reactions)).thenComparingLong(c -> c.id)
                : Comparator.comparingLong(c -> c.id);
        List<Comment> out = new ArrayList<>();
        addReplies(all, 0, all.stream().filter(c -> c.replyTo == 0).sorted(order).toList(), out);
        return out;
    }

    private void addReplies(List<Comment> all, int depth, List<Comment> level, List<Comment> out) {
        for (Comment c : level) {
            out.add(c);
            addReplies(all, depth + 1, all.stream().filter(x -> x.replyTo == c.id).toList(), out);
        }
    }

    private Channel channelFor(String id, Account me, boolean create) {
        Channel ch = s.channels.get(id);
        if (ch != null) {
            if (!ch.members.contains(me.id)) throw new Fail(403, 403, "Not a member");
            return ch;
        }
        if (!id.matches("\\d+")) throw new Fail(404, 404, "No such channel");
        Account other = account(Long.parseLong(id));
        for (Channel c : s.channels.values()) {
            if (c.members.size() == 2 && c.members.contains(me.id) && c.members.contains(other.id)) return c;
        }
        if (!create) return null;
        ch = new Channel();
        ch.id = s.token(8);
        ch.created = ch.updated = State.now();
        ch.members.add(me.id);
        if (other.id != me.id) ch.members.add(other.id);
        ch.accepted.add(me.id);
        s.channels.put(ch.id, ch);
        return ch;
    }

    private void toMembers(Channel ch, Function<Account, JsonObject> payload) {
        for (int id : ch.members) {
            Account a = s.accounts.get(id);
            emit("m:" + a.mHash, payload.apply(a));
        }
    }

    private JsonObject quiz(Post p, String hash, Account viewer) {
        for (JsonElement b : p.blocks) {
            JsonObject block = b.getAsJsonObject();
            JsonObject data = block.has("data") && block.get("data").isJsonObject() ? block.getAsJsonObject("data") : null;
            if (!"quiz".equals(block.get("type").getAsString()) || data == null || !data.has("hash")
                    || !hash.equals(data.get("hash").getAsString())) continue;
            Map<Integer, String> votes = p.quizVotes.computeIfAbsent(hash, k -> new HashMap<>());
            Map<String, String> options = new LinkedHashMap<>();
            JsonElement given = data.get("items");
            if (given != null && given.isJsonObject()) {
                given.getAsJsonObject().entrySet().forEach(e -> options.put(e.getKey(), text(e.getValue())));
            } else if (given != null && given.isJsonArray()) {
                for (int i = 0; i < given.getAsJsonArray().size(); i++) options.put(String.valueOf(i), text(given.getAsJsonArray().get(i)));
            }
            int total = votes.size(), best = 0;
            for (String key : options.keySet()) best = Math.max(best, (int) votes.values().stream().filter(key::equals).count());
            JsonObject items = new JsonObject();
            String winner = null;
            for (Map.Entry<String, String> e : options.entrySet()) {
                int count = (int) votes.values().stream().filter(e.getKey()::equals).count();
                boolean win = total > 0 && count == best;
                if (win && winner == null) winner = e.getKey();
                items.add(e.getKey(), o("text", e.getValue(), "count", count, "total", total,
                        "percentage", total == 0 ? 0 : count * 100 / total, "isWinner", win));
            }
            return o("hash", hash, "title", data.has("title") ? text(data.get("title")) : null, "items", items,
                    "is_public", data.has("is_public") && data.get("is_public").getAsBoolean(), "date_created", p.date,
                    "winner", winner, "userVoted", viewer == null ? null : votes.get(viewer.id), "options", options.keySet());
        }
        return null;
    }

    private static String text(JsonElement e) {
        if (e.isJsonObject() && e.getAsJsonObject().has("text")) return e.getAsJsonObject().get("text").getAsString();
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private JsonObject quizFor(Req r) {
        String hash = r.p("hash");
        for (Post p : s.published()) {
            if (r.p("contentId") != null && p.id != r.l("contentId", 0)) continue;
            JsonObject q = quiz(p, hash, r.me);
            if (q == null) continue;
            if (r.p("item_id") != null || r.path.endsWith("/vote")) {
                Account me = r.user();
                Map<Integer, String> votes = p.quizVotes.get(hash);
                if (r.p("item_id") == null) votes.remove(me.id);
                else if (!q.getAsJsonArray("options").contains(Json.el(r.p("item_id")))) throw new Fail(400, 100, "No such answer");
                else votes.put(me.id, r.p("item_id"));
                q = quiz(p, hash, me);
            }
            q.remove("options");
            return ok(q);
        }
        throw new Fail(404, 404, "No such quiz");
    }

    private List<Post> search(String text, boolean titleOnly) {
        String needle = text == null ? "" : text.toLowerCase(Locale.ROOT);
        List<Post> found = new ArrayList<>();
        for (Post p : s.published()) {
            String hay = (p.title == null ? "" : p.title) + (titleOnly ? "" : "\n" + State.plainText(p));
            if (hay.toLowerCase(Locale.ROOT).contains(needle)) found.add(p);
        }
        return newest(found);
    }

    private List<Account> findSubsites(String text) {
        String needle = text == null ? "" : text.toLowerCase(Locale.ROOT);
        List<Account> found = new ArrayList<>();
        for (Account a : s.accounts.values()) {
            if (!a.frozen && (a.name.toLowerCase(Locale.ROOT).contains(needle)
                    || a.nickname != null && a.nickname.toLowerCase(Locale.ROOT).contains(needle))) found.add(a);
        }
        return found;
    }

    private List<Object> subsites(List<Account> list, Account viewer) {
        List<Object> out = new ArrayList<>();
        for (Account a : list) out.add(json.subsite(a, viewer));
        return out;
    }

    private JsonObject favorites(Map<Integer, Long> favorites, boolean add, Account me) {
        if (add) favorites.putIfAbsent(me.id, State.now());
        else favorites.remove(me.id);
        return ok(o("success", true, "count", favorites.size()));
    }

    private JsonObject stats(Account a, long from, long to) {
        List<Post> mine = new ArrayList<>();
        for (Post p : s.published()) if (p.authorId == a.id) mine.add(p);
        int hits = 0, comments = 0, newComments = 0, newSubscribers = 0;
        for (Post p : mine) hits += p.hits;
        for (Comment c : s.comments.values()) {
            if (s.posts.get(c.postId).authorId == a.id && !c.removed) {
                comments++;
                if (c.date >= from) newComments++;
            }
        }
        for (Account x : s.subscribersOf(a.id)) if (x.subscriptions.get(a.id) >= from) newSubscribers++;
        List<Object> top = new ArrayList<>();
        mine.stream().sorted(Comparator.comparingInt((Post p) -> -p.hits)).limit(10)
                .forEach(p -> top.add(o("id", p.id, "title", p.title, "date", p.date, "opens", p.hits)));
        return o("startDate", from, "endDate", to, "items", List.of(
                o("type", "hits", "title", "Открытия", "total", hits, "delta", hits, "topOpens", top),
                o("type", "comments", "title", "Комментарии", "total", comments, "delta", newComments),
                o("type", "subscribers", "title", "Подписчики", "total", s.subscribersOf(a.id).size(), "delta", newSubscribers)));
    }

    // ---------------------------------------------------------------- the endpoints

    private void routes() {
        authRoutes();
        contentRoutes();
        commentRoutes();
        subsiteRoutes();
        messengerRoutes();
        otherRoutes();
    }

    /** OsnovaMethodsV3: sign-up, sign-in, tokens, passwords, e-mail, linked accounts, sessions. */
    private void authRoutes() {
        on("POST", "auth/email/register", r -> {
            String email = r.need("email").trim(), password = r.need("password"), name = r.need("name").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, 111, "Invalid e-mail");
            if (s.byEmail(email) != null) throw new Fail(400, 103, "E-mail already registered");
            Account a = newAccount(email, password, name);
            s.mail(email, "confirm", a.id);
            return v3(o("email", a.email));
        });
        on("POST", "auth/email/confirm", r -> {
            Account a = s.useCode(r.any("token"), "confirm");
            if (a == null) throw new Fail(400, 113, "Invalid confirmation token");
            a.confirmed = true;
            return signIn(a);
        });
        on("POST", "auth/email/login", r -> {
            Account a = s.byEmail(r.need("email").trim());
            checkPassword(a, r.need("password"));
            if (a.frozen) throw new Fail(400, 101, "Account is frozen");
            return signIn(a);
        });
        on("POST", "auth/email/unfreeze", r -> {
            Account a = s.byEmail(r.need("email").trim());
            checkPassword(a, r.need("password"));
            a.frozen = false;
            return signIn(a);
        });
        on("POST", "auth/refresh", r -> {
            Session old = s.sessions.get(r.any("token"));
            if (old == null || !old.refresh.equals(r.any("token"))) throw new Fail(400, 105, "Refresh token not found");
            s.endSession(old);
            if (old.refreshExp < State.now()) throw new Fail(400, 107, "Refresh token expired");
            return signIn(s.accounts.get(old.userId));
        });
        on("POST", "auth/logout", r -> {
            Session session = s.sessions.get(r.any("token"));
            if (session == null && r.session == null) throw new Fail(400, 100, "Session not found");
            s.endSession(session != null ? session : r.session);
            return v3(true);
        });
        on("POST", "auth/sessions/terminate", r -> {
            Account me = r.user();
            Session keep = s.sessions.getOrDefault(r.any("token"), r.session);
            s.endSessions(me.id, keep);
            return v3(true);
        });
        on("POST", "auth/freeze", r -> {
            Account me = r.user();
            me.frozen = true;
            me.freezeReason = r.f("reason");
            s.endSessions(me.id, null);
            return v3(true);
        });
        on("POST", "auth/email/password/reset", r -> {
            Account a = s.byEmail(r.need("email").trim());
            if (a == null) throw new Fail(400, 110, "User not found");
            s.mail(a.email, "password", a.id);
            return v3(o("email", a.email));
        });
        on("POST", "auth/email/password/change", r -> {
            Account me = r.user();
            s.mail(me.email, "password", me.id);
            return v3(o("email", me.email));
        });
        on("POST", "auth/email/password/confirm", r -> {
            Account a = s.useCode(r.any("key"), "password");
            if (a == null) throw new Fail(400, 112, "Invalid password change key");
            a.salt = s.token(8);
            a.passwordHash = State.hash(a.salt, r.need("password"));
            s.endSessions(a.id, null);
            return signIn(a);
        });
        on("POST", "users/email/confirm", r -> {
            Account a = s.useCode(r.any("token"), "email");
            if (a == null || a.pendingEmail == null) throw new Fail(400, 113, "Invalid confirmation token");
            if (s.byEmail(a.pendingEmail) != null) throw new Fail(400, 103, "E-mail already registered");
            a.email = a.pendingEmail;
            a.pendingEmail = null;
            return v3(o("email", a.email));
        });
        // Social sign-in needs the provider to vouch for its token; no provider is reachable here.
        Function<Req, Object> noSocial = r -> {
            throw new Fail(400, 100, "Sign-in with " + r.p("authType") + " is not available");
        };
        on("POST", "auth/{authType}/inup", noSocial);
        on("POST", "auth/{authType}/unfreeze", noSocial);
        on("POST", "auth/{authType}/link", noSocial);
        on("POST", "auth/unlink", r -> {
            r.user();
            throw new Fail(400, 110, "No " + r.need("type") + " account is linked");
        });
    }

    /** Feeds, posts, the editor, reactions, bookmarks, quizzes, uploads. */
    private void contentRoutes() {
        on("GET", "feed", r -> {
            Account me = r.me;
            List<Post> list = s.published();
            if ("my".equals(r.q("pageName"))) list.removeIf(p -> me == null || !me.subscriptions.containsKey(p.subsiteId));
            return ok(timeline(list, r.q("sorting"), r.q("cursor"), me, true));
        });
        on("GET", "timeline", r -> {
            List<Post> list = s.published();
            if (!r.b("allSite")) {
                Set<String> ids = Set.of(String.valueOf(r.q("subsitesIds")).split(","));
                list.removeIf(p -> !ids.contains(String.valueOf(p.subsiteId)));
            }
            return ok(timeline(list, r.q("sorting"), r.q("cursor"), r.me, r.b("allSite")));
        });
        on("GET", "news", r -> {
            long lastId = r.l("lastId", 0);
            List<Post> list = newest(s.published());
            if (lastId > 0) list.removeIf(p -> p.id >= lastId);
            List<Post> pageItems = page(list, 0, PAGE);
            return ok(o("news", entries(pageItems, r.me), "lastId", pageItems.isEmpty() ? 0 : pageItems.get(pageItems.size() - 1).id));
        });
        on("GET", "news/min", r -> ok(entries(page(newest(s.published()), 0, 5), r.me)));
        on("GET", "recommendations/interesting", r -> {
            List<Post> list = s.published();
            list.removeIf(p -> r.me != null && (p.authorId == r.me.id || r.me.mutedSubsites.contains(p.subsiteId)));
            list.sort(Comparator.comparingInt((Post p) -> -s.score(p)).thenComparingInt(p -> -p.id));
            return ok(items(typed(page(list, 0, PAGE), r.me), null, null, list.size()));
        });
        on("GET", "content", r -> ok(json.entry(visiblePost(r.l("id", 0), r.me), r.me)));
        on("GET", "content/{id}/reposts", r -> {
            long id = r.l("id", 0), lastId = r.l("lastId", 0);
            List<Post> list = newest(s.published());
            list.removeIf(p -> p.repostId == null || p.repostId != id || (lastId > 0 && p.id >= lastId));
            List<Post> pageItems = page(list, 0, PAGE);
            return ok(items(typed(pageItems, r.me), pageItems.isEmpty() ? null : (long) pageItems.get(pageItems.size() - 1).id, null, list.size()));
        });
        on("DELETE", "content/{postId}", r -> {
            Post p = ownPost(r.l("postId", 0), r.user());
            p.removed = true;
            return ok(true);
        });
        on("POST", "content/read", r -> {
            Post p = visiblePost(r.l("contentId", 0), r.me);
            p.reads++;
            if (r.me != null) r.me.readPosts.add(p.id);
            return ok(true);
        });
        on("POST", "content/{postId}/shared", r -> {
            visiblePost(r.l("postId", 0), r.me).shares++;
            return ok(true);
        });
        on("POST", "content/mute", r -> {
            Post p = post(r.l("id", 0));
            if ("mute".equals(r.f("action"))) r.user().mutedPosts.add(p.id);
            else r.user().mutedPosts.remove(p.id);
            return ok(o("success", true));
        });
        on("POST", "content/pin", r -> {
            Post p = ownPost(r.l("content_id", 0), r.user());
            if (r.l("subsite_id", p.subsiteId) != p.subsiteId) throw new Fail(403, 403, "Not this subsite's post");
            p.pinned = !p.pinned;
            if (p.pinned) for (Post x : s.posts.values()) if (x != p && x.subsiteId == p.subsiteId) x.pinned = false;
            return ok(o("result", p.pinned));
        });
        on("POST", "content/complaint", r -> {
            post(r.l("content_id", 0));
            s.complaints.add(o("content_id", r.l("content_id", 0), "reason_id", r.i("reason_id", 0), "by", r.user().id));
            return ok(o("result", true));
        });
        on("GET", "content/{id}/thread/{action}", r -> {
            Post p = visiblePost(r.l("id", 0), r.me);
            boolean on = "subscribe".equals(r.p("action"));
            if (on) p.threadSubscribers.add(r.user().id);
            else p.threadSubscribers.remove(r.user().id);
            return ok(o("result", true, "subscribe", on));
        });
        on("GET", "content/{postId}/history", r -> {
            Post p = ownPost(r.l("postId", 0), r.user());
            List<Object> versions = new ArrayList<>();
            for (JsonObject v : p.versions) versions.add(o("id", v.get("id"), "dateCreated", v.get("dateCreated")));
            return ok(o("versions", versions));
        });
        on("GET", "content/{postId}/history/{versionId}", r -> {
            Post p = ownPost(r.l("postId", 0), r.user());
            for (JsonObject v : p.versions) {
                if (v.get("id").getAsLong() == r.l("versionId", 0)) {
                    return ok(editorItem(p, v.get("title").getAsString(), v.getAsJsonArray("blocks"), v.get("id").getAsLong()));
                }
            }
            throw new Fail(404, 404, "No such version");
        });
        on("GET", "content/banned/{postId}", r -> {
            throw new Fail(404, 404, "Post " + r.p("postId") + " is not banned");
        });
        on("GET", "content/reacted", r -> {
            int subsiteId = r.i("subsiteId", 0);
            long lastId = r.l("lastId", 0);
            List<Post> list = newest(s.published());
            list.removeIf(p -> !p.reactions.containsKey(subsiteId) || (lastId > 0 && p.id >= lastId));
            List<Post> pageItems = page(list, 0, PAGE);
            return ok(items(entries(pageItems, r.me), pageItems.isEmpty() ? null : (long) pageItems.get(pageItems.size() - 1).id, null, list.size()));
        });
        on("POST", "content/{postId}/react", r -> {
            Account me = r.user();
            Post p = visiblePost(r.l("postId", 0), me);
            if (!p.likesEnabled) throw new Fail(403, 403, "Reactions are off");
            boolean set = react(p.reactions, me, r.i("type", 0));
            emit("api", o("type", "content voted", "id", p.id, "count", State.score(p.reactions), "state", set ? 1 : 0,
                    "user_hash", me.userHash, "subsite_id", p.subsiteId));
            if (set && p.authorId != me.id) {
                Note n = s.note(p.authorId, State.NOTE_VOTE_ENTRY, me, me.name + " оценил(а) «" + p.title + "»");
                n.entryId = p.id;
                n.sign = 1;
                n.url = json.postUrl(p);
                notify(n, p.title);
            }
            return ok(json.reactions(p.reactions, me));
        });
        on("GET", "content/{postId}/reactions", r -> ok(reactionUsers(visiblePost(r.l("postId", 0), r.me).reactions, r)));
        on("GET", "content/{postId}/donations", r -> {
            visiblePost(r.l("postId", 0), r.me);
            return ok(o("donations", List.of()));
        });
        on("GET", "content/subsites", r -> ok(List.of(json.subsite(r.user(), r.me))));
        on("POST", "favorite", r -> favorite(r, true));
        on("POST", "unfavorite", r -> favorite(r, false));
        on("GET", "bookmarks", r -> {
            Account me = r.user();
            String type = r.q("type");
            List<Object[]> marks = new ArrayList<>();
            if (!"comments".equals(type)) {
                for (Post p : s.published()) if (p.favorites.containsKey(me.id)) marks.add(new Object[]{p.favorites.get(me.id), p});
            }
            if (!"posts".equals(type)) {
                for (Comment c : s.comments.values()) if (c.favorites.containsKey(me.id)) marks.add(new Object[]{c.favorites.get(me.id), c});
            }
            marks.sort(Comparator.comparingLong((Object[] m) -> (Long) m[0]).reversed());
            int from = r.q("cursor") == null || r.q("cursor").isEmpty() ? 0 : Integer.parseInt(r.q("cursor"));
            int count = r.i("count", PAGE);
            List<Object> out = new ArrayList<>();
            for (Object[] m : page(marks, from, count)) {
                out.add(m[1] instanceof Post p ? o("type", "entry", "date", m[0], "data", json.entry(p, me))
                        : o("type", "comment", "date", m[0], "data", json.comment((Comment) m[1], me)));
            }
            return ok(o("items", out, "cursor", from + count < marks.size() ? String.valueOf(from + count) : null));
        });
        on("POST", "editor", r -> {
            Account me = r.user();
            Part part = r.parts.stream().filter(x -> "entry".equals(x.name)).findFirst()
                    .orElseThrow(() -> new Fail(400, 100, "Missing entry"));
            JsonObject dto = JsonParser.parseString(new String(part.bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            if (dto.has("user_id") && dto.get("user_id").getAsLong() != me.id) throw new Fail(403, 403, "Not your user id");
            if (dto.has("subsite_id") && dto.get("subsite_id").getAsLong() != me.id) throw new Fail(403, 403, "No writing there");
            long id = dto.has("id") && !dto.get("id").isJsonNull() ? dto.get("id").getAsLong() : 0;
            Post p = id > 0 ? ownPost(id, me) : newPost(me);
            p.title = dto.has("title") ? dto.get("title").getAsString() : "";
            JsonElement blocks = dto.has("entry") ? dto.getAsJsonObject("entry").get("blocks") : null;
            p.blocks = blocks != null && blocks.isJsonArray() ? blocks.getAsJsonArray() : new JsonArray();
            for (JsonElement b : p.blocks) {
                JsonObject block = b.getAsJsonObject();
                if ("quiz".equals(block.get("type").getAsString()) && block.get("data").isJsonObject()
                        && !block.getAsJsonObject("data").has("hash")) block.getAsJsonObject("data").addProperty("hash", s.token(8));
            }
            p.adult = dto.has("is_adult") && dto.get("is_adult").getAsBoolean();
            p.nsfw = dto.has("is_nsfw") && dto.get("is_nsfw").getAsBoolean();
            p.likesEnabled = !dto.has("is_enabled_likes") || dto.get("is_enabled_likes").getAsBoolean();
            p.commentsEnabled = !dto.has("is_enabled_comments") || dto.get("is_enabled_comments").getAsBoolean();
            if (dto.has("repostId") && !dto.get("repostId").isJsonNull()) p.repostId = post(dto.get("repostId").getAsLong()).id;
            p.modified = State.now();
            long versionId = s.nextLongId++;
            p.versions.add(o("id", versionId, "dateCreated", p.modified, "title", p.title, "blocks", p.blocks.deepCopy()));
            return ok(editorItem(p, p.title, p.blocks, versionId));
        });
        on("GET", "editor/subsites", r -> {
            Account me = r.user();
            return o("result", List.of(items(List.of(o("value", me.id, "label", me.name, "image", me.avatar)), null, null, 1)));
        });
        on("GET", "editor/{postId}", r -> {
            // id 0 opens a new, empty draft: the app saves into the id it gets here
            Post p = r.l("postId", 0) == 0 ? newPost(r.user()) : ownPost(r.l("postId", 0), r.user());
            return ok(editorItem(p, p.title, p.blocks, p.versions.isEmpty() ? null : p.versions.get(p.versions.size() - 1).get("id").getAsLong()));
        });
        on("POST", "editor/{postId}/publish", r -> {
            Account me = r.user();
            Post p = ownPost(r.l("postId", 0), me);
            if (!p.published) {
                p.published = true;
                p.date = State.now();
                emit("api", o("type", "new_entry_published", "content_id", p.id, "subsite_id", p.subsiteId));
                for (Account a : s.accounts.values()) {
                    if (a.newPostsFrom.contains(me.id)) {
                        Note n = s.note(a.id, State.NOTE_ENTRY_PUBLISHED, me, me.name + " опубликовал(а) «" + p.title + "»");
                        n.entryId = p.id;
                        n.url = json.postUrl(p);
                        notify(n, p.title);
                    }
                }
            }
            return ok(json.entry(p, me));
        });
        on("GET", "new/posts/drafts", r -> {
            Account me = r.user();
            List<Post> drafts = new ArrayList<>();
            for (Post p : s.posts.values()) if (p.authorId == me.id && !p.published && !p.removed) drafts.add(p);
            drafts.sort(Comparator.comparingLong((Post p) -> -p.modified));
            return ok(items(typed(page(drafts, r.i("offset", 0), r.i("limit", PAGE)), me), null, null, drafts.size()));
        });
        on("GET", "summary-post/{postId}", r -> {
            Post p = visiblePost(r.l("postId", 0), r.me);
            // the summary is a list block (the app reads no other kind): the first sentence of each text block
            JsonArray items = new JsonArray();
            for (JsonElement b : p.blocks) {
                JsonObject block = b.getAsJsonObject();
                if ("text".equals(block.get("type").getAsString()) && block.getAsJsonObject("data").has("text")) {
                    String text = block.getAsJsonObject("data").get("text").getAsString().replaceAll("<[^>]*>", "").trim();
                    if (!text.isEmpty()) items.add(text.split("(?<=[.!?])\\s+", 2)[0]);
                }
            }
            JsonArray blocks = new JsonArray();
            blocks.add(o("type", "list", "data", o("type", "UL", "items", items)));
            return ok(o("summaryContent", o("blocks", blocks)));
        });
        on("GET", "posts/{postId}/stats", r -> {
            Post p = ownPost(r.l("postId", 0), r.user());
            int comments = s.liveComments(p.id);
            return ok(o("counters", o("comments", comments, "favorites", p.favorites.size(), "views", p.views, "hits", p.hits,
                    "reads", p.reads, "shares", p.shares, "reactions", p.reactions.size(), "total", p.hits + p.views)));
        });
        on("GET", "tag/{text}/{last_id}", r -> {
            String tag = "#" + r.p("text").toLowerCase(Locale.ROOT);
            long lastId = r.p("last_id") == null || r.p("last_id").equals("null") ? 0 : r.l("last_id", 0);
            List<Post> list = newest(s.published());
            list.removeIf(p -> !State.plainText(p).toLowerCase(Locale.ROOT).contains(tag) || (lastId > 0 && p.id >= lastId));
            List<Post> pageItems = page(list, 0, PAGE);
            return ok(items(entries(pageItems, r.me), pageItems.isEmpty() ? null : (long) pageItems.get(pageItems.size() - 1).id, null, list.size()));
        });
        on("POST", "quiz/{hash}/contentId/{contentId}/vote", this::quizFor);
        on("POST", "quiz/{hash}/contentId/{contentId}/vote/{item_id}", this::quizFor);
        on("GET", "quiz/{hash}/results", this::quizFor);
        on("POST", "uploader/upload", r -> {
            r.user();
            if (r.f("url") != null) return ok(List.of(json.andropov(fromUrl(r.f("url")))));
            Part file = r.parts.stream().filter(x -> x.filename != null).findFirst()
                    .orElseThrow(() -> new Fail(400, 100, "Missing file"));
            Upload u = store(file.bytes, file.type);
            u.name = file.filename;
            return ok(List.of(json.andropov(u)));
        });
        on("POST", "uploader/extract", r -> {
            URI link = URI.create(r.need("url").trim());
            String prefix = Json.SITE + "/";
            if (link.toString().startsWith(prefix) && link.getPath().matches("/\\d+")) {
                Post p = visiblePost(Long.parseLong(link.getPath().substring(1)), r.me);
                String text = State.plainText(p);
                return ok(List.of(o("type", "link", "data", o("url", link.toString(), "title", p.title,
                        "description", text.length() > 200 ? text.substring(0, 200) : text, "hostname", link.getHost()))));
            }
            if (link.getHost() == null) throw new Fail(400, 100, "Not a link");
            if (link.toString().startsWith(url + "/files/")) return ok(List.of(json.andropov(fromUrl(link.toString()))));
            return ok(List.of(o("type", "link", "data", o("url", link.toString(), "description", "", "hostname", link.getHost()))));
        });
        // Uploads by uuid: as the app names them on its media hosts (an image's uuid, then what it asks of it, such as
        // "/-/scale_crop/310x310/-/format/webp": it gets the file as uploaded; an audio file's "audio/{uuid}[/{filename}]"), and here.
        on("GET", "files/{uuid}", this::file);
        on("GET", "audio/{uuid}", this::file);
        on("GET", "audio/{uuid}/{filename}", this::file);
        // The "operations" group after the uuid is captured as a parameter, but file() never reads
        // it. So a request for a 310x310 WebP of an uploaded PNG gets the whole PNG, still typed
        // image/png. An image host that takes such URL operations returns the scaled, re-encoded
        // file instead.
        routes.add(new Route("GET", Pattern.compile("([0-9a-f]{8}-[0-9a-f-]{27})(/-/.*|/?)"), List.of("uuid", "operations"), this::file));
    }

    /** Only files this server holds can be taken by URL: it fetches nothing from elsewhere. */
    private Upload fromUrl(String link) {
        String prefix = url + "/files/";
        if (link.startsWith(prefix) && s.uploads.containsKey(link.substring(prefix.length()))) {
            return s.uploads.get(link.substring(prefix.length()));
        }
        throw new Fail(400, 100, "Cannot fetch " + link);
    }

    private Object favorite(Req r, boolean add) {
        Account me = r.user();
        long id = r.l("id", 0);
        int type = r.i("type", 1);
        return switch (type) {
            case 1 -> favorites(visiblePost(id, me).favorites, add, me);
            case 2 -> favorites(comment(id).favorites, add, me);
            default -> throw new Fail(400, 100, "Cannot bookmark type " + type);
        };
    }

    /** Comments: lists, add, edit, remove, pin, reactions, seen counts, complaints. */
    private void commentRoutes() {
        on("GET", "comments", r -> {
            if (r.q("contentId") != null) {
                Post p = visiblePost(r.l("contentId", 0), r.me);
                List<Object> out = new ArrayList<>();
                for (Comment c : thread(p.id, r.q("sorting"))) out.add(json.comment(c, r.me));
                return ok(items(out, null, null, s.liveComments(p.id)));
            }
            int subsiteId = r.i("subsiteId", 0);
            long lastId = r.l("lastId", 0);
            List<Comment> list = new ArrayList<>();
            for (Comment c : s.comments.values()) {
                if (c.authorId == subsiteId && !c.removed && s.posts.get(c.postId).published && (lastId == 0 || c.id < lastId)) list.add(c);
            }
            list.sort(Comparator.comparingLong((Comment c) -> -c.id));
            List<Object> out = new ArrayList<>();
            List<Comment> pageItems = page(list, 0, PAGE);
            for (Comment c : pageItems) out.add(json.comment(c, r.me));
            return ok(items(out, pageItems.isEmpty() ? null : pageItems.get(pageItems.size() - 1).id, null, list.size()));
        });
        on("POST", "comment/add", r -> ok(json.comment(addComment(r), r.me)));
        on("POST", "comment/edit", r -> {
            Comment c = comment(r.l("comment_id", 0));
            if (c.authorId != r.user().id || c.removed) throw new Fail(403, 403, "Not your comment");
            c.text = r.need("text");
            if (r.f("attachments") != null) c.media = parseArray(r.f("attachments"));
            c.edited = true;
            c.modified = State.now();
            emit("api", o("type", "comment_edited", "comment", json.comment(c, null)));
            return ok(json.comment(c, r.me));
        });
        on("DELETE", "comments/{commentId}", r -> {
            Account me = r.user();
            Comment c = comment(r.l("commentId", 0));
            if (c.authorId != me.id && s.posts.get(c.postId).authorId != me.id) throw new Fail(403, 403, "Not your comment");
            c.removed = true;
            if (r.b("withThread")) {
                for (Comment x : thread(c.postId, null)) {
                    for (Comment up = x; up.replyTo != 0; up = s.comments.get(up.replyTo)) {
                        if (up.replyTo == c.id) x.removed = true;
                    }
                }
            }
            return o("status", 200);
        });
        on("POST", "comment/pin", r -> {
            Comment c = comment(r.l("id", 0));
            if (s.posts.get(c.postId).authorId != r.user().id) throw new Fail(403, 403, "Not your post");
            c.pinned = r.b("state");
            return ok(o("id", c.id, "is_pinned", c.pinned));
        });
        on("POST", "comment/{commentId}/react", r -> {
            Account me = r.user();
            Comment c = comment(r.l("commentId", 0));
            boolean set = react(c.reactions, me, r.i("type", 0));
            emit("api", o("type", "comment voted", "id", c.id, "count", State.score(c.reactions), "state", set ? 1 : 0,
                    "user_hash", me.userHash, "subsite_id", s.posts.get(c.postId).subsiteId));
            if (set && c.authorId != me.id) {
                Post p = s.posts.get(c.postId);
                Note n = s.note(c.authorId, State.NOTE_VOTE_COMMENT, me, me.name + " оценил(а) ваш комментарий");
                n.commentId = c.id;
                n.entryId = p.id;
                n.sign = 1;
                n.commentText = c.text;
                n.url = json.postUrl(p) + "?comment=" + c.id;
                notify(n, p.title);
            }
            return ok(json.reactions(c.reactions, me));
        });
        on("GET", "comment/{commentId}/reactions", r -> ok(reactionUsers(comment(r.l("commentId", 0)).reactions, r)));
        on("GET", "comment/{commentId}/donations", r -> {
            comment(r.l("commentId", 0));
            return ok(o("donations", List.of()));
        });
        on("GET", "comment/banned/{commentId}", r -> {
            throw new Fail(404, 404, "Comment " + r.p("commentId") + " is not banned");
        });
        on("POST", "comment/saveCommentsSeenCount", r -> {
            Post p = visiblePost(r.l("content_id", 0), r.me);
            long[] seen = {r.l("count", 0), State.now()};
            p.seen.put(r.user().id, seen);
            return ok(o("count", seen[0], "date", seen[1]));
        });
        on("POST", "comment/complaint", r -> {
            comment(r.l("comment_id", 0));
            s.complaints.add(o("comment_id", r.l("comment_id", 0), "reason_id", r.i("reason_id", 0), "by", r.user().id));
            return ok(o("result", true));
        });
    }

    /** Subsites: pages, the signed-in account, subscriptions, settings, notifications, search. */
    private void subsiteRoutes() {
        on("GET", "subsite/me", r -> ok(json.subsite(r.user(), r.me)));
        on("GET", "subsite", r -> ok(json.subsite(account(r.l("id", 0)), r.me)));
        on("POST", "subsite/update", r -> {
            Account me = r.user();
            if (r.l("subsiteId", me.id) != me.id) throw new Fail(403, 403, "Not your subsite");
            if (r.f("name") != null && !r.f("name").isBlank()) me.name = r.f("name").trim();
            if (r.f("nickname") != null) {
                Account holder = s.byNickname(r.f("nickname"));
                if (holder != null && holder != me) throw new Fail(400, 100, "Nickname is taken");
                me.nickname = r.f("nickname").isBlank() ? null : r.f("nickname").trim();
            }
            if (r.f("description") != null) me.description = r.f("description");
            if (r.f("avatar") != null) me.avatar = uploadOf(r.f("avatar"), placeholder(me.id * 97).uuid);
            if (r.f("cover") != null) me.cover = uploadOf(r.f("cover"), null);
            if (r.f("cover_y") != null) me.coverY = r.i("cover_y", 0);
            if (r.f("commentingPermissions") != null) me.commentingPermissions = r.f("commentingPermissions");
            if (r.f("isBlurNsfw") != null) me.blurNsfw = r.b("isBlurNsfw");
            if (r.f("hideViewedPostsFromFeeds") != null) me.hideViewed = r.b("hideViewedPostsFromFeeds");
            return ok(json.subsite(me, me));
        });
        on("POST", "subsite/name/change", r -> {
            Account me = r.user();
            me.name = r.need("name").trim();
            return ok(json.subsite(me, me));
        });
        on("POST", "subsite/email/change", r -> {
            Account me = r.user();
            String email = r.need("new_email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, 111, "Invalid e-mail");
            if (s.byEmail(email) != null) throw new Fail(400, 103, "E-mail already registered");
            me.pendingEmail = email;
            s.mail(email, "email", me.id);
            return ok(o("message", "A confirmation link was sent to " + email));
        });
        on("GET", "subsite/credentials", r -> {
            Account me = r.user();
            List<Object> list = new ArrayList<>();
            // The e-mail sign-in: the app finds it by the type "password".
            list.add(o("type", "password", "id", String.valueOf(me.id), "name", me.email, "login", me.email));
            return ok(o("credentials", list));
        });
        on("POST", "subsite/setisadult", r -> {
            r.user().adult = r.b("is_adult");
            return ok(o("is_adult", r.me.adult));
        });
        on("POST", "subsite/subscription", r -> {
            Account me = r.user(), to = account(r.l("id", 0));
            if (to == me) throw new Fail(400, 100, "Cannot subscribe to yourself");
            // New-post notices come on with a subscription and go with it, as the app marks them (SubsiteSubscribeUseCase).
            if ("subscribe".equals(r.f("action"))) {
                me.subscriptions.putIfAbsent(to.id, State.now());
                me.newPostsFrom.add(to.id);
            } else {
                me.subscriptions.remove(to.id);
                me.newPostsFrom.remove(to.id);
            }
            return ok(o("result", true));
        });
        on("POST", "subsite/notifications/subsite/{action}/{subsiteId}", r -> {
            Account me = r.user(), to = account(r.l("subsiteId", 0));
            boolean on = "subscribe".equals(r.p("action"));
            if (on) me.newPostsFrom.add(to.id);
            else me.newPostsFrom.remove(to.id);
            return ok(o("result", true, "subscribe", on));
        });
        on("GET", "subsite/subscribers", r -> {
            Account a = account(r.l("subsiteId", 0));
            List<Account> list = s.subscribersOf(a.id);
            list.sort(Comparator.comparingLong((Account x) -> -x.subscriptions.get(a.id)));
            long before = r.l("lastSortingValue", 0);
            if (before > 0) list.removeIf(x -> x.subscriptions.get(a.id) >= before);
            List<Account> pageItems = page(list, 0, PAGE);
            Account last = pageItems.isEmpty() ? null : pageItems.get(pageItems.size() - 1);
            return ok(items(subsites(pageItems, r.me), last == null ? null : (long) last.id,
                    last == null ? null : (double) last.subscriptions.get(a.id), s.subscribersOf(a.id).size()));
        });
        on("GET", "subsite/subscriptions", r -> {
            Account a = account(r.l("subsiteId", 0));
            List<Account> list = new ArrayList<>();
            List<Long> dates = new ArrayList<>(a.subscriptions.values());
            for (int id : a.subscriptions.keySet()) list.add(s.accounts.get(id));
            java.util.Collections.reverse(list);
            java.util.Collections.reverse(dates);
            int from = r.q("page") != null ? r.i("page", 0) * PAGE : 0;
            long before = r.l("lastSortingValue", 0);
            if (before > 0) while (from < list.size() && dates.get(from) >= before) from++;
            List<Account> pageItems = page(list, from, PAGE);
            int end = from + pageItems.size();
            return ok(items(subsites(pageItems, r.me), pageItems.isEmpty() ? null : (long) pageItems.get(pageItems.size() - 1).id,
                    pageItems.isEmpty() ? null : (double) dates.get(end - 1), list.size()));
        });
        on("POST", "subsite/mute", r -> {
            Account a = account(r.l("id", 0));
            if ("mute".equals(r.f("action"))) r.user().mutedSubsites.add(a.id);
            else r.user().mutedSubsites.remove(a.id);
            return ok(o("success", true));
        });
        on("GET", "ignores/subsites", r -> {
            List<Account> list = new ArrayList<>();
            for (int id : r.user().mutedSubsites) list.add(s.accounts.get(id));
            return ok(subsites(list, r.me));
        });
        on("POST", "subsite/complaint", r -> {
            account(r.l("subsite_id", 0));
            s.complaints.add(o("subsite_id", r.l("subsite_id", 0), "reason_id", r.i("reason_id", 0), "by", r.user().id));
            return ok(o("result", true));
        });
        on("GET", "subsite/stats", r -> {
            Account me = r.user();
            if (r.q("key") != null && !r.q("key").equals(String.valueOf(me.id)) && !r.q("key").equals(me.nickname)) {
                throw new Fail(403, 403, "Not your blog");
            }
            return ok(stats(me, State.now() - 30 * 86400L, State.now()));
        });
        on("GET", "subsite/me/updates", r -> {
            Account me = r.user();
            long lastId = r.l("last_id", 0);
            List<Note> list = new ArrayList<>();
            for (Note n : s.notes) if (n.userId == me.id && (lastId == 0 || n.id < lastId)) list.add(n);
            list.sort(Comparator.comparingLong((Note n) -> -n.id));
            List<Object> out = new ArrayList<>();
            for (Note n : page(list, 0, 30)) {
                out.add(json.notification(n));
                n.status = "2".equals(r.q("is_read")) ? 2 : Math.max(n.status, 1);
            }
            return ok(out);
        });
        on("GET", "subsite/me/updates/count", r -> ok(o("count", s.unseen(r.user().id))));
        on("POST", "subsite/notifications/markAsRead", r -> {
            Account me = r.user();
            List<String> ids = r.form.getOrDefault("notificationIds", List.of());
            for (Note n : s.notes) if (n.userId == me.id && (r.b("all") || ids.contains(String.valueOf(n.id)))) n.status = 2;
            emit("mobile:" + me.userHash, o("counter", s.unseen(me.id)));
            return ok(true);
        });
        on("GET", "subsite/notifications/settings/get", r -> ok(o("internal_notifications", r.user().internalNotifications,
                "email_notifications", r.me.emailNotifications)));
        on("POST", "subsite/notifications/settings/update", r -> {
            r.user().internalNotifications = r.i("settings", -1);
            return ok(true);
        });
        on("GET", "subsite/push/settings/get", r -> ok(o("settings", r.user().pushSettings)));
        on("POST", "subsite/push/settings/update", r -> {
            r.user().pushSettings = r.i("settings", -1);
            return ok(true);
        });
        on("GET", "disable-mention-notifications/{subsiteId}", r -> {
            r.user().mentionsOff.add(account(r.l("subsiteId", 0)).id);
            return ok(o("success", true));
        });
        on("GET", "enable-mention-notifications/{subsiteId}", r -> {
            r.user().mentionsOff.remove(account(r.l("subsiteId", 0)).id);
            return ok(o("success", true));
        });
        on("GET", "nicknames/{nickname}/check", r -> {
            String nick = r.p("nickname");
            Account holder = s.byNickname(nick);
            return ok(o("available", nick.matches("[A-Za-z0-9_.-]{3,32}") && (holder == null || holder == r.me)));
        });
        on("GET", "users/mentions", r -> {
            List<Object> out = new ArrayList<>();
            for (Account a : page(findSubsites(r.q("q")), 0, PAGE)) {
                out.add(o("id", a.id, "name", a.name, "nickname", a.nickname, "avatar", json.andropov(s.uploads.get(a.avatar)), "badgeId", a.badgeId));
            }
            return ok(out);
        });
        on("GET", "search/subsites", r -> {
            // type 1: blogs (every subsite here is a user's blog); type 2: topics, of which there are none.
            List<Account> found = "1".equals(r.q("type")) ? findSubsites(r.q("q")) : List.of();
            List<Object> out = new ArrayList<>();
            for (Account a : page(found, r.i("page", 0) * PAGE, PAGE)) out.add(o("type", "subsite", "data", json.subsite(a, r.me)));
            return ok(items(out, null, null, found.size()));
        });
        on("GET", "search/posts", r -> {
            List<Post> found = search(r.q("q"), r.b("title"));
            long lastId = r.l("lastId", 0);
            if (lastId > 0) found.removeIf(p -> p.id >= lastId);
            List<Post> pageItems = page(found, 0, PAGE);
            Post last = pageItems.isEmpty() ? null : pageItems.get(pageItems.size() - 1);
            return ok(items(typed(pageItems, r.me), last == null ? null : (long) last.id, last == null ? null : String.valueOf(last.date), found.size()));
        });
        on("GET", "search", r -> {
            if (r.q("clientKey") != null) return tenorSearch(r);
            List<Post> found = search(r.q("query"), false);
            if (r.q("type") == null) {
                return ok(items(entries(page(found, r.i("page", 0) * PAGE, PAGE), r.me), null, null, found.size()));
            }
            long lastId = r.l("lastId", 0);
            if (lastId > 0) found.removeIf(p -> p.id >= lastId);
            List<Post> pageItems = page(found, 0, PAGE);
            return ok(o("subsites", o("users", subsites(findSubsites(r.q("query")), r.me), "sections", List.of(), "companies", List.of()),
                    "contents", entries(pageItems, r.me), "lastId", pageItems.isEmpty() ? null : pageItems.get(pageItems.size() - 1).id));
        });
        on("GET", "discovery/blogs", r -> {
            List<Account> list = new ArrayList<>(s.accounts.values());
            list.removeIf(a -> a.frozen);
            list.sort(Comparator.comparingLong((Account a) -> -s.rating(a)));
            List<Object> out = new ArrayList<>();
            for (Account a : list) out.add(o("data", json.subsite(a, r.me), "meta", o("rank", out.size() + 1)));
            return ok(out);
        });
        // Topics and companies are subsites of their own kinds; nothing here creates them.
        on("GET", "discovery/topics", r -> ok(List.of()));
        on("GET", "discovery/companies", r -> ok(List.of()));
        on("GET", "discovery/categories", r -> ok(List.of()));
        on("GET", "locate", r -> {
            URI link = URI.create(r.need("url").trim());
            String path = link.getPath() == null ? "" : link.getPath();
            Matcher user = Pattern.compile("/u/(\\d+).*").matcher(path), post = Pattern.compile("/(\\d+)").matcher(path);
            Map<String, List<String>> query = decodeForm(link.getRawQuery());
            if (user.matches() && s.accounts.containsKey(Integer.parseInt(user.group(1)))) {
                return ok(o("type", "user", "data", o("id", Long.parseLong(user.group(1)))));
            }
            if (post.matches() && s.posts.containsKey(Integer.parseInt(post.group(1)))) {
                long id = Long.parseLong(post.group(1));
                if (query.containsKey("comment")) {
                    return ok(o("type", "comment", "data", o("id", Long.parseLong(query.get("comment").get(0)), "entry", o("id", id))));
                }
                return ok(o("type", "entry", "data", o("id", id)));
            }
            return ok(o("type", "undefined"));
        });
    }

    private String uploadOf(String value, String empty) {
        if (value.isBlank() || value.equals("{}")) return empty;
        if (s.uploads.containsKey(value)) return value;
        try {
            JsonObject attach = JsonParser.parseString(value).getAsJsonObject();
            String uuid = attach.getAsJsonObject("data").get("uuid").getAsString();
            if (s.uploads.containsKey(uuid)) return uuid;
        } catch (RuntimeException ignored) {
            // falls through to the failure below
        }
        throw new Fail(400, 100, "Unknown image");
    }

    /** Messenger (m/*): channels, messages, typing, read marks, mute and ignore. */
    private void messengerRoutes() {
        on("GET", "m/channels", r -> {
            Account me = r.user();
            List<Channel> list = new ArrayList<>();
            for (Channel ch : s.channels.values()) if (ch.members.contains(me.id) && !ch.left.contains(me.id)) list.add(ch);
            list.sort(Comparator.comparingLong((Channel ch) -> -ch.updated));
            List<Object> out = new ArrayList<>();
            for (Channel ch : list) out.add(json.channel(ch, me));
            return ok(o("channels", out));
        });
        on("GET", "m/channel", r -> ok(o("channel", json.channel(channelFor(r.need("id"), r.user(), true), r.me))));
        on("GET", "m/messages", r -> {
            Account me = r.user();
            Channel ch = channelFor(r.need("channelId"), me, true);
            double before = r.q("beforeTime") == null ? 0 : Double.parseDouble(r.q("beforeTime"));
            List<Message> list = new ArrayList<>();
            for (Message m : ch.messages) if (!m.removed && (before <= 0 || m.created < before)) list.add(m);
            List<Object> out = new ArrayList<>();
            for (Message m : list.subList(Math.max(0, list.size() - 50), list.size())) out.add(json.message(ch, m));
            return ok(o("messages", out));
        });
        on("POST", "m/send", r -> {
            Account me = r.user();
            Channel ch = channelFor(r.need("channelId"), me, true);
            for (int id : ch.members) if (id != me.id && ch.ignored.contains(id)) throw new Fail(403, 403, "You are ignored");
            Message m = new Message();
            m.id = s.token(8);
            m.authorId = me.id;
            m.text = r.f("text") == null ? "" : r.f("text");
            m.media = parseArray(r.f("media"));
            m.replyTo = r.f("replyTo");
            if (m.text.isBlank() && m.media.isEmpty()) throw new Fail(400, 100, "Empty message");
            m.created = System.currentTimeMillis() / 1000.0;
            ch.messages.add(m);
            ch.updated = State.now();
            ch.accepted.add(me.id);
            ch.left.clear();
            ch.readBefore.put(me.id, m.created);
            Long idTmp = r.l("idTmp", 0) == 0 ? null : r.l("idTmp", 0);
            toMembers(ch, a -> o("type", "messenger_event", "action", "addMessage", "channel", json.channel(ch, a),
                    "message", json.message(ch, m), "idTmp", idTmp));
            return ok(o("idTmp", idTmp, "message", json.message(ch, m)));
        });
        on("POST", "m/typing", r -> {
            Account me = r.user();
            Channel ch = channelFor(r.need("channelId"), me, false);
            if (ch != null) toMembers(ch, a -> o("type", "messenger_event", "action", "typing", "channelId", ch.id, "author", json.author(me)));
            return ok(o("success", ch != null));
        });
        on("POST", "m/markAsRead", r -> {
            Account me = r.user();
            Channel ch = channelFor(r.need("channelId"), me, false);
            if (ch == null) throw new Fail(404, 404, "No such channel");
            double before = r.l("beforeTime", 0);
            if (before > 1e12) before /= 1000;
            ch.readBefore.merge(me.id, before, Math::max);
            double read = ch.readBefore.get(me.id);
            toMembers(ch, a -> o("type", "messenger_event", "action", "markAsRead", "channelId", ch.id, "beforeTime", read));
            return ok(o("success", true));
        });
        on("POST", "m/removeMessages", r -> {
            Account me = r.user();
            Channel ch = channelFor(r.need("channelId"), me, false);
            if (ch == null) throw new Fail(404, 404, "No such channel");
            String given = r.need("messagesIds");
            Set<String> ids = new LinkedHashSet<>();
            if (given.startsWith("[")) parseArray(given).forEach(e -> ids.add(e.getAsString()));
            else ids.addAll(List.of(given.split(",")));
            List<String> removed = new ArrayList<>();
            for (Message m : ch.messages) {
                if (ids.contains(m.id) && m.authorId == me.id && !m.removed) {
                    m.removed = true;
                    removed.add(m.id);
                }
            }
            toMembers(ch, a -> o("type", "messenger_event", "action", "messagesRemoved", "channelId", ch.id, "messagesIds", removed));
            return ok(o("success", true, "removed", removed));
        });
        on("POST", "m/acceptChannel", r -> {
            Channel ch = channelFor(r.need("channelId"), r.user(), false);
            if (ch == null) throw new Fail(404, 404, "No such channel");
            ch.accepted.add(r.me.id);
            return ok(o("channel", json.channel(ch, r.me)));
        });
        on("POST", "m/more/{action}", r -> {
            Account me = r.user();
            Channel ch = channelFor(r.need("channelId"), me, false);
            if (ch == null) throw new Fail(404, 404, "No such channel");
            switch (r.p("action")) {
                case "mute" -> ch.muted.add(me.id);
                case "unmute" -> ch.muted.remove(me.id);
                case "ignore" -> ch.ignored.add(me.id);
                case "unignore" -> ch.ignored.remove(me.id);
                case "leave" -> ch.left.add(me.id);
                default -> throw new Fail(404, 404, "No such action");
            }
            return ok(o("result", true));
        });
        on("POST", "m/markChannelAsSpam", r -> {
            Account me = r.user();
            Channel ch = channelFor(r.need("channelId"), me, false);
            if (ch == null) throw new Fail(404, 404, "No such channel");
            ch.ignored.add(me.id);
            s.complaints.add(o("channelId", ch.id, "reason", r.f("reason"), "by", me.id));
            return ok(o("result", true));
        });
        on("GET", "m/counter", r -> {
            Account me = r.user();
            int unread = 0;
            for (Channel ch : s.channels.values()) {
                if (ch.members.contains(me.id) && !ch.left.contains(me.id)) unread += json.channel(ch, me).get("unreadCount").getAsInt();
            }
            return ok(o("counter", unread));
        });
    }

    /** Assets, analytics, GIF favourites, achievements, payments (unpaid), booster, payment key. */
    private void otherRoutes() {
        on("GET", "assets", r -> {
            if ("badges".equals(r.q("type"))) {
                List<Object> badges = new ArrayList<>();
                s.badges.forEach((id, badge) -> badges.add(o("id", id, "type", badge[0], "staticUuid", badge[1])));
                return ok(o("badges", badges));
            }
            List<Object> list = new ArrayList<>();
            s.reactions.forEach((id, uuid) -> list.add(o("id", id, "type", "free", "staticUuid", uuid)));
            return ok(o("reactions", list));
        });
        on("POST", "stats/hit", r -> {
            // the post is named in meta's postId (the app's screen hits), or by the digits of the page's path
            Matcher m = Pattern.compile("(?:^|/)(\\d+)(?:$|[?#])").matcher(String.valueOf(r.f("page")));
            JsonElement meta = r.f("meta") == null ? null : JsonParser.parseString(r.f("meta"));
            long id = meta != null && meta.isJsonObject() && meta.getAsJsonObject().has("postId")
                    && !meta.getAsJsonObject().get("postId").isJsonNull() ? meta.getAsJsonObject().get("postId").getAsLong() : 0;
            if (id == 0 && m.find()) id = Long.parseLong(m.group(1));
            if (s.posts.containsKey((int) id)) s.posts.get((int) id).hits++;
            return ok(o("hitId", s.token(8), "sessionId", session(r)));
        });
        on("POST", "stats/views", r -> {
            for (JsonElement e : JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonArray()) {
                Post p = s.posts.get((int) e.getAsJsonObject().get("contentId").getAsLong());
                if (p != null) p.views++;
            }
            return ok(o("sessionId", session(r)));
        });
        on("POST", "stats/timespend", r -> {
            JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonArray();
            return ok(true);
        });
        on("GET", "favorite-gifs", r -> ok(o("items", r.user().gifs)));
        on("POST", "favorite-gifs", r -> {
            Account me = r.user();
            JsonObject andropov = JsonParser.parseString(r.need("data")).getAsJsonObject();
            JsonObject data = andropov.getAsJsonObject("data");
            String uuid = data.has("uuid") ? data.get("uuid").getAsString() : r.need("id");
            me.gifs.removeIf(g -> g.get("leonardoUuid").getAsString().equals(uuid));
            JsonObject gif = o("leonardoUuid", uuid, "tenorId", "tenor".equals(r.f("type")) ? r.f("id") : null,
                    "width", data.has("width") ? data.get("width").getAsInt() : 0, "height", data.has("height") ? data.get("height").getAsInt() : 0,
                    "dateLastUsedTimestamp", State.now(), "andropov", andropov);
            me.gifs.add(0, gif);
            return ok(gif);
        });
        on("DELETE", "favorite-gifs/{uuid}", r -> {
            if (!r.user().gifs.removeIf(g -> g.get("leonardoUuid").getAsString().equals(r.p("uuid")))) throw new Fail(404, 404, "No such GIF");
            return ok(true);
        });
        // No achievements are defined on this server.
        on("GET", "achievements", r -> ok(o("items", List.of())));
        on("GET", "achievements/user/{userId}", r -> ok(o("items", List.of(), "meta", o("userName", account(r.l("userId", 0)).name))));
        // Payments: nothing is paid here, nothing is verified as paid, and no money is taken.
        on("GET", "subscription/plus", r -> ok(o("source", 0, "isActive", r.user().plus, "isRecurring", false, "paidUntil", 0, "dateNextTransaction", 0)));
        on("GET", "subscription/payment-prices", r -> ok(o("prices", State.PLUS_PRICES)));
        Function<Req, Object> unpaid = r -> {
            throw new Fail(402, 100, "Payments are not accepted by this server");
        };
        on("GET", "payments/quasavia/widget", unpaid);
        on("POST", "payments/google-play/verify", unpaid);
        on("POST", "donations/donate", unpaid);
        on("POST", "subscription/changeBadge", r -> {
            Account me = r.user();
            String[] badge = s.badges.get(r.need("badgeId"));
            if (badge == null) throw new Fail(400, 100, "No such badge");
            // Only plus badges can be chosen, with Plus: nobody has Pro or verification here.
            if (!"plus".equals(badge[0]) || !me.plus) throw new Fail(403, 403, "This badge comes with a subscription this account does not have");
            me.badgeId = r.need("badgeId");
            return ok(o("success", true));
        });
        on("POST", "payments/quasavia/recurrent/cancel", r -> ok(o("result", false)));
        on("POST", "payments/google-play/cancel", r -> ok(o("result", false)));
        on("GET", "donations/account", r -> {
            Account me = r.user();
            return me.donationPhone == null ? ok(new JsonArray())
                    : ok(o("phoneNumber", me.donationPhone, "isConfirmed", me.donationConfirmed, "balance", 0));
        });
        on("POST", "donations/registration", r -> {
            Account me = r.user();
            me.donationPhone = r.need("phoneNumber");
            me.donationConfirmed = false;
            s.mail(me.donationPhone, "phone", me.id);
            return ok(true);
        });
        on("POST", "donations/registration/sendCode", r -> {
            Account me = r.user();
            if (me.donationPhone == null) throw new Fail(400, 100, "No phone number registered");
            s.mail(me.donationPhone, "phone", me.id);
            return ok(true);
        });
        on("POST", "donations/registration/confirm", r -> {
            Account a = s.useCode(r.need("code"), "phone");
            if (a == null || a != r.user()) throw new Fail(400, 100, "Wrong code", "COULD_NOT_CONFIRM_RECEIVER");
            a.donationConfirmed = true;
            return ok(true);
        });
        on("GET", "payments/publickey", r -> o("Pem", publicKeyPem, "Version", 1));
        // Booster (promo) host: no adverts are placed on this server, so there are none to show or count.
        on("GET", "a/relevant/many", r -> {
            String uid = r.q("boosterUid");
            if (uid == null || !s.boosterUids.contains(uid)) s.boosterUids.add(uid = s.token(12));
            return o("success", true, "message", "", "code", 0, "data", o("adverts", o("entry", List.of()), "boosterUid", uid));
        });
        on("POST", "a/{id}/hits", r -> {
            throw new Fail(404, 404, "No advert " + r.p("id"));
        });
        on("GET", "a/redirect", r -> {
            throw new Fail(404, 404, "No advert " + r.q("id"));
        });
    }

    /**
     * Tenor's GIF search, which the app calls by absolute URL ("v2/search", pointed here by its setting; told apart from the app's
     * own search by Tenor's client key): the GIFs uploaded here whose file names hold every word of the query "q", by name, a page
     * of "limit" from position "pos", with "next" the position after it.
     */
    private Object tenorSearch(Req r) {
        // Results come only from GIFs uploaded to this server whose stored file names contain
        // every query word; Tenor searches its own catalogue instead. The query is split on
        // anything but letters and digits. So "red dot" needs both "red" and "dot" in the name:
        // "red-dot.gif" matches, while "dot.gif" misses.
        List<String> words = List.of(r.need("q").toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"));
        List<Upload> found = new ArrayList<>(s.uploads.values());
        found.removeIf(u -> !"gif".equals(u.type) || u.name == null || !words.stream().allMatch(u.name.toLowerCase(Locale.ROOT)::contains));
        found.sort(Comparator.comparing((Upload u) -> u.name).thenComparing(u -> u.uuid));
        int from = r.q("pos") == null || r.q("pos").isEmpty() ? 0 : r.i("pos", 0), limit = r.i("limit", PAGE);
        List<Object> results = new ArrayList<>();
        for (Upload u : page(found, from, limit)) {
            // One object serves as both "gif" and "tinygif": the uploaded file at its full size
            // and dimensions. Tenor's tinygif is a smaller rendition, with a URL and dims of its
            // own.
            JsonObject format = o("url", json.fileUrl(u.uuid), "dims", List.of(u.width, u.height));
            results.add(o("id", u.uuid, "media_formats", o("gif", format, "tinygif", format)));
        }
        // "next" is the plain position after this page, for example "20" after the first page of
        // 20 out of 45. On the last page it equals the total, so a request that passes it back as
        // "pos" gets no results. Tenor instead hands back an opaque token that the client only
        // passes back.
        return o("results", results, "next", String.valueOf(Math.min(from + limit, found.size())));
    }

    private String session(Req r) {
        String cookie = r.ex.getRequestHeaders().getFirst("Cookie");
        Matcher m = Pattern.compile("osnova-aid=([^;]+)").matcher(cookie == null ? "" : cookie);
        return m.find() ? m.group(1) : s.token(16);
    }
}
