/*
 * A stand-in for the app's API server, for runs and tests on this machine: the state it keeps in
 * memory (accounts and sessions, posts, comments, reactions, bookmarks, subscriptions,
 * notifications, messenger channels, uploads, mail sent). It starts empty but for the reactions and
 * badges it makes at start.
 */
package ru.galnelio.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    static final int NOTE_VOTE_ENTRY = 2, NOTE_VOTE_COMMENT = 4, NOTE_COMMENT = 8, NOTE_REPLY = 16,
            NOTE_ENTRY_PUBLISHED = 64;
    /** The reactions this server takes (id -> image uuid), made at start. */
    final Map<Integer, String> reactions = new LinkedHashMap<>();
    /** The badges this server gives (id -> its type and image uuid), made at start; a new account has the first. */
    final Map<String, String[]> badges = new LinkedHashMap<>();
    /** The plus subscription's price list, months -> roubles; nothing here is ever paid. */
    static final Map<String, String> PLUS_PRICES = Map.of("1", "300", "3", "810", "6", "1500", "12", "2700");
    static final long ACCESS_TTL = 3600, REFRESH_TTL = 30L * 86400;

    static final class Account {
        int id;
        String email, pendingEmail, salt, passwordHash, name, nickname, description, avatar, cover;
        String commentingPermissions = "everybody", userHash, mHash, freezeReason, badgeId, donationPhone;
        int coverY, internalNotifications = -1, emailNotifications = 0, pushSettings = -1;
        long created;
        boolean confirmed, frozen, adult, blurNsfw = true, hideViewed, donationConfirmed, online;
        /** Plus is active: only ApiServer.grantPlus sets it, nothing is paid here. */
        boolean plus;
        final Map<Integer, Long> subscriptions = new LinkedHashMap<>();
        final Set<Integer> newPostsFrom = new HashSet<>(), mutedSubsites = new HashSet<>(),
                mutedPosts = new HashSet<>(), readPosts = new HashSet<>(), mentionsOff = new HashSet<>();
        final List<JsonObject> gifs = new ArrayList<>();
    }

    static final class Session {
        String access, refresh;
        long accessExp, refreshExp;
        int userId;
    }

    static final class Post {
        int id, authorId, subsiteId, hits, views, reads, shares;
        Integer repostId;
        int donated;
        String title;
        JsonArray blocks = new JsonArray();
        boolean published, adult, nsfw, commentsEnabled = true, likesEnabled = true, removed, pinned;
        long created, date, modified;
        final List<JsonObject> versions = new ArrayList<>();
        final Map<Integer, Integer> reactions = new LinkedHashMap<>();
        final Map<Integer, Long> favorites = new LinkedHashMap<>();
        final Map<Integer, long[]> seen = new HashMap<>();
        final Set<Integer> threadSubscribers = new HashSet<>();
        /** quiz hash -> (user id -> item key) */
        final Map<String, Map<Integer, String>> quizVotes = new HashMap<>();
    }

    static final class Comment {
        long id, replyTo, date, modified;
        int postId, authorId, level;
        String text;
        JsonArray media = new JsonArray();
        boolean edited, removed, pinned;
        final Map<Integer, Integer> reactions = new LinkedHashMap<>();
        final Map<Integer, Long> favorites = new LinkedHashMap<>();
    }

    static final class Note {
        long id, date, commentId;
        int userId, type, status, actorId, entryId, sign;
        String text, commentText, url;
    }

    static final class Upload {
        String uuid, type, mime, name;
        byte[] bytes;
        int width, height;
        /** An audio file's length in seconds, its kilobits a second, channels and sample frames. */
        double duration;
        int bitrate, channels;
        long frames;
    }

    static final class Channel {
        String id;
        int type = 1;
        long created, updated;
        final List<Integer> members = new ArrayList<>();
        final Set<Integer> muted = new HashSet<>(), ignored = new HashSet<>(), left = new HashSet<>(),
                accepted = new HashSet<>();
        final Map<Integer, Double> readBefore = new HashMap<>();
        final List<Message> messages = new ArrayList<>();
    }

    static final class Message {
        String id, text, replyTo;
        int authorId;
        double created;
        JsonArray media = new JsonArray();
        boolean removed;
    }

    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final List<Note> notes = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Channel> channels = new LinkedHashMap<>();
    /** The last code mailed (or texted) to each address: what a mailbox would show. */
    final Map<String, String> mailbox = new HashMap<>();
    /** One-time codes: code -> "kind:accountId". */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Integer> boosterHits = new HashMap<>();
    final List<JsonObject> complaints = new ArrayList<>();
    final Set<String> boosterUids = new HashSet<>();
    int nextId = 1;
    long nextLongId = 1;
    private final SecureRandom random = new SecureRandom();

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    String uuid() {
        return java.util.UUID.randomUUID().toString();
    }

    static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Account byEmail(String email) {
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    Account byNickname(String nickname) {
        for (Account a : accounts.values()) if (nickname.equalsIgnoreCase(a.nickname)) return a;
        return null;
    }

    Session newSession(Account a) {
        Session s = new Session();
        s.userId = a.id;
        s.access = token(24);
        s.refresh = token(24);
        s.accessExp = now() + ACCESS_TTL;
        s.refreshExp = now() + REFRESH_TTL;
        sessions.put(s.access, s);
        sessions.put(s.refresh, s);
        return s;
    }

    void endSession(Session s) {
        sessions.remove(s.access);
        sessions.remove(s.refresh);
    }

    void endSessions(int userId, Session keep) {
        sessions.values().removeIf(s -> s.userId == userId && s != keep);
    }

    String mail(String address, String kind, int accountId) {
        // a phone gets the six digits an SMS would carry (the app accepts no other); a mail a long code
        String code = "phone".equals(kind) ? String.format("%06d", random.nextInt(1_000_000)) : token(16);
        while ("phone".equals(kind) && codes.containsKey(code)) code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(code, kind + ":" + accountId);
        mailbox.put(address.toLowerCase(), code);
        return code;
    }

    /** Uses up a mailed code of that kind; returns its account or null. */
    Account useCode(String code, String kind) {
        String v = code == null ? null : codes.get(code);
        if (v == null || !v.startsWith(kind + ":")) return null;
        codes.remove(code);
        return accounts.get(Integer.parseInt(v.substring(kind.length() + 1)));
    }

    List<Post> published() {
        List<Post> list = new ArrayList<>();
        for (Post p : posts.values()) if (p.published && !p.removed) list.add(p);
        return list;
    }

    List<Comment> commentsOf(int postId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) if (c.postId == postId) list.add(c);
        return list;
    }

    int liveComments(int postId) {
        int n = 0;
        for (Comment c : comments.values()) if (c.postId == postId && !c.removed) n++;
        return n;
    }

    static int score(Map<Integer, Integer> reactions) {
        return reactions.size();
    }

    int score(Post p) {
        return score(p.reactions) + 2 * liveComments(p.id) + p.favorites.size();
    }

    /** Sum of reactions on the account's posts and comments. */
    long rating(Account a) {
        long r = 0;
        for (Post p : posts.values()) if (p.authorId == a.id && p.published && !p.removed) r += score(p.reactions);
        for (Comment c : comments.values()) if (c.authorId == a.id && !c.removed) r += score(c.reactions);
        return r;
    }

    List<Account> subscribersOf(int subsiteId) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts.values()) if (a.subscriptions.containsKey(subsiteId)) list.add(a);
        return list;
    }

    int unseen(int userId) {
        int n = 0;
        for (Note x : notes) if (x.userId == userId && x.status == 0) n++;
        return n;
    }

    Note note(int userId, int type, Account actor, String text) {
        Note n = new Note();
        n.id = nextLongId++;
        n.userId = userId;
        n.type = type;
        n.actorId = actor.id;
        n.date = now();
        n.text = text;
        notes.add(n);
        return n;
    }

    /** Every text a post's blocks hold, joined by new lines, for search and summaries. */
    static String plainText(Post p) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement b : p.blocks) {
            if (!b.isJsonObject()) continue;
            JsonElement data = b.getAsJsonObject().get("data");
            if (data != null && data.isJsonObject() && data.getAsJsonObject().has("text")
                    && data.getAsJsonObject().get("text").isJsonPrimitive()) {
                sb.append(data.getAsJsonObject().get("text").getAsString()).append('\n');
            }
        }
        return sb.toString();
    }
}
