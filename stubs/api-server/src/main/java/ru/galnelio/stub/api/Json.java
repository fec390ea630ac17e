/*
 * A stand-in for the app's API server, for runs and tests on this machine: the JSON shapes it
 * answers in, named as the app's response models read them (their property and @SerialName
 * names), built from the state and the viewer.
 */
package ru.galnelio.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import ru.galnelio.stub.api.State.Account;
import ru.galnelio.stub.api.State.Channel;
import ru.galnelio.stub.api.State.Comment;
import ru.galnelio.stub.api.State.Message;
import ru.galnelio.stub.api.State.Note;
import ru.galnelio.stub.api.State.Post;
import ru.galnelio.stub.api.State.Upload;

final class Json {
    /** The site whose addresses the app's link rules open (its flavor configuration's site host). */
    static final String SITE = "https://news.example";

    private final State s;
    private final String base;

    Json(State s, String base) {
        this.s = s;
        this.base = base;
    }

    /** An object of key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray a(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Iterable<?> it) return a(it);
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    String fileUrl(String uuid) {
        return uuid == null ? null : base + "/files/" + uuid;
    }

    String subsiteUrl(Account a) {
        return SITE + "/u/" + a.id;
    }

    String postUrl(Post p) {
        return SITE + "/" + p.id;
    }

    /** Attach / AttachData of an image upload. */
    JsonObject attach(String uuid) {
        Upload u = uuid == null ? null : s.uploads.get(uuid);
        if (u == null) return null;
        return o("type", "image", "data", o("uuid", u.uuid, "type", u.type, "width", u.width,
                "height", u.height, "size", u.bytes.length));
    }

    /**
     * SubsiteV2 (and the UserDto / MentionDto fields read from the same object). Plus can be given to another live account
     * that lacks it (isPlusGiftEnabled): to every account but the viewer's own that isn't frozen and has no Plus.
     */
    JsonObject subsite(Account a, Account viewer) {
        boolean self = viewer != null && viewer.id == a.id;
        int entries = 0, comments = 0, favorites = 0, votes = 0;
        for (Post p : s.posts.values()) {
            if (p.authorId == a.id && p.published && !p.removed) entries++;
            if (p.favorites.containsKey(a.id)) favorites++;
            if (p.reactions.containsKey(a.id)) votes++;
        }
        for (Comment c : s.comments.values()) {
            if (c.authorId == a.id && !c.removed) comments++;
            if (c.favorites.containsKey(a.id)) favorites++;
        }
        int subscribers = s.subscribersOf(a.id).size();
        JsonObject o = o("id", a.id, "type", 1, "name", a.name, "nickname", a.nickname,
                "description", a.description, "avatar", attach(a.avatar), "cover", attach(a.cover),
                "coverY", a.coverY, "created", a.created, "url", subsiteUrl(a),
                "subtype", "personal_blog", "rating", s.rating(a), "isOnline", a.online,
                "isAvailableForMessenger", true, "isEnableWriting", self, "isPlus", a.plus, "isPlusGiftEnabled", !self && !a.frozen && !a.plus,
                "badgeId", a.badgeId, "isFrozen", a.frozen, "commentingPermissions", a.commentingPermissions,
                "counterSubscribers", subscribers, "avatar_url", fileUrl(a.avatar), "isDonationsEnabled", a.donationConfirmed,
                "counters", o("entries", entries, "comments", comments, "favorites", favorites,
                        "subscribers", subscribers, "subscriptions", a.subscriptions.size(), "achievements", 0,
                        "votes", o("entries", votes)));
        if (viewer != null && !self) {
            o.addProperty("isSubscribed", viewer.subscriptions.containsKey(a.id));
            o.addProperty("isSubscribedToNewPosts", viewer.newPostsFrom.contains(a.id));
            o.addProperty("isMuted", viewer.mutedSubsites.contains(a.id));
        }
        if (self) {
            o.add("mHash", el(a.mHash));
            o.add("userHash", el(a.userHash));
            o.add("userHashes", a(java.util.List.of(a.userHash)));
            o.addProperty("canChangeAvatar", true);
            o.addProperty("canChangeCover", true);
            o.addProperty("isAdult", a.adult);
            o.addProperty("isBlurNsfw", a.blurNsfw);
            o.addProperty("hideViewedPostsFromFeeds", a.hideViewed);
        }
        return o;
    }

