/*
 * A stand-in for the app's API server, for runs and tests on this machine: its socket.io host.
 * io.socket:socket.io-server does the protocol; Java-WebSocket carries the WebSocket transport
 * (the app connects with transports = ["websocket"]). Clients emit "subscribe"/"unsubscribe"
 * with {"channel": name}; the server sends "event" with {"channel", "data": payload} to each channel's room.
 */
package ru.galnelio.stub.api;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.engineio.server.EngineIoWebSocket;
import io.socket.engineio.server.utils.ParseQS;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;

final class SocketIo {
    private final EngineIoServer engineIo = new EngineIoServer(EngineIoServerOptions.newFromDefault());
    private final SocketIoNamespace namespace = new SocketIoServer(engineIo).namespace("/");
    private final WebSocketServer server;
    private final int port;

    /** onJoin is told of each channel a socket subscribes to (true) or leaves (false). */
    SocketIo(int port, BiConsumer<String, Boolean> onJoin) throws Exception {
        ServerSocketChannel channel = ServerSocketChannel.open();
        channel.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.port = channel.socket().getLocalPort();
        namespace.on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            socket.on("subscribe", a -> {
                String name = ((JSONObject) a[0]).optString("channel");
                socket.joinRoom(name);
                onJoin.accept(name, true);
            });
            socket.on("unsubscribe", a -> {
                String name = ((JSONObject) a[0]).optString("channel");
                socket.leaveRoom(name);
                onJoin.accept(name, false);
            });
        });
        server = new WebSocketServer(channel) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                Adapter adapter = new Adapter(conn, handshake);
                conn.setAttachment(adapter);
                engineIo.handleWebSocket(adapter);
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                ((Adapter) conn.getAttachment()).emit("message", message);
            }

            @Override
            public void onMessage(WebSocket conn, ByteBuffer message) {
                byte[] bytes = new byte[message.remaining()];
                message.get(bytes);
                ((Adapter) conn.getAttachment()).emit("message", (Object) bytes);
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                Adapter adapter = conn.getAttachment();
                if (adapter != null) adapter.emit("close");
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                Adapter adapter = conn == null ? null : conn.getAttachment();
                if (adapter != null) adapter.emit("error", "write error", String.valueOf(ex.getMessage()));
            }

            @Override
            public void onStart() {
            }
        };
        server.setReuseAddr(true);
        server.start();
    }

    int port() {
        return port;
    }

    /** Sends "event" {channel, data: payload} to everyone subscribed to the channel. */
    void emit(String channel, JSONObject payload) {
        namespace.broadcast(channel, "event", new JSONObject(Map.of("channel", channel, "data", payload)));
    }

    void stop() throws InterruptedException {
        server.stop(1000);
        engineIo.shutdown();
    }

    /** engine.io's view of one WebSocket connection. */
    private static final class Adapter extends EngineIoWebSocket {
        private final WebSocket conn;
        private final Map<String, String> query;
        private final Map<String, List<String>> headers = new HashMap<>();

        Adapter(WebSocket conn, ClientHandshake handshake) {
            this.conn = conn;
            String resource = handshake.getResourceDescriptor();
            int q = resource.indexOf('?');
            query = q < 0 ? new HashMap<>() : ParseQS.decode(resource.substring(q + 1));
            for (Iterator<String> it = handshake.iterateHttpFields(); it.hasNext(); ) {
                String name = it.next();
                headers.put(name, List.of(handshake.getFieldValue(name)));
            }
        }

        @Override
        public Map<String, String> getQuery() {
            return query;
        }

        @Override
        public Map<String, List<String>> getConnectionHeaders() {
            return headers;
        }

        @Override
        public void write(String message) {
            conn.send(message);
        }

        @Override
        public void write(byte[] message) {
            conn.send(message);
        }

        @Override
        public void close() {
            conn.close();
        }
    }
}
