/*
 * Stand-in for the app's backend (not available here): the signed-in user's notices that
 * UserApiService calls (notice/list, notice/read, notice/del), seeded from stubserver/notices.json.
 * The list has one row per notice kind the user has notices of, in the shape of the app's
 * MessageListModel: the kind's title and icon, the newest notice as subtitle (and its eventAt
 * link), and the number of unread ones. Read marks a kind's notices read; delete removes them.
 * Each server keeps its own copy, so a test starts from the seed.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class NoticeRoutes {

    private static final String SEED = "notices.json";

    /** A notice group: its type is what notice/read and notice/del name. */
    static class Kind {
        int type;
        String title;
        String icon;
    }

    static class Notice {
        String userId;
        int type;
        String content;
        String time;
        boolean read;
        String eventAt;
    }

    private static class Seed {
        List<Kind> kinds;
        List<Notice> notices;
    }

    private final List<Kind> kinds;
    private final List<Notice> notices;

    private NoticeRoutes(Seed seed) {
        kinds = seed.kinds == null ? new ArrayList<>() : seed.kinds;
        notices = seed.notices == null ? new ArrayList<>() : seed.notices;
    }

    static void register(AppServer server) {
        NoticeRoutes routes = new NoticeRoutes(readSeed());
        server.route("GET", "notice/list", routes::list);
        server.route("POST", "notice/read", routes::read);
        server.route("POST", "notice/del", routes::delete);
    }

    private static Seed readSeed() {
        try (InputStream in = NoticeRoutes.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + SEED + " is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/" + SEED, e);
        }
    }

    private synchronized Object list(Call call) {
        String userId = call.user().userId;
        JsonArray rows = new JsonArray();
        for (Kind kind : kinds) {
            Notice newest = null;
            int unread = 0;
            for (Notice notice : notices) {
                if (notice.userId.equals(userId) && notice.type == kind.type) {
                    if (newest == null || notice.time.compareTo(newest.time) > 0) {
                        newest = notice;
                    }
                    if (!notice.read) {
                        unread++;
                    }
                }
            }
            if (newest == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("type", kind.type);
            row.addProperty("icon", kind.icon);
            row.addProperty("title", kind.title);
            row.addProperty("subTitle", newest.content);
            row.addProperty("number", unread);
            row.addProperty("eventAt", newest.eventAt);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("data", rows);
        return data;
    }

    private Kind kind(Call call) {
        int type = call.intParam("type");
        for (Kind kind : kinds) {
            if (kind.type == type) {
                return kind;
            }
        }
        throw new ApiException("消息类型不存在");
    }

    private synchronized Object read(Call call) {
        String userId = call.user().userId;
        Kind kind = kind(call);
        for (Notice notice : notices) {
            if (notice.userId.equals(userId) && notice.type == kind.type) {
                notice.read = true;
            }
        }
        return null;
    }

    private synchronized Object delete(Call call) {
        String userId = call.user().userId;
        Kind kind = kind(call);
        boolean removed = notices.removeIf(notice -> notice.userId.equals(userId) && notice.type == kind.type);
        if (!removed) {
            throw new ApiException("该类消息已删除");
        }
        return null;
    }
}
