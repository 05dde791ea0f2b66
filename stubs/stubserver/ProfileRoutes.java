/*
 * Stand-in for the app's backend (not available here): the salesman's profile editor.
 * salesman/salesmanInfoGet answers PersonInfoModel from the profile AuthInfoRoutes keeps (avatar,
 * cover, live title, gender, birthday), the Store's nickname and this class's signature and
 * impression tags. salesman/salesmanInfoEdit applies nickname and birthday at once; a new avatar,
 * cover (both the user's own uploads) or live title waits for platform review (checkInfo) and no
 * further one is taken until then. center/editDescription keeps the signature (at most 250
 * characters); center/impressionTagList lists every tag and center/editImpressionTag keeps the
 * chosen ones ("[3, 7]"). Tags and seed profiles come from profile.json.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the impression tags, each user's signature and chosen tags, and at most one pending review
 * per user, beside the Profile objects that AuthInfoRoutes keeps. seed runs once at registration
 * and adds any seed user missing from the Store. Every handler reads and writes these maps while
 * holding the authInfo lock, and takes the Store lock inside it only for the nickname.
 * salesmanInfoEdit checks every field before it changes anything, so a rejected request leaves the
 * profile, nickname and pending review as they were.
 */
final class ProfileRoutes {

    private static final String SEED = "profile.json";
    private static final int MAX_DESCRIPTION = 250;
    private static final int MAX_NICKNAME = 16;

    private static final class Tag {
        long id;
        String tagName;
    }

    private static final class SeedUser {
        String phone;
        String nickname;
        String liveStreamingTitle;
        int gender;
        String birthday;
        String description;
        List<Long> tags;
    }

    private static final class Seed {
        List<Tag> tags;
        List<SeedUser> users;
    }

    /** What this class keeps per user besides AuthInfoRoutes' profile. */
    private static final class Extra {
        String description = "";
        List<Long> tags = new ArrayList<>();
    }

    /** Changes waiting for platform review; null fields are unchanged. */
    private static final class Check {
        String avatar;
        String coverPic;
        String liveStreamingTitle;
        Float coverRatio;
    }

    private final AuthInfoRoutes authInfo;
    private final Map<Long, Tag> tags = new LinkedHashMap<>();
    private final Map<String, Extra> extras = new HashMap<>();
    private final Map<String, Check> checks = new HashMap<>();

    private ProfileRoutes(AuthInfoRoutes authInfo) {
        this.authInfo = authInfo;
    }

    static void register(AppServer server, AuthInfoRoutes authInfo) {
        ProfileRoutes routes = new ProfileRoutes(authInfo);
        routes.seed(server.store());
        server.route("GET", "salesman/salesmanInfoGet", routes::salesmanInfoGet);
        server.route("POST", "salesman/salesmanInfoEdit", routes::salesmanInfoEdit);
        server.route("POST", "center/editDescription", routes::editDescription);
        server.route("GET", "center/impressionTagList", routes::impressionTagList);
        server.route("POST", "center/editImpressionTag", routes::editImpressionTag);
    }

