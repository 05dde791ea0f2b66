/*
 * Stand-in for the app's backend (not available here): the home tab. index/info computes the
 * signed-in salesman's dashboard from stubserver/home.json (today's report, the running totals,
 * his place in yesterday's turnover ranking and its change, his template banners, the tips);
 * live/beforeLiving answers whether he may start a live now (a live going on, an empty shelf,
 * closed for today); live/end ends his live; salesman/getLatestLive answers his latest live for a
 * sub-account; other/appVersion compares the version_code the request carries with the published
 * versions; users/addAccount and users/delAccount change his sub-accounts; other/editRegion keeps
 * where he is. The files under files/
 * (the APK an update points to, the images the seed names) are made by the server itself. Every
 * server keeps its own state, so a test starts from the seed.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class HomeRoutes {

    private static final String DATA = "home.json";
    /** Where the server serves its own files, relative to the base URL. */
    private static final String FILES = "files/";
    private static final String APK_NAME = "xiaoyuguide-";

    /** A published app version. */
    private static class AppVersion {
        int versionCode;
        String versionName;
        boolean forced;
        String content;
    }

    /** One day's report of a salesman; turnover in fen. */
    private static class Day {
        long turnover;
        int coin;
        int fans;
        int outConnect;
    }

    private static class Item {
        int linkType;
        String linkUrl;
        String imgUrl;
        float whRatio;
    }

    private static class Template {
        int templateType;
        List<Item> items;
    }

    /** A salesman's home data; liveId, shelfGoods and closedToday change as he works. */
    private static class Salesman {
        String userId;
        String realname;
        String avatar;
        String coverPic;
        String liveStreamingTitle;
        int grade;
        float score;
        int shelfGoods;
        int alertCount;
        boolean closedToday;
        String liveId;
        long liveStartedAt;
        /** The live's figures as its heartbeats last reported them. */
        transient int liveGuests;
        transient int liveConnects;
        transient long liveTimeLength;
        List<Day> days;
        List<Template> templates;
    }

    private static class Data {
        List<AppVersion> appVersions;
        String topUrl;
        List<Salesman> salesmen;
    }

    private final String baseUrl;
    private final Data data;
    private final Map<String, Salesman> salesmen = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextSubAccountId = new AtomicInteger(600);

    private HomeRoutes(String baseUrl) {
        this.baseUrl = baseUrl;
        try (InputStream in = HomeRoutes.class.getResourceAsStream(DATA)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + DATA + " is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, Data.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/" + DATA, e);
        }
        for (Salesman salesman : data.salesmen) {
            if (salesman.days == null) {
                salesman.days = new ArrayList<>();
            }
            if (salesman.templates == null) {
                salesman.templates = new ArrayList<>();
            }
            if (salesman.liveId != null) {
                salesman.liveStartedAt = System.currentTimeMillis();
            }
            salesmen.put(salesman.userId, salesman);
        }
    }

    static void register(AppServer server) {
        HomeRoutes routes = new HomeRoutes(server.baseUrl());
        server.route("GET", "index/info", routes::indexInfo);
        server.route("GET", "live/beforeLiving", routes::beforeLiving);
        server.route("POST", "live/end", routes::liveEnd);
        server.route("GET", "live/start", routes::liveStart);
        server.route("POST", "live/sendHeart", routes::sendHeart);
        server.route("GET", "salesman/getLatestLive", routes::latestLive);
        server.route("GET", "other/appVersion", routes::appVersion);
        server.route("POST", "users/addAccount", routes::addAccount);
        server.route("POST", "users/delAccount", routes::delAccount);
        server.route("GET", "other/editRegion", routes::editRegion);
        for (AppVersion version : routes.data.appVersions) {
            server.route("GET", FILES + APK_NAME + version.versionName + ".apk",
                    call -> new AppServer.Raw("application/vnd.android.package-archive", apk(version)));
        }
        for (String image : routes.images()) {
            server.route("GET", image, call -> new AppServer.Raw("image/png", png(image)));
        }
    }

    /** The user's home data; a user without seed data gets an empty dashboard. */
    private Salesman salesman(Store.User user) {
        Salesman salesman = salesmen.get(user.userId);
        if (salesman == null) {
            salesman = new Salesman();
            salesman.userId = user.userId;
            salesman.grade = 1;
            salesman.days = new ArrayList<>();
            salesman.templates = new ArrayList<>();
            salesmen.put(user.userId, salesman);
        }
        return salesman;
    }

    private String url(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        return baseUrl + path;
    }

    private static Day dayFromEnd(Salesman salesman, int back) {
        int index = salesman.days.size() - 1 - back;
        return index < 0 ? null : salesman.days.get(index);
    }

    /** 1-based place among the salesmen with a report that day (back days ago), or 0 without one. */
    private int rank(Salesman salesman, int back) {
        Day own = dayFromEnd(salesman, back);
        if (own == null) {
            return 0;
        }
        int rank = 1;
        for (Salesman other : salesmen.values()) {
            Day day = dayFromEnd(other, back);
            if (other != salesman && day != null && day.turnover > own.turnover) {
                rank++;
            }
        }
        return rank;
    }

    private synchronized Object indexInfo(Call call) {
        Store.User user = call.user();
        int isSub = call.intParam("is_sub");
        if (isSub != 0 && isSub != 1) {
            throw new ApiException("is_sub 只能是 0 或 1");
        }
        Salesman salesman = salesman(user);
        JsonObject info = new JsonObject();
        info.addProperty("id", Integer.parseInt(user.userId));
        info.addProperty("salesmanNo", user.salesmanNo());
        info.addProperty("realname", salesman.realname);
        info.addProperty("nickname", user.nickname);
        info.addProperty("avatar", url(salesman.avatar));
        info.addProperty("coverPic", url(salesman.coverPic));
        info.addProperty("liveStreamingTitle", salesman.liveStreamingTitle);
        info.addProperty("grade", salesman.grade);
        info.addProperty("score", salesman.score);
        info.addProperty("status", 1);
        info.addProperty("isActivated", 1);
        info.addProperty("isAlive", salesman.liveId != null);
        info.addProperty("shelfCornerNum", salesman.shelfGoods);
        info.addProperty("topUrl", data.topUrl);
        info.addProperty("tips", tips(salesman, isSub == 1));

        Day today = dayFromEnd(salesman, 0);
        Day yesterday = dayFromEnd(salesman, 1);
        JsonObject report = new JsonObject();
        report.addProperty("salesmanId", Integer.parseInt(user.userId));
        report.addProperty("reportTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        report.addProperty("turnoverAmount", today == null ? 0 : today.turnover);
        report.addProperty("coin", today == null ? 0 : today.coin);
        report.addProperty("fansCount", today == null ? 0 : today.fans);
        report.addProperty("fansCountChange", today == null || yesterday == null ? 0 : today.fans - yesterday.fans);
        report.addProperty("outConnectCount", today == null ? 0 : today.outConnect);
        info.add("report", report);

        long turnoverSum = 0;
        int coinSum = 0;
        for (Day day : salesman.days) {
            turnoverSum += day.turnover;
            coinSum += day.coin;
        }
        JsonObject sum = new JsonObject();
        sum.addProperty("salesmanId", Integer.parseInt(user.userId));
        sum.addProperty("turnoverSum", turnoverSum);
        sum.addProperty("coinSum", coinSum);
        info.add("sum", sum);

        JsonObject ranking = new JsonObject();
        int rank = rank(salesman, 1);
        int before = rank(salesman, 2);
        if (rank > 0) {
            ranking.addProperty("rank", String.valueOf(rank));
            ranking.addProperty("change", String.valueOf(before > 0 ? before - rank : 0));
            ranking.addProperty("score", String.valueOf(yesterday.turnover / 100));
        }
        info.add("ranking", ranking);

        JsonArray templates = new JsonArray();
        for (Template template : salesman.templates) {
            JsonObject t = new JsonObject();
            t.addProperty("templateType", template.templateType);
            JsonArray items = new JsonArray();
            for (Item item : template.items) {
                JsonObject i = new JsonObject();
                i.addProperty("linkType", item.linkType);
                i.addProperty("linkUrl", item.linkUrl);
                i.addProperty("imgUrl", url(item.imgUrl));
                i.addProperty("whRatio", item.whRatio);
                items.add(i);
            }
            t.add("items", items);
            templates.add(t);
        }
        info.add("template", templates);
        return info;
    }

    private static String tips(Salesman salesman, boolean sub) {
        if (salesman.closedToday) {
            return "你已被限制今日营业，明天再来吧";
        }
        if (salesman.liveId != null) {
            return sub ? "主账号正在直播，可进入直播间协助" : "导购进行中，可返回直播间继续";
        }
        if (salesman.shelfGoods == 0) {
            return "货架上还没有商品，先去选品吧";
        }
        return null;
    }

    private synchronized Object beforeLiving(Call call) {
        Store.User user = call.user();
        if (!("2_" + user.userId).equals(call.param("im_user_id").trim())) {
            throw new ApiException("im_user_id 与登录账号不符");
        }
        Salesman salesman = salesman(user);
        JsonObject answer = new JsonObject();
        if (salesman.closedToday) {
            answer.addProperty("type", -6);
            answer.addProperty("title", "今日无法营业");
            answer.addProperty("detail", "你已被限制今日营业，明天再来吧");
        } else if (salesman.liveId != null) {
            answer.addProperty("type", 1);
            answer.addProperty("title", "你有一场导购正在进行");
            answer.addProperty("detail", "可以返回直播间继续导购，也可以结束这场导购");
            answer.addProperty("liveId", salesman.liveId);
            answer.addProperty("pushUrl", pushUrl(user));
            answer.addProperty("alertCount", salesman.alertCount);
        } else if (salesman.shelfGoods == 0) {
            answer.addProperty("type", 2);
            answer.addProperty("title", "货架上还没有商品");
            answer.addProperty("detail", "先去选品，把商品加到货架上再开始导购");
        } else {
            answer.addProperty("type", 0);
            answer.addProperty("pushUrl", pushUrl(user));
            answer.addProperty("alertCount", salesman.alertCount);
        }
        return answer;
    }

    private String pushUrl(Store.User user) {
        return "rtmp://" + baseUrl.replaceFirst("^https?://", "").replaceFirst("/$", "") + "/live/2_" + user.userId;
    }

    /** Background heartbeats a live may send before it is ended (kick). */
    private static final int ALERT_LIMIT = 3;
    /** Seconds the alert stays before it can be closed. */
    private static final int ALERT_WINDOW = 5;
    private final AtomicInteger nextLiveId = new AtomicInteger(9100);

    /** Starts the signed-in guide's live (a new live id), as beforeLiving allowed it. */
    private synchronized Object liveStart(Call call) {
        Store.User user = call.user();
        Salesman salesman = salesman(user);
        if (salesman.closedToday) {
            throw new ApiException("今日无法营业");
        }
        if (salesman.shelfGoods == 0) {
            throw new ApiException("货架上还没有商品");
        }
        if (salesman.liveId == null) {
            salesman.liveId = String.valueOf(nextLiveId.getAndIncrement());
            salesman.liveStartedAt = System.currentTimeMillis();
            salesman.liveGuests = 0;
            salesman.liveConnects = 0;
            salesman.liveTimeLength = 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("liveId", salesman.liveId);
        answer.addProperty("notice", "欢迎来到" + salesman.realname + "的直播间：" + salesman.liveStreamingTitle);
        JsonArray tips = new JsonArray();
        tips.add("直播中请文明用语，禁止发布违规内容");
        tips.add("离开直播间超过3分钟将自动下播");
        answer.add("systemTips", tips);
        answer.addProperty("hotValue", 0);
        return answer;
    }

    /**
     * A heartbeat of the guide's live: keeps its figures; one sent from the background counts an
     * alert, and past ALERT_LIMIT alerts the live is ended (kick).
     */
    private synchronized Object sendHeart(Call call) {
        Store.User user = call.user();
        Salesman salesman = salesman(user);
        String liveId = call.param("live_id").trim();
        if (salesman.liveId == null || !salesman.liveId.equals(liveId)) {
            throw new ApiException("该直播已结束");
        }
        salesman.liveGuests = call.intParam("guest_num");
        salesman.liveConnects = call.intParam("connect_num");
        salesman.liveTimeLength = call.intParam("live_time_length");
        JsonObject answer = new JsonObject();
        boolean background = call.intParam("is_backend") == 1;
        if (background) {
            salesman.alertCount++;
            answer.addProperty("showAlert", true);
            answer.addProperty("alertCount", salesman.alertCount);
            if (salesman.alertCount > ALERT_LIMIT) {
                answer.addProperty("kick", true);
                answer.addProperty("title", "你已被下播");
                answer.addProperty("detail", "直播中多次离开直播间，本场直播已结束");
            } else {
                answer.addProperty("kick", false);
                answer.addProperty("title", "请回到直播间");
                answer.addProperty("detail", "直播中离开直播间已提醒" + salesman.alertCount + "次，超过" + ALERT_LIMIT + "次将被下播");
                answer.addProperty("windowTime", ALERT_WINDOW);
            }
        } else {
            answer.addProperty("showAlert", false);
            answer.addProperty("alertCount", salesman.alertCount);
        }
        return answer;
    }

    private synchronized Object liveEnd(Call call) {
        Store.User user = call.user();
        Salesman salesman = salesman(user);
        String liveId = call.param("live_id").trim();
        if (salesman.liveId == null || !salesman.liveId.equals(liveId)) {
            throw new ApiException("该直播已结束");
        }
        long timeLength = call.intParam("live_time_length");
        long lasted = (System.currentTimeMillis() - salesman.liveStartedAt) / 1000;
        salesman.liveId = null;
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Integer.parseInt(liveId));
        answer.addProperty("liveId", Integer.parseInt(liveId));
        answer.addProperty("salesmanId", Integer.parseInt(user.userId));
        answer.addProperty("liveTimeLength", Math.max(timeLength, lasted));
        answer.addProperty("guestNum", call.intParam("guest_num"));
        answer.addProperty("connectNum", call.intParam("connect_num"));
        answer.addProperty("updatedAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return answer;
    }

    /** The main account's latest live, for a sub-account (the session is the main account's). */
    private synchronized Object latestLive(Call call) {
        Salesman salesman = salesman(call.user());
        JsonObject answer = new JsonObject();
        answer.addProperty("isAlive", salesman.liveId != null ? 1 : 0);
        answer.addProperty("liveId", salesman.liveId);
        return answer;
    }

    /** Type 0 when the app is up to date, 1 when a newer version is out, 2 when one of them is forced. */
    private synchronized Object appVersion(Call call) {
        int current = call.intParam("version_code");
        AppVersion latest = null;
        boolean forced = false;
        for (AppVersion version : data.appVersions) {
            if (version.versionCode > current) {
                forced |= version.forced;
                if (latest == null || version.versionCode > latest.versionCode) {
                    latest = version;
                }
            }
        }
        JsonObject answer = new JsonObject();
        if (latest == null) {
            answer.addProperty("type", 0);
            return answer;
        }
        answer.addProperty("type", forced ? 2 : 1);
        answer.addProperty("title", "发现新版本 " + latest.versionName);
        answer.addProperty("content", latest.content);
        answer.addProperty("address", baseUrl + FILES + APK_NAME + latest.versionName + ".apk");
        return answer;
    }

    private Object addAccount(Call call) {
        Store.User user = call.user();
        if (!user.userId.equals(call.param("salesman_id").trim())) {
            throw new ApiException("只能给自己的账号添加子账号");
        }
        Store.SubAccount sub = new Store.SubAccount();
        synchronized (call.store()) {
            if (user.subAccounts.size() >= 5) {
                throw new ApiException("子账号最多 5 个");
            }
            sub.id = String.valueOf(nextSubAccountId.getAndIncrement());
            sub.nickname = user.nickname + "的子账号" + (user.subAccounts.size() + 1);
            sub.studioId = "3_" + user.userId + "_" + sub.id;
            sub.userSig = randomHex(16);
            sub.loginTime = "";
            user.subAccounts.add(sub);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", sub.id);
        answer.addProperty("nickname", sub.nickname);
        answer.addProperty("studioId", sub.studioId);
        answer.addProperty("userSig", sub.userSig);
        answer.addProperty("loginTime", sub.loginTime);
        answer.addProperty("isUse", false);
        return new AppServer.Answer("添加成功", answer);
    }

    private Object delAccount(Call call) {
        Store.User user = call.user();
        Store.SubAccount sub = call.store().subAccount(user, call.param("aux_id").trim());
        if (sub == null) {
            throw new ApiException("子账号不存在");
        }
        synchronized (call.store()) {
            if (sub.isUse) {
                throw new ApiException("子账号正在使用中，无法删除");
            }
            user.subAccounts.remove(sub);
        }
        return new AppServer.Answer("删除成功", null);
    }

    /** other/editRegion: keeps where the signed-in user is, his coordinates and the area's name. */
    private Object editRegion(Call call) {
        Store.User user = call.user();
        double lon;
        double lat;
        try {
            lon = Double.parseDouble(call.param("lon").trim());
            lat = Double.parseDouble(call.param("lat").trim());
        } catch (NumberFormatException e) {
            throw new ApiException("坐标不是数字");
        }
        synchronized (call.store()) {
            user.lon = lon;
            user.lat = lat;
            user.area = call.opt("area");
        }
        return new AppServer.Answer("更新成功", null);
    }

    /** The images the seed names (avatars, covers, banners), served under files/. */
    private List<String> images() {
        List<String> images = new ArrayList<>();
        for (Salesman salesman : data.salesmen) {
            addImage(images, salesman.avatar);
            addImage(images, salesman.coverPic);
            for (Template template : salesman.templates) {
                for (Item item : template.items) {
                    addImage(images, item.imgUrl);
                }
            }
        }
        return images;
    }

    private static void addImage(List<String> images, String path) {
        if (path != null && path.startsWith(FILES) && !images.contains(path)) {
            images.add(path);
        }
    }

    /** An APK (a zip) of the version: its manifest is left out, it carries the version it is. */
    private static byte[] apk(AppVersion version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/version.properties"));
            zip.write(("versionCode=" + version.versionCode + "\nversionName=" + version.versionName + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** A plain picture whose colour follows its name. */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private String randomHex(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }
}
