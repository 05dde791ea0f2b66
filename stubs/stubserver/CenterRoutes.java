/*
 * Stand-in for the app's backend (not available here): the salesman centre ("我的" tab).
 * center/salesmanCenter answers SalesmanCenterModel for the signed-in user and
 * center/salesmanStatisticalData?type=1|2|3 answers TodayDataModel for today, the last 7 days or
 * the last 30 days. Every figure is computed from the user's daily records and buyer reviews in
 * stubserver/center.json (days counted back from the server's start); a user without records has
 * zeros. Experience is 10 per order plus 1 per new fan; the grade follows from it; the score is
 * the mean review in percent (5 stars = 100).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CenterRoutes {

    private static final String DATA = "center.json";

    /** Experience needed to leave grade 1, 2, 3, 4; grade 5 tops out at the last value. */
    private static final int[] GRADE_MAX = {400, 1000, 3000, 8000, 20000};

    /** Days covered by type 1 (today), 2 (this week) and 3 (this month). */
    private static final int[] WINDOW_DAYS = {1, 7, 30};

    /** "New" reviews and fans are those of the last 7 days. */
    private static final int NEW_DAYS = 7;

    private static class Day {
        int daysAgo;
        long liveGuests;
        long liveOrders;
        long videoGuests;
        long videoOrders;
        long connects;
        long newFans;
        long revenue;
        long commission;
        long reward;
    }

    private static class Review {
        int daysAgo;
        int stars;
    }

    private static class Salesman {
        String userId;
        String avatar;
        List<Day> days = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
    }

    private static class Data {
        List<Salesman> salesmen;
    }

    private final Map<String, Salesman> salesmen = new HashMap<>();

    private CenterRoutes() {
        Data data;
        try (InputStream in = CenterRoutes.class.getResourceAsStream(DATA)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + DATA + " is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, Data.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/" + DATA, e);
        }
        if (data.salesmen != null) {
            for (Salesman salesman : data.salesmen) {
                if (salesman.days == null) {
                    salesman.days = new ArrayList<>();
                }
                if (salesman.reviews == null) {
                    salesman.reviews = new ArrayList<>();
                }
                salesmen.put(salesman.userId, salesman);
            }
        }
    }

    static void register(AppServer server) {
        CenterRoutes routes = new CenterRoutes();
        server.route("GET", "center/salesmanCenter", routes::salesmanCenter);
        server.route("GET", "center/salesmanStatisticalData", routes::statisticalData);
    }

    /** The user's records; a user the data file does not know gets an empty set. */
    private synchronized Salesman salesman(Store.User user) {
        Salesman salesman = salesmen.get(user.userId);
        if (salesman == null) {
            salesman = new Salesman();
            salesman.userId = user.userId;
            salesman.avatar = "";
            salesmen.put(user.userId, salesman);
        }
        return salesman;
    }

    private Object salesmanCenter(Call call) {
        Store.User user = call.user();
        Salesman salesman = salesman(user);
        long experience = 0;
        long newFans = 0;
        for (Day day : salesman.days) {
            experience += 10 * (day.liveOrders + day.videoOrders) + day.newFans;
            if (day.daysAgo < NEW_DAYS) {
                newFans += day.newFans;
            }
        }
        int stars = 0;
        int newReviews = 0;
        for (Review review : salesman.reviews) {
            stars += review.stars;
            if (review.daysAgo < NEW_DAYS) {
                newReviews++;
            }
        }
        int grade = 1;
        while (grade < GRADE_MAX.length && experience >= GRADE_MAX[grade - 1]) {
            grade++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("salesmanId", Long.parseLong(user.userId));
        info.addProperty("salesmanNo", user.salesmanNo());
        info.addProperty("score", salesman.reviews.isEmpty() ? 0 : stars * 20f / salesman.reviews.size());
        info.addProperty("avatar", salesman.avatar);
        synchronized (call.store()) {
            info.addProperty("nickname", user.nickname);
        }
        info.addProperty("grade", grade);
        info.addProperty("empiricalValue", experience);
        info.addProperty("maxEmpiricalValue", GRADE_MAX[grade - 1]);

        JsonObject data = new JsonObject();
        data.addProperty("newReviewNum", newReviews);
        data.addProperty("newCollectionNum", newFans);
        data.add("salesmanInfo", info);
        data.add("todayData", statistics(salesman, 1));
        // The withdrawal password is kept with the user (AccountRoutes sets and changes it).
        data.addProperty("havePayPassword", user.payPassword != null ? 1 : 0);
        return data;
    }

    private Object statisticalData(Call call) {
        Store.User user = call.user();
        int type = call.intParam("type");
        if (type < 1 || type > WINDOW_DAYS.length) {
            throw new ApiException("type 只能是 1（今日）、2（本周）或 3（本月）");
        }
        return statistics(salesman(user), type);
    }

    /** The sums over the type's window, as the strings TodayDataModel reads (money in cents). */
    private static JsonObject statistics(Salesman salesman, int type) {
        int window = WINDOW_DAYS[type - 1];
        long liveGuests = 0, liveOrders = 0, videoGuests = 0, videoOrders = 0;
        long connects = 0, newFans = 0, revenue = 0, commission = 0, reward = 0;
        for (Day day : salesman.days) {
            if (day.daysAgo < 0 || day.daysAgo >= window) {
                continue;
            }
            liveGuests += day.liveGuests;
            liveOrders += day.liveOrders;
            videoGuests += day.videoGuests;
            videoOrders += day.videoOrders;
            connects += day.connects;
            newFans += day.newFans;
            revenue += day.revenue;
            commission += day.commission;
            reward += day.reward;
        }
        long orders = liveOrders + videoOrders;
        JsonObject data = new JsonObject();
        data.addProperty("connectNum", String.valueOf(connects));
        data.addProperty("liveGuestNum", String.valueOf(liveGuests));
        data.addProperty("videoGuestNum", String.valueOf(videoGuests));
        data.addProperty("earnAmount", String.valueOf(commission));
        data.addProperty("revenueAmount", String.valueOf(revenue));
        data.addProperty("fansNum", String.valueOf(newFans));
        data.addProperty("orderLiveCount", String.valueOf(liveOrders));
        data.addProperty("orderVideoCount", String.valueOf(videoOrders));
        data.addProperty("rewardAmount", String.valueOf(reward));
        // 客单价: sales per order, in cents
        data.addProperty("adpt", String.valueOf(orders == 0 ? 0 : revenue / orders));
        return data;
    }
}