    private void seed(Store store) {
        Seed seed;
        try (InputStream in = ProfileRoutes.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + SEED + " is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = new Gson().fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/" + SEED, e);
        }
        for (Tag tag : seed.tags) {
            tags.put(tag.id, tag);
        }
        for (SeedUser entry : seed.users) {
            Store.User user = store.userByPhone(entry.phone);
            if (user == null) {
                user = store.register(entry.phone);
                user.jumpPage = 1;
            }
            if (entry.nickname != null) {
                user.nickname = entry.nickname;
            }
            AuthInfoRoutes.Profile profile = authInfo.profile(user);
            profile.liveStreamingTitle = entry.liveStreamingTitle;
            profile.gender = entry.gender;
            profile.birthday = entry.birthday;
            profile.coverRatio = 1f;
            Extra extra = extra(user);
            extra.description = entry.description == null ? "" : entry.description;
            if (entry.tags != null) {
                extra.tags.addAll(entry.tags);
            }
        }
    }

    private Extra extra(Store.User user) {
        return extras.computeIfAbsent(user.userId, id -> new Extra());
    }

    private Object salesmanInfoGet(Call call) {
        Store.User user = call.user();
        synchronized (authInfo) {
            AuthInfoRoutes.Profile profile = authInfo.profile(user);
            Extra extra = extra(user);
            JsonObject data = new JsonObject();
            synchronized (call.store()) {
                data.addProperty("nickname", user.nickname);
            }
            data.addProperty("avatar", profile.avatar == null ? "" : profile.avatar);
            data.addProperty("coverPic", profile.coverPic == null ? "" : profile.coverPic);
            data.addProperty("liveStreamingTitle", profile.liveStreamingTitle == null ? "" : profile.liveStreamingTitle);
            data.addProperty("gender", profile.gender);
            data.addProperty("birthday", profile.birthday == null ? "" : profile.birthday);
            data.addProperty("description", extra.description);
            JsonArray chosen = new JsonArray();
            for (Long id : extra.tags) {
                chosen.add(tagJson(tags.get(id)));
            }
            data.add("impressionTag", chosen);
            JsonArray checkInfo = new JsonArray();
            Check check = checks.get(user.userId);
            if (check != null) {
                JsonObject entry = new JsonObject();
                entry.addProperty("avatar", check.avatar == null ? "" : check.avatar);
                entry.addProperty("coverPic", check.coverPic == null ? "" : check.coverPic);
                entry.addProperty("liveStreamingTitle", check.liveStreamingTitle == null
                        ? (profile.liveStreamingTitle == null ? "" : profile.liveStreamingTitle) : check.liveStreamingTitle);
                checkInfo.add(entry);
            }
            data.add("checkInfo", checkInfo);
            return data;
        }
    }

    private static JsonObject tagJson(Tag tag) {
        JsonObject json = new JsonObject();
        json.addProperty("id", tag.id);
        json.addProperty("tagName", tag.tagName);
        return json;
    }

    private Object salesmanInfoEdit(Call call) {
        Store.User user = call.user();
        synchronized (authInfo) {
            AuthInfoRoutes.Profile profile = authInfo.profile(user);
            Check check = new Check();
            String avatar = call.opt("avatar");
            if (avatar != null && !avatar.trim().isEmpty()) {
                check.avatar = authInfo.ownUpload(user, avatar, "avatar", "请上传头像");
            }
            String cover = call.opt("cover_pic");
            if (cover != null && !cover.trim().isEmpty()) {
                check.coverPic = authInfo.ownUpload(user, cover, "cover", "请上传直播间封面图");
            }
            String title = call.opt("live_streaming_title");
            if (title != null) {
                title = title.trim();
                int length = title.codePointCount(0, title.length());
                if (length < 5 || length > 16) {
                    throw new ApiException("直播间标题需为5-16个字");
                }
                if (!title.equals(profile.liveStreamingTitle)) {
                    check.liveStreamingTitle = title;
                }
            }
            String ratio = call.opt("cover_ratio");
            Float coverRatio = null;
            if (ratio != null) {
                try {
                    coverRatio = Float.parseFloat(ratio.trim());
                } catch (NumberFormatException e) {
                    throw new ApiException("封面比例不正确");
                }
                if (!(coverRatio > 0)) {
                    throw new ApiException("封面比例不正确");
                }
            }
            String birthday = call.opt("birthday");
            if (birthday != null) {
                birthday = birthday.trim();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                format.setLenient(false);
                try {
                    if (format.parse(birthday).after(new Date())) {
                        throw new ApiException("生日不能晚于今天");
                    }
                } catch (ParseException e) {
                    throw new ApiException("生日格式不正确");
                }
            }
            String nickname = call.opt("nickname");
            if (nickname != null) {
                nickname = nickname.trim();
                if (nickname.isEmpty()) {
                    throw new ApiException("请输入昵称");
                }
                if (nickname.codePointCount(0, nickname.length()) > MAX_NICKNAME) {
                    throw new ApiException("昵称最多16个字");
                }
            }
            boolean forReview = check.avatar != null || check.coverPic != null || check.liveStreamingTitle != null;
            if (forReview) {
                if (checks.containsKey(user.userId)) {
                    throw new ApiException("资料正在审核中，请勿重复提交");
                }
                if (check.coverPic != null) {
                    check.coverRatio = coverRatio == null ? 1f : coverRatio;
                }
                checks.put(user.userId, check);
            }
            if (birthday != null) {
                profile.birthday = birthday;
            }
            if (nickname != null) {
                synchronized (call.store()) {
                    user.nickname = nickname;
                }
            }
            return null;
        }
    }

    private Object editDescription(Call call) {
        Store.User user = call.user();
        String description = call.param("description").trim();
        if (description.isEmpty()) {
            throw new ApiException("请输入个性签名");
        }
        if (description.length() > MAX_DESCRIPTION) {
            throw new ApiException("个性签名最多250个字");
        }
        synchronized (authInfo) {
            extra(user).description = description;
        }
        return null;
    }

    private Object impressionTagList(Call call) {
        call.user();
        JsonArray list = new JsonArray();
        synchronized (authInfo) {
            for (Tag tag : tags.values()) {
                list.add(tagJson(tag));
            }
        }
        return list;
    }

    private Object editImpressionTag(Call call) {
        Store.User user = call.user();
        if (!user.userId.equals(call.param("salesman_id").trim())) {
            throw new ApiException("只能修改自己的印象标签");
        }
        String text = call.param("tags").trim();
        if (!text.startsWith("[") || !text.endsWith("]")) {
            throw new ApiException("标签格式不正确");
        }
        text = text.substring(1, text.length() - 1).trim();
        if (text.isEmpty()) {
            throw new ApiException("请选择标签");
        }
        List<Long> chosen = new ArrayList<>();
        synchronized (authInfo) {
            for (String part : text.split(",")) {
                long id;
                try {
                    id = Long.parseLong(part.trim());
                } catch (NumberFormatException e) {
                    throw new ApiException("标签格式不正确");
                }
                if (!tags.containsKey(id)) {
                    throw new ApiException("标签不存在");
                }
                if (!chosen.contains(id)) {
                    chosen.add(id);
                }
            }
            Extra extra = extra(user);
            extra.tags.clear();
            extra.tags.addAll(chosen);
        }
        return null;
    }
}