    /** The author's commentingPermissions (CommentEditor.Type keys). */
    boolean canComment(Post p, Account viewer) {
        Account author = s.accounts.get(p.authorId);
        if (!p.commentsEnabled || viewer == null) return false;
        return viewer.id == author.id || switch (author.commentingPermissions) {
            case "everybody" -> true;
            case "only_subscribers" -> viewer.subscriptions.containsKey(author.id);
            case "only_plus" -> viewer.plus;
            default -> false;
        };
    }

    JsonObject reactions(Map<Integer, Integer> byUser, Account viewer) {
        Map<Integer, Integer> counts = new java.util.TreeMap<>();
        byUser.values().forEach(r -> counts.merge(r, 1, Integer::sum));
        JsonArray counters = new JsonArray();
        counts.forEach((id, n) -> counters.add(o("id", id, "count", n)));
        int mine = viewer == null ? 0 : byUser.getOrDefault(viewer.id, 0);
        return o("reactionId", mine, "counters", counters);
    }

    /** EntryV2 (and the PostDto fields read from the same object). */
    JsonObject entry(Post p, Account viewer) {
        Account author = s.accounts.get(p.authorId);
        Account subsite = s.accounts.get(p.subsiteId);
        boolean own = viewer != null && viewer.id == p.authorId;
        long[] seen = viewer == null ? null : p.seen.get(viewer.id);
        int comments = s.liveComments(p.id);
        int reposts = 0;
        for (Post r : s.published()) if (r.repostId != null && r.repostId == p.id) reposts++;
        JsonObject o = o("id", p.id, "author", subsite(author, viewer), "subsiteId", p.subsiteId,
                "subsite", subsite(subsite, viewer), "title", p.title == null ? "" : p.title,
                "date", p.published ? p.date : p.created, "dateModified", p.modified, "blocks", p.blocks,
                "counters", o("comments", comments, "favorites", p.favorites.size(), "reposts", reposts,
                        "views", p.views, "hits", p.hits, "reads", p.reads, "online", 0,
                        "total", p.hits + p.views),
                "isCommentsEnabled", p.commentsEnabled, "isPinned", p.pinned, "url", postUrl(p),
                "commentEditor", o("enabled", canComment(p, viewer), "type", author.commentingPermissions),
                "isFavorited", viewer != null && p.favorites.containsKey(viewer.id),
                "dateFavorite", viewer == null ? 0 : p.favorites.getOrDefault(viewer.id, 0L),
                "reactions", reactions(p.reactions, viewer),
                "subscribedToTreads", viewer != null && p.threadSubscribers.contains(viewer.id),
                "isBlur", p.nsfw && (viewer == null || viewer.blurNsfw), "isRemovedByUserRequest", p.removed,
                "etcControls", o("edit_entry", own, "unpublish_entry", own, "pin_content", own, "remove", own,
                        "editEntry", own, "unpublishEntry", own, "pinContent", own, "edit", own));
        if (seen != null) o.add("commentsSeenCount", o("count", seen[0], "date", seen[1]));
        if (p.donated > 0) o.add("donations", o("amount", p.donated, "isDonated", false));
        Post orig = p.repostId == null ? null : s.posts.get(p.repostId);
        if (p.repostId != null) {
            boolean gone = orig == null || orig.removed || !orig.published;
            o.add("repostData", o("type", "entry", "data", o("original_id", p.repostId, "isNotAvailable", gone,
                    "title", gone ? null : orig.title,
                    "author", gone ? null : o("name", s.accounts.get(orig.authorId).name))));
        }
        return o;
    }

    /** Comment (and the CommentDto fields read from the same object). */
    JsonObject comment(Comment c, Account viewer) {
        Post p = s.posts.get(c.postId);
        boolean own = viewer != null && viewer.id == c.authorId;
        boolean postOwner = viewer != null && viewer.id == p.authorId;
        return o("id", c.id, "date", c.date, "author", subsite(s.accounts.get(c.authorId), viewer),
                "reactions", reactions(c.reactions, viewer),
                "entry", o("id", p.id, "subsiteId", p.subsiteId, "title", p.title == null ? "" : p.title),
                "isPinned", c.pinned, "media", c.removed ? new JsonArray() : c.media, "isRemoved", c.removed,
                "isIgnored", viewer != null && viewer.mutedSubsites.contains(c.authorId),
                "text", c.removed ? "" : c.text, "replyTo", c.replyTo, "level", c.level,
                "isFavorited", viewer != null && c.favorites.containsKey(viewer.id),
                "dateFavorite", viewer == null ? 0 : c.favorites.getOrDefault(viewer.id, 0L),
                "isEdited", c.edited, "lastModificationDate", c.modified,
                "etcControls", o("remove", own || postOwner, "edit", own, "pin_comment", postOwner,
                        "pinComment", postOwner, "remove_thread", postOwner, "removeThread", postOwner));
    }

