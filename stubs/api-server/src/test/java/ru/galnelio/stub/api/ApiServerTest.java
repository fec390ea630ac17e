/*
 * Tests of the stand-in for the app's API server: sign-up, publishing, reading, a comment and its notification over HTTP, and its socket.io
 * events reaching the socket.io client version the app uses.
 */
package ru.galnelio.stub.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ApiServerTest {
    private final HttpClient http = HttpClient.newHttpClient();
    private ApiServer server;
    private String token;

    @Before
    public void start() throws Exception {
        server = ApiServer.start(0);
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    private JsonObject call(String method, String path, String form) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.url() + path));
        if (token != null) b.header("JWTAuthorization", "Bearer " + token);
        if (form.startsWith("--")) {
            b.header("Content-Type", "multipart/form-data; boundary=B");
        } else {
            b.header("Content-Type", "application/x-www-form-urlencoded");
        }
        HttpResponse<String> r = http.send(b.method(method, form.isEmpty() && method.equals("GET")
                ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(r.body(), 200, r.statusCode());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    private int signUp(String email) throws Exception {
        call("POST", "/v3.0/auth/email/register", "email=" + URLEncoder.encode(email, StandardCharsets.UTF_8) + "&password=pw&name=Ann");
        token = call("POST", "/v3.0/auth/email/confirm", "token=" + server.mailbox(email))
                .getAsJsonObject("data").get("accessToken").getAsString();
        return call("GET", "/v2.11/subsite/me", "").getAsJsonObject("result").get("id").getAsInt();
    }

    private int publish(int me, String title) throws Exception {
        String entry = "{\"title\":\"" + title + "\",\"user_id\":" + me + ",\"subsite_id\":" + me
                + ",\"is_adult\":false,\"entry\":{\"blocks\":[{\"type\":\"text\",\"hidden\":false,\"data\":{\"text\":\"Hi\"}}]}}";
        int id = call("POST", "/v2.11/editor", "--B\r\nContent-Disposition: form-data; name=\"entry\"\r\n"
                + "Content-Type: application/json\r\n\r\n" + entry + "\r\n--B--\r\n")
                .getAsJsonObject("result").getAsJsonObject("entry").get("id").getAsInt();
        call("POST", "/v2.11/editor/" + id + "/publish", "");
        return id;
    }

    @Test
    public void signUpPublishReadCommentAndSeeTheNotification() throws Exception {
        int me = signUp("ann@example.org");
        int post = publish(me, "First");
        JsonObject feed = call("GET", "/v2.11/feed?pageName=new&sorting=recent&cursor=", "").getAsJsonObject("result");
        assertEquals(post, feed.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt());
        String author = token;
        signUp("cid@example.org");
        call("POST", "/v2.11/comment/add", "id=" + post + "&text=Nice&referer=feed");
        token = author;
        JsonObject comments = call("GET", "/v2.11/comments?contentId=" + post + "&sorting=date", "").getAsJsonObject("result");
        assertEquals("Nice", comments.getAsJsonArray("items").get(0).getAsJsonObject().get("text").getAsString());
        assertEquals(1, call("GET", "/v2.11/subsite/me/updates/count", "").getAsJsonObject("result").get("count").getAsInt());
        JsonObject note = call("GET", "/v2.11/subsite/me/updates?is_read=&html=true", "").getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("Nice", note.get("comment_text").getAsString());
    }

    @Test
    public void socketIoClientHearsTheNotification() throws Exception {
        int me = signUp("bob@example.org");
        String hash = call("GET", "/v2.11/subsite/me", "").getAsJsonObject("result").get("userHash").getAsString();
        BlockingQueue<Object[]> events = new ArrayBlockingQueue<>(10);
        IO.Options options = new IO.Options();
        options.transports = new String[]{"websocket"};
        Socket socket = IO.socket(server.socketUrl(), options);
        socket.on("event", events::add);
        socket.on(Socket.EVENT_CONNECT, a -> socket.emit("subscribe", new JSONObject().put("channel", "mobile:" + hash)));
        socket.connect();
        try {
            int post = publish(me, "Second");
            signUp("dee@example.org");
            long end = System.currentTimeMillis() + 10_000;
            Object[] event;
            do {
                call("POST", "/v2.11/comment/add", "id=" + post + "&text=Ping&referer=feed");
                event = events.poll(500, TimeUnit.MILLISECONDS);
            } while ((event == null || !((JSONObject) event[0]).getJSONObject("data").has("text")) && System.currentTimeMillis() < end);
            assertEquals("mobile:" + hash, ((JSONObject) event[0]).getString("channel"));
            assertTrue(((JSONObject) event[0]).getJSONObject("data").getString("text").contains("Second"));
        } finally {
            socket.close();
        }
    }
}
