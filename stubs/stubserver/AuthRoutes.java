/*
 * Stand-in for the app's backend (not available here): real-name authentication with an ID card.
 * upload/uploadIdent keeps an uploaded card photo of the signed-in user; ident/discern answers the
 * card's fields for one of his uploads (the stand-in reads no image: the fields come from the
 * user's card, which the Store reads from stubserver/auth.json); salesman/realNameAuthentication
 * checks the submitted fields and moves the user on to filling in his shop info (jumpPage 6).
 * Every server keeps its own uploads, so a test starts from the seed.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class AuthRoutes {

    /** The code the app reads as "ID card expired". */
    static final int CARD_EXPIRED = -2;

    /** An uploaded card photo. */
    private static class Upload {
        int id;
        String userId;
        String path;
        byte[] content;
    }

    /** What a user submitted for real-name authentication. */
    private static class Authentication {
        String name;
        String idCard;
        String expirationTime;
        String birth;
        int frontImageId;
        int reverseImageId;
    }

    private final Map<Integer, Upload> uploads = new HashMap<>();
    private final Map<String, Authentication> authentications = new HashMap<>();
    private int nextUploadId = 1;

    private AuthRoutes() {
    }

    static void register(AppServer server) {
        AuthRoutes routes = new AuthRoutes();
        server.route("POST", "upload/uploadIdent", routes::uploadIdent);
        server.route("GET", "ident/discern", routes::discern);
        server.route("POST", "salesman/realNameAuthentication", routes::realNameAuthentication);
    }

    private synchronized Object uploadIdent(Call call) {
        Store.User user = call.user();
        Multipart.Part file = call.file("file");
        if (!isJpeg(file.content) && !isPng(file.content)) {
            throw new ApiException("请上传 jpg 或 png 格式的图片");
        }
        Upload upload = new Upload();
        upload.id = nextUploadId++;
        upload.userId = user.userId;
        upload.path = "ident/" + user.userId + "/" + upload.id + (isPng(file.content) ? ".png" : ".jpg");
        upload.content = file.content;
        uploads.put(upload.id, upload);
        JsonObject data = new JsonObject();
        data.addProperty("id", upload.id);
        data.addProperty("path", upload.path);
        return data;
    }

    private synchronized Object discern(Call call) {
        Store.User user = call.user();
        Upload upload = ownUpload(user, call.intParam("image_id"));
        String side = call.param("card_side");
        if (!side.equals("FRONT") && !side.equals("BACK")) {
            throw new ApiException("card_side 只能是 FRONT 或 BACK");
        }
        Store.IdCard card = call.store().idCard(upload.userId);
        if (card == null) {
            throw new ApiException("未识别到身份证信息，请上传清晰的身份证照片");
        }
        JsonObject data = new JsonObject();
        if (side.equals("FRONT")) {
            data.addProperty("realName", card.realName);
            data.addProperty("idCard", card.idCard);
            data.addProperty("birth", card.birth);
            data.addProperty("sex", card.sex);
        } else {
            data.addProperty("validDate", card.validDate);
        }
        return data;
    }

    private synchronized Object realNameAuthentication(Call call) {
        Store.User user = call.user();
        if (user.jumpPage != 2 && user.jumpPage != 4 && user.jumpPage != 6) {
            throw new ApiException("当前账号无需实名认证");
        }
        int front = call.intParam("id_card_front");
        int reverse = call.intParam("id_card_reverse");
        ownUpload(user, front);
        ownUpload(user, reverse);
        if (front == reverse) {
            throw new ApiException("身份证正反面不能是同一张图片");
        }
        String idCard = call.param("id_card").trim().toUpperCase(Locale.ROOT);
        if (!idCard.matches("[1-9]\\d{16}[0-9X]")) {
            throw new ApiException("身份证号格式不正确");
        }
        String name = call.param("name").trim();
        if (name.isEmpty()) {
            throw new ApiException("缺少参数 name");
        }
        Date expiration = date(call.param("expiration_time"), "expiration_time");
        if (expiration.before(today())) {
            throw new ApiException(CARD_EXPIRED, "身份证已过期");
        }
        String birth = call.opt("birth");
        if (birth != null && !birth.isEmpty()) {
            date(birth, "birth");
        }
        Authentication auth = new Authentication();
        auth.name = name;
        auth.idCard = idCard;
        auth.expirationTime = call.param("expiration_time");
        auth.birth = birth;
        auth.frontImageId = front;
        auth.reverseImageId = reverse;
        authentications.put(user.userId, auth);
        synchronized (call.store()) {
            user.jumpPage = 6;
            user.reason = null;
        }
        return null;
    }

    private Upload ownUpload(Store.User user, int id) {
        Upload upload = uploads.get(id);
        if (upload == null || !upload.userId.equals(user.userId)) {
            throw new ApiException("图片不存在，请重新上传");
        }
        return upload;
    }

    private static Date date(String value, String name) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        format.setLenient(false);
        try {
            return format.parse(value.trim());
        } catch (ParseException e) {
            throw new ApiException("参数 " + name + " 不是 yyyy-MM-dd 格式的日期");
        }
    }

    private static Date today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static boolean isJpeg(byte[] content) {
        return content.length > 3 && (content[0] & 0xff) == 0xff && (content[1] & 0xff) == 0xd8 && (content[2] & 0xff) == 0xff;
    }

    private static boolean isPng(byte[] content) {
        return content.length > 8 && (content[0] & 0xff) == 0x89 && content[1] == 'P' && content[2] == 'N' && content[3] == 'G';
    }
}
