/*
 * Stand-in for the app's backend (not available here): selling in the live room, its rankings and
 * the figures of an ended live. salesman/shelfGoods lists the guide's goods on sale (his shelf, as
 * salesman/onSaleGoods pages it) with their category, spec labels (shop/goodsDetail) and one spec
 * per combination of values; salesman/cats lists the categories of those goods; salesman/salesmanInfo
 * is the guide's card, put together from his profile (salesman/salesmanInfoGet), his home data
 * (index/info: guide number, grade, score), his fans (center/collectionList), orders (order/list)
 * and rewards (account/overview). studio/shoppingRanking and studio/rewardRanking rank the viewers
 * of his live going on (else his latest) by what they bought and gave (stubserver/live_room.json).
 * live/end is answered by HomeRoutes and given the live's figures here: orders, turnover,
 * commission, rewards, new fans, and for each the share of ended lives it beats (the live then
 * joins those ended lives), and whether goods on sale still lack his own video (needVideoAlert).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToLongFunction;

final class SellRoutes {

    private static final String DATA = "live_room.json";

    private static class Viewer {
        String userId;
        String nickname;
        String avatar;
        int level;
    }

    private static class Purchase {
        String buyerId;
        String goodsId;
        int num;
    }

    private static class Gift {
        String buyerId;
        int giftNum;
        long amount;
    }

    private static class Live {
        String liveId;
        String userId;
        List<Purchase> purchases;
        List<Gift> gifts;
        List<String> newFans;
    }

    /** The figures of an ended live (amounts in cents). */
    private static class Figures {
        String userId;
        long turnover;
        long orders;
        long newFans;
        long connect;
        long earn;
        long reward;
    }

    private static class Data {
        List<Viewer> audience;
        List<Live> lives;
        List<Figures> history;
    }

    private final AppServer server;
    private final ShopRoutes shops;
    private final Map<String, Viewer> audience = new HashMap<>();
    private final Map<String, Live> lives = new LinkedHashMap<>();
    private final List<Figures> history;

    private SellRoutes(AppServer server, ShopRoutes shops) {
        this.server = server;
        this.shops = shops;
        Data data;
        try (InputStream in = SellRoutes.class.getResourceAsStream(DATA)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + DATA + " is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, Data.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/" + DATA, e);
        }
        for (Viewer viewer : data.audience) {
            audience.put(viewer.userId, viewer);
        }
        for (Live live : data.lives) {
            lives.put(live.liveId, live);
        }
        history = new ArrayList<>(data.history);
    }

    static void register(AppServer server, ShopRoutes shops) {
        SellRoutes routes = new SellRoutes(server, shops);
        server.route("GET", "salesman/shelfGoods", routes::shelfGoods);
        server.route("GET", "salesman/cats", routes::cats);
        server.route("GET", "salesman/salesmanInfo", routes::salesmanInfo);
        server.route("GET", "studio/shoppingRanking", routes::shoppingRanking);
        server.route("GET", "studio/rewardRanking", routes::rewardRanking);
        AppServer.Handler end = server.handler("POST", "live/end");
        server.route("POST", "live/end", call -> routes.liveEnd(call, end));
    }

    /** Another route's answer to the same caller. */
    private JsonObject ask(String method, String path, Call call, Map<String, String> params) {
        Object answer = server.handler(method, path).handle(new Call(new HashMap<>(params), call.token(), call.store()));
        return new Gson().toJsonTree(answer).getAsJsonObject();
    }

    /** Every item of a paged route (items under key, nextPage 0 on the last page). */
    private List<JsonObject> all(String method, String path, Call call, Map<String, String> params, String key) {
        List<JsonObject> items = new ArrayList<>();
        int page = 1;
        while (page > 0) {
            Map<String, String> withPage = new HashMap<>(params);
            withPage.put("page", String.valueOf(page));
            JsonObject answer = ask(method, path, call, withPage);
            for (JsonElement item : answer.getAsJsonArray(key)) {
                items.add(item.getAsJsonObject());
            }
            page = answer.get("nextPage").getAsInt();
        }
        return items;
    }

    /** The guide the request names: only the signed-in guide himself. */
    private Store.User guide(Call call) {
        Store.User user = call.user();
        if (!user.userId.equals(call.param("salesmanId").trim())) {
            throw new ApiException("只能查看自己的小店");
        }
        return user;
    }

    private ShopRoutes.Goods shopGoods(String shopId, String goodsId) {
        ShopRoutes.Shop shop = shops.shop(shopId);
        for (ShopRoutes.Goods goods : shop.goods) {
            if (goods.goodsId.equals(goodsId)) {
                return goods;
            }
        }
        throw new IllegalStateException("no goods " + goodsId);
    }

    private Object shelfGoods(Call call) {
        guide(call);
        JsonArray list = new JsonArray();
        for (JsonObject item : all("GET", "salesman/onSaleGoods", call, new HashMap<>(), "items")) {
            String goodsId = item.get("goodsId").getAsString();
            String shopId = item.get("shopId").getAsString();
            ShopRoutes.Goods goods;
            synchronized (shops) {
                goods = shopGoods(shopId, goodsId);
            }
            JsonObject model = new JsonObject();
            model.addProperty("goodsId", goodsId);
            model.addProperty("shopId", shopId);
            model.addProperty("catId", Integer.parseInt(goods.catId));
            model.addProperty("goodsName", item.get("goodsName").getAsString());
            model.addProperty("coverUrl", item.get("coverUrl").getAsString());
            model.addProperty("price", goods.price);
            model.addProperty("standardPrice", goods.standardPrice);
            Map<String, String> detailParams = new HashMap<>();
            detailParams.put("goods_id", goodsId);
            JsonArray specAttrs = ask("GET", "shop/goodsDetail", call, detailParams).getAsJsonArray("specAttrs");
            model.add("specAttrs", specAttrs);
            model.add("specs", specs(goodsId, goods, item.get("coverUrl").getAsString(), specAttrs));
            list.add(model);
        }
        return list;
    }

    /** One spec per combination of the labels' values, each at the goods' price and stock. */
    private static JsonArray specs(String goodsId, ShopRoutes.Goods goods, String imgUrl, JsonArray specAttrs) {
        List<List<String>> combinations = new ArrayList<>();
        if (specAttrs.size() > 0) {
            combinations.add(new ArrayList<>());
        }
        for (JsonElement attr : specAttrs) {
            List<List<String>> next = new ArrayList<>();
            for (List<String> prefix : combinations) {
                for (JsonElement value : attr.getAsJsonObject().getAsJsonArray("values")) {
                    List<String> combination = new ArrayList<>(prefix);
                    combination.add(value.getAsString());
                    next.add(combination);
                }
            }
            combinations = next;
        }
        JsonArray specs = new JsonArray();
        for (int i = 0; i < combinations.size(); i++) {
            JsonObject spec = new JsonObject();
            spec.addProperty("id", goodsId + "-" + (i + 1));
            spec.addProperty("imgUrl", imgUrl);
            spec.addProperty("price", goods.price);
            spec.addProperty("stockNum", goods.stockNum);
            JsonArray attrs = new JsonArray();
            combinations.get(i).forEach(attrs::add);
            spec.add("attrs", attrs);
            specs.add(spec);
        }
        return specs;
    }

    private Object cats(Call call) {
        guide(call);
        Set<String> catIds = new LinkedHashSet<>();
        for (JsonObject item : all("GET", "salesman/onSaleGoods", call, new HashMap<>(), "items")) {
            synchronized (shops) {
                catIds.add(item.get("shopId").getAsString() + "/" + shopGoods(item.get("shopId").getAsString(), item.get("goodsId").getAsString()).catId);
            }
        }
        JsonArray cats = new JsonArray();
        for (String key : catIds) {
            String[] shopAndCat = key.split("/");
            synchronized (shops) {
                for (ShopRoutes.Category category : shops.shop(shopAndCat[0]).cats) {
                    if (category.id.equals(shopAndCat[1])) {
                        JsonObject cat = new JsonObject();
                        cat.addProperty("id", Integer.parseInt(category.id));
                        cat.addProperty("name", category.name);
                        cats.add(cat);
                    }
                }
            }
        }
        return cats;
    }

    private Object salesmanInfo(Call call) {
        Store.User user = call.user();
        JsonObject profile = ask("GET", "salesman/salesmanInfoGet", call, new HashMap<>());
        Map<String, String> main = new HashMap<>();
        main.put("is_sub", "0");
        JsonObject home = ask("GET", "index/info", call, main);
        JsonObject info = new JsonObject();
        info.addProperty("nickname", profile.get("nickname").getAsString());
        String avatar = profile.get("avatar").getAsString();
        info.addProperty("avatar", avatar.isEmpty() ? home.get("avatar").getAsString() : avatar);
        info.addProperty("salesmanNo", home.get("salesmanNo").getAsString());
        info.addProperty("gender", profile.get("gender").getAsInt());
        info.addProperty("grade", home.get("grade").getAsInt());
        info.addProperty("score", home.get("score").getAsFloat());
        info.addProperty("description", profile.get("description").getAsString());
        JsonArray tags = new JsonArray();
        for (JsonElement tag : profile.getAsJsonArray("impressionTag")) {
            JsonObject impression = new JsonObject();
            impression.addProperty("tag_name", tag.getAsJsonObject().get("tagName").getAsString());
            tags.add(impression);
        }
        info.add("impressionTag", tags);
        info.addProperty("area", "");
        info.addProperty("fansNum", all("GET", "center/collectionList", call, new HashMap<>(), "list").size());
        info.addProperty("orderNum", all("POST", "order/list", call, new HashMap<>(), "data").size());
        Map<String, String> account = new HashMap<>();
        account.put("guide_id", user.userId);
        info.addProperty("totalCoin", Long.parseLong(ask("POST", "account/overview", call, account).get("amountTReward").getAsString()) / 100);
        synchronized (call.store()) {
            info.addProperty("userId", user.userId);
        }
        return info;
    }

    /** The guide's live going on, else his latest one here, else null. */
    private Live live(Call call) {
        Store.User user = call.user();
        JsonElement liveId = ask("GET", "salesman/getLatestLive", call, new HashMap<>()).get("liveId");
        synchronized (this) {
            if (liveId != null && !liveId.isJsonNull() && lives.containsKey(liveId.getAsString())) {
                return lives.get(liveId.getAsString());
            }
            Live latest = null;
            for (Live live : lives.values()) {
                if (live.userId.equals(user.userId)) {
                    latest = live;
                }
            }
            return latest;
        }
    }

    private long price(Purchase purchase, boolean commission) {
        synchronized (shops) {
            for (ShopRoutes.Shop shop : shops.shops()) {
                for (ShopRoutes.Goods goods : shop.goods) {
                    if (goods.goodsId.equals(purchase.goodsId)) {
                        long amount = (long) goods.price * purchase.num;
                        return commission ? Math.round(amount * goods.guideRatio / 10000.0) : amount;
                    }
                }
            }
        }
        throw new IllegalStateException("no goods " + purchase.goodsId);
    }

    /** Viewers ranked by what they spent (shopping) or gave (reward), most first. */
    private Object ranking(Call call, boolean reward) {
        Live live = live(call);
        JsonArray list = new JsonArray();
        if (live == null) {
            return list;
        }
        Map<String, long[]> byViewer = new LinkedHashMap<>();
        synchronized (this) {
            if (reward) {
                for (Gift gift : live.gifts) {
                    long[] sums = byViewer.computeIfAbsent(gift.buyerId, id -> new long[2]);
                    sums[0] += gift.amount;
                    sums[1] += gift.giftNum;
                }
            } else {
                for (Purchase purchase : live.purchases) {
                    byViewer.computeIfAbsent(purchase.buyerId, id -> new long[2])[0] += price(purchase, false);
                }
            }
        }
        List<Map.Entry<String, long[]>> ranked = new ArrayList<>(byViewer.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue()[reward ? 1 : 0], a.getValue()[reward ? 1 : 0]));
        for (Map.Entry<String, long[]> entry : ranked) {
            Viewer viewer = audience.get(entry.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("user_id", entry.getKey());
            row.addProperty("nickname", viewer.nickname);
            row.addProperty("avatar", viewer.avatar);
            row.addProperty("level", viewer.level);
            row.addProperty("amount", entry.getValue()[0]);
            row.addProperty("giftNum", entry.getValue()[1]);
            list.add(row);
        }
        return list;
    }

    private Object shoppingRanking(Call call) {
        return ranking(call, false);
    }

    private Object rewardRanking(Call call) {
        return ranking(call, true);
    }

    /** Percent of the ended lives whose figure is below this one. */
    private int beats(long value, ToLongFunction<Figures> figure) {
        if (history.isEmpty()) {
            return 100;
        }
        long below = history.stream().filter(f -> figure.applyAsLong(f) < value).count();
        return (int) (below * 100 / history.size());
    }

    private Object liveEnd(Call call, AppServer.Handler end) {
        String liveId = call.param("live_id").trim();
        JsonObject answer = new Gson().toJsonTree(end.handle(call)).getAsJsonObject();
        synchronized (this) {
            Live live = lives.get(liveId);
            Figures figures = new Figures();
            figures.userId = call.user().userId;
            figures.connect = call.opt("connect_num") == null ? 0 : call.intParam("connect_num");
            if (live != null) {
                for (Purchase purchase : live.purchases) {
                    figures.turnover += price(purchase, false);
                    figures.earn += price(purchase, true);
                }
                figures.orders = live.purchases.size();
                figures.newFans = live.newFans.size();
                for (Gift gift : live.gifts) {
                    figures.reward += gift.amount;
                }
            }
            answer.addProperty("orderNum", figures.orders);
            answer.addProperty("turnoverAmount", figures.turnover);
            answer.addProperty("earnAmount", figures.earn);
            answer.addProperty("rewardAmount", figures.reward);
            answer.addProperty("newFansNum", figures.newFans);
            int[] ratios = {
                    beats(figures.orders, f -> f.orders),
                    beats(figures.newFans, f -> f.newFans),
                    beats(figures.connect, f -> f.connect),
                    beats(figures.turnover, f -> f.turnover),
                    beats(figures.earn, f -> f.earn),
                    beats(figures.reward, f -> f.reward)};
            answer.addProperty("orderNumRatio", ratios[0]);
            answer.addProperty("newFansRatio", ratios[1]);
            answer.addProperty("connectNumRatio", ratios[2]);
            answer.addProperty("turnoverAmountRatio", ratios[3]);
            answer.addProperty("earnAmountRatio", ratios[4]);
            answer.addProperty("rewardRatio", ratios[5]);
            int sum = 0;
            for (int ratio : ratios) {
                sum += ratio;
            }
            answer.addProperty("avgRatio", sum / ratios.length);
            history.add(figures);
        }
        // Asked to upload explaining videos while goods on sale have none of his own (passed or in review).
        boolean needVideo = false;
        for (JsonObject item : all("GET", "salesman/onSaleGoods", call, new HashMap<>(), "items")) {
            String video = item.get("goodsVideoStatus").getAsString();
            needVideo |= !"0".equals(video) && !"1".equals(video);
        }
        answer.addProperty("needVideoAlert", needVideo);
        return answer;
    }
}
