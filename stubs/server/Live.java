/*
 * Part of the stand-in for the app's backend (see Server): the podcast live room's websocket
 * (RFC 6455 text frames, no extensions) on 127.0.0.1 at a free port, which TestServer.start() points
 * AppConfig.SOCKET_NET_HOST at. Frames: login {podcast_id,...} -> {type, users, msg_list}; say -> a
 * stored message broadcast as {type, users, msg}; up / withdraw -> broadcast {type, users, mid}.
 * Messages go to the Store ("podcastMsg"), which api/CarApi/message_lists and is_up also read.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static server.Store.rec;

public class Live {
    private final Server srv;
    private final ServerSocket socket;
    private final List<Object[]> peers = new ArrayList<>();   // {OutputStream, podcast_id}

    /** Starts the live-room socket of this server on the port (0 = a free one); returns the port. */
    public static int start(Server srv, int port) throws Exception {
        Live l = new Live(srv, new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        Thread t = new Thread(() -> { while (true) try { Socket s = l.socket.accept(); l.thread(s); } catch (Exception e) { return; } }, "stub-live");
        t.setDaemon(true);
        t.start();
        return l.socket.getLocalPort();
    }

    private Live(Server srv, ServerSocket socket) { this.srv = srv; this.socket = socket; }

    private void thread(Socket s) {
        Thread t = new Thread(() -> { try { talk(s); } catch (Exception ignored) { } finally { close(s); } }, "stub-live-peer");
        t.setDaemon(true);
        t.start();
    }

    private void close(Socket s) {
        synchronized (peers) { peers.removeIf(p -> { try { return p[0] == s.getOutputStream(); } catch (Exception e) { return true; } }); }
        try { s.close(); } catch (Exception ignored) { }
    }

    private void talk(Socket s) throws Exception {
        DataInputStream in = new DataInputStream(s.getInputStream());
        OutputStream out = s.getOutputStream();
        String key = null;
        for (String line; !(line = readLine(in)).isEmpty(); )
            if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        Object[] me = {out, null};
        synchronized (peers) { peers.add(me); }
        while (true) {
            int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte(), op = b0 & 15;
            long len = b1 & 127;
            if (len == 126) len = in.readUnsignedShort(); else if (len == 127) len = in.readLong();
            byte[] mask = new byte[4], data = new byte[(int) len];
            // In this stub, a client frame without the mask bit is read as it is, with an all-zero
            // mask, whereas RFC 6455 requires a server to close the connection when a client frame
            // is unmasked.
            if ((b1 & 128) != 0) in.readFully(mask);
            in.readFully(data);
            for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
            if (op == 8) { send(out, 8, data); return; }
            if (op == 9) { send(out, 10, data); continue; }
            // The FIN bit is ignored here, so fragmented messages are not reassembled: a first
            // fragment is parsed alone as JSON, and a parse failure ends the connection.
            // Continuation frames (opcode 0) are dropped. RFC 6455 has the receiver join fragments
            // into one message.
            if (op == 1) synchronized (srv.store) { frame(me, new JsonParser().parse(new String(data, StandardCharsets.UTF_8)).getAsJsonObject()); }
        }
    }

    private void frame(Object[] me, JsonObject f) throws Exception {
        String type = str(f, "type"), room = str(f, "podcast_id");
        Store st = srv.store;
        if ("login".equals(type)) {
            me[1] = room;
            List<Map<String, Object>> hist = st.where("podcastMsg", "podcast_id", room);
            java.util.Collections.reverse(hist);
            send(me, rec("type", "login", "users", users(room), "msg_list", hist));
        } else if ("say".equals(type)) {
            Map<String, Object> m = st.add("podcastMsg", rec("podcast_id", room, "user_id", str(f, "user_id"), "username", str(f, "username"),
                    "user_picture", str(f, "user_picture"), "appellation", str(f, "appellation"), "msg_content", str(f, "msg_content"),
                    "is_speaker", str(f, "is_speaker"), "msg_type", str(f, "msg_type"), "temp", str(f, "temp"), "up_num", 0,
                    "create_time", System.currentTimeMillis() / 1000));
            m.put("mid", String.valueOf(m.get("id")));
            broadcast(room, rec("type", "say", "users", users(room), "msg", m));
        } else if ("up".equals(type) || "withdraw".equals(type)) {
            String mid = str(f, "mid");
            if ("withdraw".equals(type)) st.remove("podcastMsg", r -> Store.eq(r.get("id"), mid));
            broadcast(room, rec("type", type, "users", users(room), "mid", mid));
        }
    }

    private String users(String room) {
        int n = 0;
        synchronized (peers) { for (Object[] p : peers) if (room != null && room.equals(p[1])) n++; }
        return String.valueOf(n);
    }

    private void broadcast(String room, Map<String, Object> msg) {
        synchronized (peers) { for (Object[] p : new ArrayList<>(peers)) if (room != null && room.equals(p[1])) send(p, msg); }
    }

    private static void send(Object[] peer, Map<String, Object> msg) {
        try { send((OutputStream) peer[0], 1, Server.GSON.toJson(msg).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
    }

    private static void send(OutputStream out, int op, byte[] b) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(128 | op);
        if (b.length < 126) o.write(b.length);
        else if (b.length < 65536) { o.write(126); o.write(b.length >> 8); o.write(b.length & 255); }
        else { o.write(127); for (int i = 7; i >= 0; i--) o.write(i > 3 ? 0 : (b.length >>> (8 * i)) & 255); }
        o.write(b);
        synchronized (out) { out.write(o.toByteArray()); out.flush(); }
    }

    private static String str(JsonObject f, String k) { return f.has(k) && !f.get(k).isJsonNull() ? f.get(k).getAsString() : null; }

    private static String readLine(DataInputStream in) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) if (c != '\r') b.append((char) c);
        return b.toString();
    }
}