    JsonObject notification(Note n) {
        Account actor = s.accounts.get(n.actorId);
        return o("id", n.id, "group_id", n.id, "type", n.type, "status", n.status, "date", n.date,
                "users", java.util.List.of(o("id", actor.id, "name", actor.name, "avatar_url", fileUrl(actor.avatar))),
                "text", n.text, "comment_text", n.commentText, "url", n.url, "icon", actor.avatar);
    }

    /** The payload the app's NotificationsEventsHandler reads from the "mobile:" channel. */
    JsonObject notificationEvent(Note n, String title) {
        Account actor = s.accounts.get(n.actorId);
        return o("type", n.type, "text", n.text,
                "data", o("commentId", n.commentId == 0 ? null : n.commentId, "entryId", n.entryId == 0 ? null : n.entryId,
                        "id", n.id, "sign", n.type == State.NOTE_VOTE_ENTRY || n.type == State.NOTE_VOTE_COMMENT ? n.sign : null),
                "textParts", o("subsite", o("type", 1, "name", actor.name), "sign", n.sign, "title", title),
                "icon", actor.avatar);
    }

    /** messenger Author */
    JsonObject author(Account a) {
        return o("id", String.valueOf(a.id), "title", a.name, "picture", fileUrl(a.avatar),
                "pictureData", attach(a.avatar), "lastSeen", a.online ? "online" : "");
    }

    JsonObject message(Channel ch, Message m) {
        JsonObject o = o("id", m.id, "type", 0, "status", status(ch, m), "removed", m.removed,
                "dtCreated", m.created, "author", author(s.accounts.get(m.authorId)),
                "text", m.removed ? "" : m.text, "media", m.removed ? new JsonArray() : m.media,
                "channel", o("id", ch.id, "idOriginal", ch.id, "type", ch.type));
        if (m.replyTo != null) {
            for (Message r : ch.messages) {
                if (r.id.equals(m.replyTo)) o.add("replyTo", o("id", r.id, "text", r.removed ? "" : r.text,
                        "dtCreated", r.created, "author", author(s.accounts.get(r.authorId))));
            }
        }
        return o;
    }

    /** 0 sent, 2 read: read once every other member has read past it. */
    private static int status(Channel ch, Message m) {
        for (int member : ch.members) {
            if (member != m.authorId && ch.readBefore.getOrDefault(member, 0.0) < m.created) return 0;
        }
        return 2;
    }

    JsonObject channel(Channel ch, Account viewer) {
        Account other = null;
        for (int id : ch.members) if (id != viewer.id) other = s.accounts.get(id);
        if (other == null) other = viewer;
        int unread = 0;
        Message last = null;
        double read = ch.readBefore.getOrDefault(viewer.id, 0.0);
        for (Message m : ch.messages) {
            if (m.removed) continue;
            last = m;
            if (m.authorId != viewer.id && m.created > read) unread++;
        }
        JsonArray members = new JsonArray();
        for (int id : ch.members) members.add(author(s.accounts.get(id)));
        boolean ignoredByOther = ch.ignored.contains(other.id);
        return o("id", ch.id, "idOriginal", ch.id, "type", ch.type, "title", other.name,
                "picture", fileUrl(other.avatar), "pictureData", attach(other.avatar), "dtCreated", ch.created,
                "dtUpdated", ch.updated, "pendingAcceptance", !ch.accepted.contains(viewer.id),
                "members", members, "membersCount", ch.members.size(), "unreadCount", unread,
                "isMuted", ch.muted.contains(viewer.id), "isEnabledMessenger", true,
                "isIgnored", ch.ignored.contains(viewer.id) || ignoredByOther,
                "ignoredType", ch.ignored.contains(viewer.id) ? 1 : ignoredByOther ? 2 : 0,
                "lastMessage", last == null ? null : message(ch, last));
    }

    /** AndropovDto of an upload: an image, or an audio file (AndropovDto.Audio, its audio_info). */
    JsonObject andropov(Upload u) {
        if (u.channels > 0) {
            return o("type", "audio", "data", o("uuid", u.uuid, "filename", u.name, "size", u.bytes.length, "audio_info",
                    o("bitrate", u.bitrate, "duration", u.duration, "channel", u.channels == 1 ? "mono" : "stereo",
                            "framesCount", u.frames, "format", u.type, "listens_count", 0)));
        }
        return o("type", "image", "data", o("uuid", u.uuid, "type", u.type, "width", u.width,
                "height", u.height, "size", u.bytes.length));
    }
}
