/*
 * Stand-in for the app's backend (not available here) and for the video cloud the app uploads to:
 * qcloud/getVodToken gives the signed-in guide a one-time upload signature for a goods on his shelf
 * (type 1, explanation video) or for his profile (type 2, introduction video); vod/upload (what the
 * upload stand-in TXUGCPublish posts) takes the multipart "file" with that signature, keeps the
 * video and answers its fileId, videoUrl and coverUrl (no cover: nothing decodes the video); a goods
 * video becomes the guide's own video of that shelf row, waiting for review. vod/file serves a kept
 * video. Every server keeps its own uploads, so a test starts from the seed.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class VodRoutes {

    static final int GOODS_VIDEO = 1;
    static final int PROFILE_VIDEO = 2;

    /** What a signature lets its holder upload. */
    private static final class Grant {
        final String userId;
        final String goodsId;
        final int type;

        Grant(String userId, String goodsId, int type) {
            this.userId = userId;
            this.goodsId = goodsId;
            this.type = type;
        }
    }

    private final AppServer server;
    private final ShelfRoutes shelf;
    private final Map<String, Grant> grants = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextFileId = 1;

    private VodRoutes(AppServer server, ShelfRoutes shelf) {
        this.server = server;
        this.shelf = shelf;
    }

    static void register(AppServer server, ShelfRoutes shelf) {
        VodRoutes routes = new VodRoutes(server, shelf);
        server.route("GET", "qcloud/getVodToken", routes::vodToken);
        server.route("POST", "vod/upload", routes::upload);
        server.route("GET", "vod/file", routes::file);
    }

    private Object vodToken(Call call) {
        Store.User user = call.user();
        int type = call.intParam("type");
        String goodsId = call.opt("goods_id") == null ? "" : call.opt("goods_id");
        if (type == GOODS_VIDEO) {
            if (goodsId.isEmpty() || !shelf.onShelf(user.userId, goodsId)) {
                throw new ApiException("该商品不在您的货架上");
            }
        } else if (type != PROFILE_VIDEO) {
            throw new ApiException("视频类型不正确");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (this) {
            grants.put(token, new Grant(user.userId, goodsId, type));
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return data;
    }

    private Object upload(Call call) {
        String signature = call.param("signature");
        Multipart.Part file = call.file("file");
        String fileId;
        Grant grant;
        synchronized (this) {
            grant = grants.remove(signature);
            if (grant == null) {
                throw new ApiException("签名无效或已使用");
            }
            fileId = String.valueOf(nextFileId++);
            files.put(fileId, file.content);
        }
        String path = "vod/file?id=" + fileId;
        if (grant.type == GOODS_VIDEO) {
            shelf.setOwnVideo(grant.userId, grant.goodsId, path);
        }
        JsonObject data = new JsonObject();
        data.addProperty("fileId", fileId);
        data.addProperty("videoUrl", server.baseUrl() + path);
        data.addProperty("coverUrl", "");
        return data;
    }

    private Object file(Call call) {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(call.param("id"));
        }
        if (bytes == null) {
            throw new ApiException("视频不存在");
        }
        return new AppServer.Raw("video/mp4", bytes);
    }
}
