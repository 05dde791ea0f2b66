/*
 * Stand-in for the app's backend (not available here): the supplementary profile after real-name
 * auth and the way out of the review. center/uploadAvatar and center/uploadCoverPic keep a
 * multipart "file" and answer a FileInfo whose path the server serves under uploads/;
 * salesman/salesmanInfoAdd takes the profile (its images must be the user's own uploads) and puts
 * the user under review (jumpPage 7); salesman/goHomePage lets a user whose review passed
 * (jumpPage 3) into the app (jumpPage 1). Extra users come from authinfo_seed.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AuthInfoRoutes {

    private static final String SEED = "authinfo_seed.json";
    private static final String UPLOADS = "uploads/";

    /** A kept upload: who sent it, for which use, and its bytes. */
    static final class Upload {
        final int id;
        final String userId;
        final String kind;
        final byte[] bytes;
        final String contentType;

        Upload(int id, String userId, String kind, byte[] bytes, String contentType) {
            this.id = id;
            this.userId = userId;
            this.kind = kind;
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** The profile a salesman submitted for review. */
    static final class Profile {
        String avatar;
        String liveStreamingTitle;
        String coverPic;
        int gender;
        String birthday;
        float coverRatio;
    }

    private static final class Seed {
        List<SeedUser> users;
    }

    private static final class SeedUser {
        String phone;
        String nickname;
        int jumpPage;
        String reason;
    }

    private final String baseUrl;
    private final Map<String, Upload> uploadsByPath = new HashMap<>();
    private final Map<Integer, Upload> uploadsById = new HashMap<>();
    private final Map<String, Profile> profiles = new HashMap<>();
    private int nextUploadId = 1;

    private AuthInfoRoutes(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    static AuthInfoRoutes register(AppServer server) {
        seed(server.store());
        AuthInfoRoutes routes = new AuthInfoRoutes(server.baseUrl());
        server.route("POST", "center/uploadAvatar", call -> routes.upload(call, "avatar"));
        server.route("POST", "center/uploadCoverPic", call -> routes.upload(call, "cover"));
        server.route("POST", "upload/add", call -> routes.upload(call, "report"));
        server.route("POST", "salesman/salesmanInfoAdd", routes::salesmanInfoAdd);
        server.route("GET", "salesman/goHomePage", AuthInfoRoutes::goHomePage);
        server.context("/" + UPLOADS, routes::serveUpload);
        return routes;
    }

    /** The profile kept for the user (ProfileRoutes edits it under this object's lock); made empty if none yet. */
    synchronized Profile profile(Store.User user) {
        return profiles.computeIfAbsent(user.userId, id -> new Profile());
    }

    private static void seed(Store store) {
        Seed seed;
        try (InputStream in = AuthInfoRoutes.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + SEED + " is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = new Gson().fromJson(reader, Seed.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/" + SEED, e);
        }
        for (SeedUser entry : seed.users) {
            if (store.userByPhone(entry.phone) != null) {
                continue;
            }
            Store.User user = store.register(entry.phone);
            user.nickname = entry.nickname;
            user.jumpPage = entry.jumpPage;
            user.reason = entry.reason;
        }
    }

    private synchronized Object upload(Call call, String kind) {
        Store.User user = call.user();
        Multipart.Part file;
        try {
            file = call.file("file");
        } catch (ApiException missing) {
            throw new ApiException("请选择要上传的图片");
        }
        if (!isImage(file.content)) {
            throw new ApiException("只能上传 JPG 或 PNG 图片");
        }
        int id = nextUploadId++;
        String extension = file.content[0] == (byte) 0x89 ? ".png" : ".jpg";
        String contentType = extension.equals(".png") ? "image/png" : "image/jpeg";
        Upload upload = new Upload(id, user.userId, kind, file.content, contentType);
        String path = baseUrl + UPLOADS + id + extension;
        uploadsByPath.put(path, upload);
        uploadsById.put(id, upload);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("path", path);
        return data;
    }

    private static boolean isImage(byte[] bytes) {
        boolean jpeg = bytes.length > 3 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8;
        boolean png = bytes.length > 8 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        return jpeg || png;
    }

    private synchronized Object salesmanInfoAdd(Call call) {
        Store.User user = call.user();
        if (user.jumpPage != 6) {
            throw new ApiException(user.jumpPage == 7 ? "资料正在审核中，请勿重复提交" : "当前状态不能提交资料");
        }
        Profile profile = new Profile();
        profile.avatar = ownUpload(user, call.param("avatar"), "avatar", "请上传头像");
        profile.coverPic = ownUpload(user, call.param("cover_pic"), "cover", "请上传直播间封面图");
        profile.liveStreamingTitle = call.param("live_streaming_title").trim();
        int length = profile.liveStreamingTitle.codePointCount(0, profile.liveStreamingTitle.length());
        if (length < 5 || length > 16) {
            throw new ApiException("直播间标题需为5-16个字");
        }
        profile.gender = call.intParam("gender");
        if (profile.gender != 1 && profile.gender != 2) {
            throw new ApiException("请选择性别");
        }
        profile.birthday = call.param("birthday").trim();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            Date birthday = format.parse(profile.birthday);
            if (birthday.after(new Date())) {
                throw new ApiException("生日不能晚于今天");
            }
        } catch (ParseException e) {
            throw new ApiException("生日格式不正确");
        }
        try {
            profile.coverRatio = Float.parseFloat(call.param("cover_ratio").trim());
        } catch (NumberFormatException e) {
            throw new ApiException("封面比例不正确");
        }
        if (!(profile.coverRatio > 0)) {
            throw new ApiException("封面比例不正确");
        }
        profiles.put(user.userId, profile);
        user.jumpPage = 7;
        user.reason = null;
        return null;
    }

    /** Whether the upload with this id is the user's own, sent for this use. */
    synchronized boolean isOwnUpload(Store.User user, int id, String kind) {
        Upload upload = uploadsById.get(id);
        return upload != null && upload.userId.equals(user.userId) && upload.kind.equals(kind);
    }

    String ownUpload(Store.User user, String path, String kind, String missing) {
        Upload upload = uploadsByPath.get(path.trim());
        if (upload == null || !upload.userId.equals(user.userId) || !upload.kind.equals(kind)) {
            throw new ApiException(missing);
        }
        return path.trim();
    }

    private static Object goHomePage(Call call) {
        Store.User user = call.user();
        synchronized (call.store()) {
            if (user.jumpPage == 1) {
                return null;
            }
            if (user.jumpPage != 3) {
                throw new ApiException(user.jumpPage == 7 ? "资料审核中，审核通过后才能进入首页" : "审核未通过，暂不能进入首页");
            }
            user.jumpPage = 1;
        }
        return null;
    }

    /** GET uploads/<id>.<ext>: the bytes of an upload. */
    private void serveUpload(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(("/" + UPLOADS).length());
            int dot = name.indexOf('.');
            Upload upload = null;
            if ("GET".equals(exchange.getRequestMethod()) && dot > 0) {
                try {
                    synchronized (this) {
                        upload = uploadsById.get(Integer.parseInt(name.substring(0, dot)));
                    }
                } catch (NumberFormatException ignored) {
                    // not an upload name
                }
            }
            if (upload == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", upload.contentType);
            exchange.sendResponseHeaders(200, upload.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(upload.bytes);
            }
        } finally {
            exchange.close();
        }
    }
}
