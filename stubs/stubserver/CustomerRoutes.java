/*
 * Stand-in for the app's backend (not available here): a shopping guide's customers, seeded from
 * stubserver/customers.json. order/list pages his deal orders (newest first), filtered by
 * order_type (1 live, 2 short video) and order_time (1 today, 2 last 7 days, 3 last 30 days), with
 * each order's amount and his commission computed from its goods; center/collectionList pages his
 * fans with the number of orders each placed with him; center/blackList pages his blacklist and
 * notice/blackedUser adds (type 1) or removes (type 0) a user; center/reviewList pages the reviews
 * he received, with the overall score computed from the three part scores and anonymous reviewers
 * left without name and avatar. notice/canSendMsg tells whether he may chat with a buyer (not when
 * he has blacklisted or muted him); notice/blockedUser mutes a buyer (type 1 five minutes, 2 an
 * hour, 3 the rest of today) or lifts it (type 0). Image paths in the seed are this server's (shop/image). Seed times are relative ("daysAgo"), counted from the server's
 * start. Every server keeps its own copy.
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CustomerRoutes {

    private static final String DATA = "customers.json";
    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static class Buyer {
        String userId;
        String nickname;
        String avatar;
        int level;
        String province;
        String city;
    }

    private static class Item {
        String goodsName;
        String goodsImg;
        String specAttr;
        int num;
        /** Cents. */
        int price;
        /** Commission rate in hundredths of a percent: 1500 is 15%. */
        int guideRatio;
    }

    private static class Order {
        String orderNo;
        String buyerId;
        /** 1 live, 2 short video. */
        int orderType;
        int daysAgo;
        List<Item> items;
        transient long createdAt;
    }

    private static class Review {
        String buyerId;
        int isHide;
        int daysAgo;
        /** Tenths of a star: 45 is 4.5 stars. */
        int patientScore;
        int attitudeScore;
        int specialScore;
        transient long createdAt;
    }

    private static class Salesman {
        String userId;
        List<String> fans;
        List<String> blackList;
        List<Order> orders;
        List<Review> reviews;
    }

    private static class Data {
        List<Buyer> buyers;
        List<Salesman> salesmen;
    }

    private final AppServer server;
    private final Map<String, Buyer> buyers = new HashMap<>();
    private final Map<String, Salesman> salesmen = new HashMap<>();
    private final long startedAt = System.currentTimeMillis();

    private CustomerRoutes(AppServer server) {
        this.server = server;
        Data data;
        try (InputStream in = CustomerRoutes.class.getResourceAsStream(DATA)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + DATA + " is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, Data.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/" + DATA, e);
        }
        for (Buyer buyer : data.buyers) {
            buyers.put(buyer.userId, buyer);
        }
        for (Salesman salesman : data.salesmen) {
            if (salesman.fans == null) {
                salesman.fans = new ArrayList<>();
            }
            if (salesman.blackList == null) {
                salesman.blackList = new ArrayList<>();
            }
            if (salesman.orders == null) {
                salesman.orders = new ArrayList<>();
            }
            if (salesman.reviews == null) {
                salesman.reviews = new ArrayList<>();
            }
            for (Order order : salesman.orders) {
                order.createdAt = startedAt - order.daysAgo * DAY;
            }
            for (Review review : salesman.reviews) {
                review.createdAt = startedAt - review.daysAgo * DAY;
            }
            salesmen.put(salesman.userId, salesman);
        }
    }

    static void register(AppServer server) {
        CustomerRoutes routes = new CustomerRoutes(server);
        server.route("POST", "order/list", routes::orderList);
        server.route("GET", "center/collectionList", routes::collectionList);
        server.route("GET", "center/blackList", routes::blackList);
        server.route("POST", "notice/blackedUser", routes::blackedUser);
        server.route("GET", "notice/canSendMsg", routes::canSendMsg);
        server.route("POST", "notice/blockedUser", routes::blockedUser);
        server.route("GET", "center/reviewList", routes::reviewList);
        server.route("GET", "customer/synopsis", routes::synopsis);
        server.route("GET", "live/canConnectMicro", routes::canConnectMicro);
    }

    /** A buyer's card for the live room: his profile and the orders he placed with the signed-in guide. */
    private synchronized Object synopsis(Call call) {
        Salesman salesman = salesman(call);
        String userId = call.param("user_id").trim();
        Buyer buyer = buyers.get(userId);
        if (buyer == null) {
            throw new ApiException("用户不存在");
        }
        int orders = 0;
        long spent = 0;
        for (Order order : salesman.orders) {
            if (userId.equals(order.buyerId)) {
                orders++;
                for (Item item : order.items) {
                    spent += (long) item.price * item.num;
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userLevel", buyer.level);
        answer.addProperty("avatar", buyer.avatar);
        answer.addProperty("userName", buyer.nickname);
        answer.addProperty("userNo", buyer.userId);
        answer.addProperty("province", buyer.province);
        answer.addProperty("city", buyer.city);
        answer.addProperty("orderNum", String.valueOf(orders));
        answer.addProperty("expenditure", spent);
        return answer;
    }

    /** Whether the signed-in guide may invite the buyer to link: not while he has him blacklisted (type 3). */
    private synchronized Object canConnectMicro(Call call) {
        Salesman salesman = salesman(call);
        String userId = call.param("user_id").trim();
        if (!buyers.containsKey(userId)) {
            throw new ApiException("用户不存在");
        }
        boolean blacklisted = salesman.blackList.contains(userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("type", blacklisted ? 3 : 1);
        answer.addProperty("canConnect", !blacklisted);
        if (blacklisted) {
            answer.addProperty("tips", "该用户已被你拉黑，无法连麦");
        }
        return answer;
    }

    /** The signed-in guide's customers; a guide without seed data has none. */
    private Salesman salesman(Call call) {
        Store.User user = call.user();
        return salesmen.computeIfAbsent(user.userId, id -> {
            Salesman salesman = new Salesman();
            salesman.userId = id;
            salesman.fans = new ArrayList<>();
            salesman.blackList = new ArrayList<>();
            salesman.orders = new ArrayList<>();
            salesman.reviews = new ArrayList<>();
            return salesman;
        });
    }

    private static int page(Call call) {
        int page = call.opt("page") == null ? 1 : call.intParam("page");
        if (page < 1) {
            throw new ApiException("参数 page 不能小于 1");
        }
        return page;
    }

    /** The items of the page (PAGE_SIZE each) and nextPage (0 on the last page). */
    private static <T> List<T> pageOf(List<T> all, int page, int[] nextPage) {
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        nextPage[0] = to < all.size() ? page + 1 : 0;
        return all.subList(from, to);
    }

    /** A path of this server in the seed becomes a full URL; "" stays "". */
    private String url(String path) {
        return path == null || path.isEmpty() ? "" : server.baseUrl() + path;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private Buyer buyer(String userId) {
        Buyer buyer = buyers.get(userId);
        if (buyer == null) {
            throw new IllegalStateException("unknown buyer " + userId + " in stubserver/" + DATA);
        }
        return buyer;
    }

    private synchronized Object orderList(Call call) {
        Salesman salesman = salesman(call);
        String typeParam = call.opt("order_type");
        Integer orderType = null;
        if (typeParam != null) {
            orderType = call.intParam("order_type");
            if (orderType != 1 && orderType != 2) {
                throw new ApiException("不支持的订单类型 " + orderType);
            }
        }
        Long since = null;
        if (call.opt("order_time") != null) {
            int orderTime = call.intParam("order_time");
            long now = System.currentTimeMillis();
            switch (orderTime) {
                case 1:
                    since = startOfToday();
                    break;
                case 2:
                    since = now - 7 * DAY;
                    break;
                case 3:
                    since = now - 30 * DAY;
                    break;
                default:
                    throw new ApiException("不支持的时间筛选 " + orderTime);
            }
        }
        int page = page(call);

        List<Order> matching = new ArrayList<>();
        for (Order order : salesman.orders) {
            if (orderType != null && order.orderType != orderType) {
                continue;
            }
            if (since != null && order.createdAt < since) {
                continue;
            }
            matching.add(order);
        }
        matching.sort(Comparator.comparingLong((Order o) -> o.createdAt).reversed());

        int[] nextPage = new int[1];
        JsonArray list = new JsonArray();
        for (Order order : pageOf(matching, page, nextPage)) {
            Buyer buyer = buyer(order.buyerId);
            long amount = 0;
            long profit = 0;
            JsonArray detail = new JsonArray();
            for (Item item : order.items) {
                long lineAmount = (long) item.price * item.num;
                amount += lineAmount;
                profit += Math.round(lineAmount * item.guideRatio / 10000.0);
                JsonObject line = new JsonObject();
                line.addProperty("goodsImg", url(item.goodsImg));
                line.addProperty("goodsName", item.goodsName);
                line.addProperty("specAttr", item.specAttr);
                line.addProperty("num", item.num);
                line.addProperty("price", String.valueOf(item.price));
                detail.add(line);
            }
            JsonObject row = new JsonObject();
            row.addProperty("nickname", buyer.nickname);
            row.addProperty("avatar", buyer.avatar);
            row.addProperty("orderNo", order.orderNo);
            row.addProperty("createTime", time(order.createdAt));
            row.addProperty("level", buyer.level);
            row.addProperty("profitAmount", String.valueOf(profit));
            row.addProperty("amount", String.valueOf(amount));
            row.add("detail", detail);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("nextPage", nextPage[0]);
        data.add("data", list);
        return data;
    }

    /** Fans and blacklisted users: who they are and how often they bought from this guide. */
    private JsonObject userPage(Salesman salesman, List<String> userIds, int page) {
        int[] nextPage = new int[1];
        JsonArray list = new JsonArray();
        for (String userId : pageOf(userIds, page, nextPage)) {
            Buyer buyer = buyer(userId);
            long orders = salesman.orders.stream().filter(o -> o.buyerId.equals(userId)).count();
            JsonObject row = new JsonObject();
            row.addProperty("userId", buyer.userId);
            row.addProperty("nickname", buyer.nickname);
            row.addProperty("avatar", buyer.avatar);
            row.addProperty("level", buyer.level);
            row.addProperty("isRead", 1);
            row.addProperty("order_num", orders);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("nextPage", nextPage[0]);
        data.add("list", list);
        return data;
    }

    private synchronized Object collectionList(Call call) {
        Salesman salesman = salesman(call);
        return userPage(salesman, salesman.fans, page(call));
    }

    private synchronized Object blackList(Call call) {
        Salesman salesman = salesman(call);
        return userPage(salesman, salesman.blackList, page(call));
    }

    /** type 1 blacklists the user, type 0 takes him off; salesman_id, when sent, must be the signed-in guide. */
    private synchronized Object blackedUser(Call call) {
        Salesman salesman = salesman(call);
        if (call.opt("salesman_id") != null && !salesman.userId.equals(call.param("salesman_id").trim())) {
            throw new ApiException("无权操作其他导购的黑名单");
        }
        String userId = call.param("user_id").trim();
        if (!buyers.containsKey(userId)) {
            throw new ApiException("用户不存在");
        }
        int type = call.intParam("type");
        if (type == 1) {
            if (salesman.blackList.contains(userId)) {
                throw new ApiException("该用户已在黑名单中");
            }
            salesman.blackList.add(0, userId);
            return new AppServer.Answer("已将用户加入黑名单", null);
        }
        if (type == 0) {
            if (!salesman.blackList.remove(userId)) {
                throw new ApiException("该用户不在黑名单中");
            }
            return new AppServer.Answer("已将用户移出黑名单", null);
        }
        throw new ApiException("type 只能是 0 或 1");
    }

    private synchronized Object reviewList(Call call) {
        Salesman salesman = salesman(call);
        List<Review> reviews = new ArrayList<>(salesman.reviews);
        reviews.sort(Comparator.comparingLong((Review r) -> r.createdAt).reversed());
        int[] nextPage = new int[1];
        JsonArray list = new JsonArray();
        for (Review review : pageOf(reviews, page(call), nextPage)) {
            Buyer buyer = buyer(review.buyerId);
            boolean hidden = review.isHide == 1;
            JsonObject row = new JsonObject();
            row.addProperty("isHide", review.isHide);
            row.addProperty("avatar", hidden ? "" : buyer.avatar);
            row.addProperty("nickname", hidden ? "" : buyer.nickname);
            row.addProperty("level", buyer.level);
            row.addProperty("createTime", time(review.createdAt));
            double score = (review.patientScore + review.attitudeScore + review.specialScore) / 30.0;
            row.addProperty("score", String.format(Locale.US, "%.1f", score));
            row.addProperty("patientScore", review.patientScore);
            row.addProperty("attitudeScore", review.attitudeScore);
            row.addProperty("specialScore", review.specialScore);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("nextPage", nextPage[0]);
        data.add("list", list);
        return data;
    }

    /** Guide user id -> buyer user id -> end of his mute (ms). */
    private final Map<String, Map<String, Long>> mutes = new HashMap<>();

    private Long mutedUntil(Salesman salesman, String userId) {
        Map<String, Long> byBuyer = mutes.get(salesman.userId);
        Long until = byBuyer == null ? null : byBuyer.get(userId);
        if (until != null && until <= System.currentTimeMillis()) {
            byBuyer.remove(userId);
            return null;
        }
        return until;
    }

    /** type 1 may chat; 3 the guide has blacklisted the buyer; 4 the guide has muted him. */
    private synchronized Object canSendMsg(Call call) {
        Salesman salesman = salesman(call);
        String userId = call.param("user_id").trim();
        if (!buyers.containsKey(userId)) {
            throw new ApiException("用户不存在");
        }
        JsonObject data = new JsonObject();
        boolean black = salesman.blackList.contains(userId);
        Long until = mutedUntil(salesman, userId);
        if (black) {
            data.addProperty("type", 3);
            data.addProperty("tips", "对方已被你拉黑，无法聊天");
        } else if (until != null) {
            data.addProperty("type", 4);
            data.addProperty("tips", "对方已被你禁言至" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(until)));
        } else {
            data.addProperty("type", 1);
        }
        data.addProperty("black", black);
        return data;
    }

    private synchronized Object blockedUser(Call call) {
        Salesman salesman = salesman(call);
        String userId = call.param("user_id").trim();
        if (!buyers.containsKey(userId)) {
            throw new ApiException("用户不存在");
        }
        int type = call.intParam("type");
        Long until = mutedUntil(salesman, userId);
        if (type == 0) {
            if (until == null) {
                throw new ApiException("该用户未被禁言");
            }
            mutes.get(salesman.userId).remove(userId);
            return new AppServer.Answer("已解除禁言", null);
        }
        if (type < 1 || type > 3) {
            throw new ApiException("type 只能是 0 到 3");
        }
        if (until != null) {
            throw new ApiException("该用户已被禁言");
        }
        long now = System.currentTimeMillis();
        long end;
        String message;
        if (type == 1) {
            end = now + 5 * 60 * 1000L;
            message = "已禁言5分钟";
        } else if (type == 2) {
            end = now + 60 * 60 * 1000L;
            message = "已禁言1小时";
        } else {
            Calendar midnight = Calendar.getInstance();
            midnight.setTimeInMillis(now);
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            midnight.add(Calendar.DAY_OF_MONTH, 1);
            end = midnight.getTimeInMillis();
            message = "已禁言至今天结束";
        }
        mutes.computeIfAbsent(salesman.userId, id -> new HashMap<>()).put(userId, end);
        return new AppServer.Answer(message, null);
    }
}
