/*
 * Stand-in for the app's backend (not available here): the signed-in shopping guide's shelf of
 * goods taken from the supplier shops of ShopRoutes (which keeps the shelves and the shop
 * applications). salesman/onSaleGoods pages the goods on sale, in shelf order or by sales or price;
 * salesman/exceptionalGoods pages the goods that can't be sold (taken off by the shop, sold out,
 * the guide has not joined the goods' shop, changed), with the reason in exceptionalStatus;
 * shop/delGoods takes rows off the shelf; shelf/sort puts the listed rows in the given order;
 * shelf/getCategory and shelf/getUnAddList list the shops' goods not on the shelf yet, filtered by
 * category and sorted; shelf/add2Shelf puts a goods on top of the shelf (code -500 when the guide
 * has not joined its shop). Per-row details (row id, video state, the guide's own sales, reasons)
 * are seeded from stubserver/shelf.json; new rows get the next row id.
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ShelfRoutes {

    /** exceptionalStatus of a row that can be sold. */
    static final String NORMAL = "";
    static final String CHANGED = "0";
    static final String TAKEN_OFF = "1";
    static final String SOLD_OUT = "2";
    static final String NOT_JOINED = "3";

    /** Code of add2Shelf when the guide has not joined the goods' shop. */
    static final int NOT_JOINED_SHOP = -500;

    private static final String DATA = "shelf.json";
    private static final int PAGE_SIZE = 10;

    /** What a shelf row carries besides the goods. */
    private static class Row {
        String goodsId;
        String shelfId;
        /** null: worked out from the shop (sold out, not joined); otherwise "0" or "1". */
        String exceptionalStatus;
        /** "" none, "-2" no shop video, "-1" shop video only, "0" own video in review, "1" passed, "2" refused. */
        String goodsVideoStatus;
        String goodsVideoAuditText;
        /** The row's video (the guide's own, else the shop's), a path under the server's base URL. */
        String videoUrl;
        int salesmanSales;
    }

    private static class Shelf {
        String userId;
        List<Row> rows;
    }

    private static class Data {
        int nextShelfId;
        List<Shelf> shelves;
    }

    private final ShopRoutes shop;
    /** userId -> goodsId -> row details. */
    private final Map<String, Map<String, Row>> rows = new HashMap<>();
    private int nextShelfId;

    private ShelfRoutes(ShopRoutes shop) {
        this.shop = shop;
        Data data;
        try (InputStream in = ShelfRoutes.class.getResourceAsStream(DATA)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + DATA + " is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, Data.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/" + DATA, e);
        }
        nextShelfId = data.nextShelfId;
        synchronized (shop) {
            for (Shelf seeded : data.shelves) {
                Set<String> shelf = shop.shelf(seeded.userId);
                for (Row row : seeded.rows) {
                    if (goods(row.goodsId) == null) {
                        throw new IllegalStateException(DATA + ": no goods " + row.goodsId);
                    }
                    shelf.add(row.goodsId);
                    rows.computeIfAbsent(seeded.userId, u -> new HashMap<>()).put(row.goodsId, row);
                }
            }
        }
    }

    static ShelfRoutes register(AppServer server, ShopRoutes shop) {
        ShelfRoutes routes = new ShelfRoutes(shop);
        server.route("GET", "salesman/onSaleGoods", routes::onSaleGoods);
        server.route("GET", "salesman/exceptionalGoods", routes::exceptionalGoods);
        server.route("POST", "shop/delGoods", routes::delGoods);
        server.route("POST", "shelf/sort", routes::sort);
        server.route("GET", "shelf/getCategory", routes::category);
        server.route("GET", "shelf/getUnAddList", routes::unAddList);
        server.route("POST", "shelf/add2Shelf", routes::add2Shelf);
        return routes;
    }

    /** Whether the goods is on the guide's shelf. */
    boolean onShelf(String userId, String goodsId) {
        synchronized (shop) {
            return shop.shelf(userId).contains(goodsId);
        }
    }

    /** The guide's own video of a goods on his shelf, a path under the base URL; null when he has none. */
    String ownVideo(String userId, String goodsId) {
        synchronized (shop) {
            if (!shop.shelf(userId).contains(goodsId)) {
                return null;
            }
            Row row = row(userId, goodsId);
            boolean own = "0".equals(row.goodsVideoStatus) || "1".equals(row.goodsVideoStatus) || "2".equals(row.goodsVideoStatus);
            return own ? row.videoUrl : null;
        }
    }

    /** A newly uploaded own video of a goods on the guide's shelf: it waits for review. */
    void setOwnVideo(String userId, String goodsId, String path) {
        synchronized (shop) {
            Row row = row(userId, goodsId);
            row.videoUrl = path;
            row.goodsVideoStatus = "0";
            row.goodsVideoAuditText = "视频审核中，预计24小时内完成";
        }
    }

    /** A goods of the shops with its shop, or null. */
    private static final class Found {
        final ShopRoutes.Shop shop;
        final ShopRoutes.Goods goods;

        Found(ShopRoutes.Shop shop, ShopRoutes.Goods goods) {
            this.shop = shop;
            this.goods = goods;
        }
    }

    private Found goods(String goodsId) {
        for (ShopRoutes.Shop s : shop.shops()) {
            for (ShopRoutes.Goods g : s.goods) {
                if (g.goodsId.equals(goodsId)) {
                    return new Found(s, g);
                }
            }
        }
        return null;
    }

    /** The row details of a goods on the guide's shelf; a row seen first gets the next row id. */
    private Row row(String userId, String goodsId) {
        return rows.computeIfAbsent(userId, u -> new HashMap<>()).computeIfAbsent(goodsId, g -> {
            Row row = new Row();
            row.goodsId = goodsId;
            row.shelfId = String.valueOf(nextShelfId++);
            row.goodsVideoStatus = "-2";
            return row;
        });
    }

    private String exceptionalStatus(String userId, Row row, Found found) {
        if (row.exceptionalStatus != null && !row.exceptionalStatus.isEmpty()) {
            return row.exceptionalStatus;
        }
        if (found.goods.stockNum <= 0) {
            return SOLD_OUT;
        }
        if (shop.auditStatus(userId, found.shop.shopId) != ShopRoutes.JOINED) {
            return NOT_JOINED;
        }
        return NORMAL;
    }

    private JsonObject shelfItem(Row row, Found found, String status) {
        JsonObject item = shop.item(found.shop, found.goods, true);
        item.addProperty("id", row.shelfId);
        item.addProperty("salesmanSales", String.valueOf(row.salesmanSales));
        item.addProperty("goodsVideoStatus", row.goodsVideoStatus == null ? "" : row.goodsVideoStatus);
        item.addProperty("goodsVideoAuditText", row.goodsVideoAuditText == null ? "" : row.goodsVideoAuditText);
        item.addProperty("videoUrl", shop.url(row.videoUrl));
        item.addProperty("exceptionalStatus", status);
        return item;
    }

    /** The guide's shelf rows that are (onSale) or are not on sale, in shelf order. */
    private List<JsonObject> shelfItems(String userId, boolean onSale, List<Found> goodsOut) {
        List<JsonObject> items = new ArrayList<>();
        for (String goodsId : shop.shelf(userId)) {
            Found found = goods(goodsId);
            Row row = row(userId, goodsId);
            String status = exceptionalStatus(userId, row, found);
            if (NORMAL.equals(status) == onSale) {
                items.add(shelfItem(row, found, status));
                goodsOut.add(found);
            }
        }
        return items;
    }

    private static int page(Call call) {
        int page = call.opt("page") == null ? 1 : call.intParam("page");
        if (page < 1) {
            throw new ApiException("参数 page 不能小于 1");
        }
        return page;
    }

    /** One page of items under "items" or "data" with nextPage (0 on the last page). */
    private static JsonObject pageOf(List<JsonObject> all, int page, String key) {
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        int to = Math.min(from + PAGE_SIZE, all.size());
        JsonArray items = new JsonArray();
        for (JsonObject item : all.subList(from, to)) {
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.add(key, items);
        data.addProperty("nextPage", to < all.size() ? page + 1 : 0);
        return data;
    }

    private Object onSaleGoods(Call call) {
        Store.User user = call.user();
        String sortBy = call.opt("sort_by") == null ? "" : call.opt("sort_by");
        int page = page(call);
        synchronized (shop) {
            List<Found> goods = new ArrayList<>();
            List<JsonObject> items = shelfItems(user.userId, true, goods);
            Comparator<Integer> order;
            switch (sortBy) {
                case "":
                    order = null;
                    break;
                case "sales.desc":
                    order = Comparator.comparingInt((Integer i) -> goods.get(i).goods.sales).reversed();
                    break;
                case "price.desc":
                    order = Comparator.comparingInt((Integer i) -> goods.get(i).goods.price).reversed();
                    break;
                default:
                    throw new ApiException("不支持的排序方式 " + sortBy);
            }
            if (order != null) {
                List<Integer> index = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    index.add(i);
                }
                index.sort(order);
                List<JsonObject> sorted = new ArrayList<>();
                for (int i : index) {
                    sorted.add(items.get(i));
                }
                items = sorted;
            }
            return pageOf(items, page, "items");
        }
    }

    private Object exceptionalGoods(Call call) {
        Store.User user = call.user();
        int page = page(call);
        synchronized (shop) {
            return pageOf(shelfItems(user.userId, false, new ArrayList<>()), page, "items");
        }
    }

    /** Row ids "7,12,30" of the guide's shelf -> goods ids, in the order given. */
    private List<String> goodsIdsOfRows(String userId, String ids) {
        Map<String, String> byRow = new HashMap<>();
        for (String goodsId : shop.shelf(userId)) {
            byRow.put(row(userId, goodsId).shelfId, goodsId);
        }
        List<String> goodsIds = new ArrayList<>();
        for (String id : ids.split(",")) {
            String goodsId = byRow.get(id.trim());
            if (goodsId == null) {
                throw new ApiException("商品不在您的货架上");
            }
            if (goodsIds.contains(goodsId)) {
                throw new ApiException("商品重复");
            }
            goodsIds.add(goodsId);
        }
        return goodsIds;
    }

    private Object delGoods(Call call) {
        Store.User user = call.user();
        String ids = call.opt("shelf_id_str");
        if (ids == null || ids.trim().isEmpty()) {
            throw new ApiException("请选择需要删除的商品");
        }
        synchronized (shop) {
            List<String> goodsIds = goodsIdsOfRows(user.userId, ids);
            shop.shelf(user.userId).removeAll(goodsIds);
            for (String goodsId : goodsIds) {
                rows.get(user.userId).remove(goodsId);
            }
            return new AppServer.Answer("删除成功", null);
        }
    }

    /** The listed rows take the places those rows hold now, in the order listed; others stay put. */
    private Object sort(Call call) {
        Store.User user = call.user();
        String ids = call.opt("ids");
        if (ids == null || ids.trim().isEmpty()) {
            throw new ApiException("没有需要排序的商品");
        }
        synchronized (shop) {
            List<String> listed = goodsIdsOfRows(user.userId, ids);
            Set<String> shelf = shop.shelf(user.userId);
            Set<String> moving = new HashSet<>(listed);
            List<String> order = new ArrayList<>();
            int next = 0;
            for (String goodsId : shelf) {
                order.add(moving.contains(goodsId) ? listed.get(next++) : goodsId);
            }
            shelf.clear();
            shelf.addAll(order);
            return null;
        }
    }

    private Object category(Call call) {
        Map<String, String> categories = new LinkedHashMap<>();
        synchronized (shop) {
            for (ShopRoutes.Shop s : shop.shops()) {
                for (ShopRoutes.Category category : s.cats) {
                    categories.putIfAbsent(category.id, category.name);
                }
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, String> category : categories.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", category.getKey());
            item.addProperty("name", category.getValue());
            item.addProperty("selected", false);
            data.add(item);
        }
        return data;
    }

    /** Goods of all shops not on the guide's shelf; cat_ids "11,12,"; order_by 1 shop order, 3 commission, 5 sales. */
    private Object unAddList(Call call) {
        Store.User user = call.user();
        Set<String> catIds = new HashSet<>();
        String catParam = call.opt("cat_ids");
        if (catParam != null) {
            for (String id : catParam.split(",")) {
                if (!id.trim().isEmpty()) {
                    catIds.add(id.trim());
                }
            }
        }
        String orderBy = call.opt("order_by") == null || call.opt("order_by").isEmpty() ? "1" : call.opt("order_by");
        int page = page(call);
        synchronized (shop) {
            Set<String> shelf = shop.shelf(user.userId);
            List<Found> matching = new ArrayList<>();
            for (ShopRoutes.Shop s : shop.shops()) {
                for (ShopRoutes.Goods g : s.goods) {
                    if (!shelf.contains(g.goodsId) && (catIds.isEmpty() || catIds.contains(g.catId))) {
                        matching.add(new Found(s, g));
                    }
                }
            }
            switch (orderBy) {
                case "1":
                    break;
                case "3":
                    matching.sort(Comparator.comparingInt((Found f) -> f.goods.guideRatio).reversed());
                    break;
                case "5":
                    matching.sort(Comparator.comparingInt((Found f) -> f.goods.sales).reversed());
                    break;
                default:
                    throw new ApiException("不支持的排序方式 " + orderBy);
            }
            List<JsonObject> items = new ArrayList<>();
            for (Found found : matching) {
                items.add(shop.item(found.shop, found.goods, false));
            }
            return pageOf(items, page, "data");
        }
    }

    /** Puts a goods on top of the guide's shelf; the guide must have joined the goods' shop. */
    private Object add2Shelf(Call call) {
        Store.User user = call.user();
        String goodsId = call.param("goods_id");
        synchronized (shop) {
            Found found = goods(goodsId);
            if (found == null) {
                throw new ApiException("商品不存在");
            }
            Set<String> shelf = shop.shelf(user.userId);
            if (shelf.contains(goodsId)) {
                throw new ApiException("商品已在您的货架上");
            }
            if (shop.auditStatus(user.userId, found.shop.shopId) != ShopRoutes.JOINED) {
                throw new ApiException(NOT_JOINED_SHOP, "您还没有入驻该店铺");
            }
            List<String> order = new ArrayList<>();
            order.add(goodsId);
            order.addAll(shelf);
            shelf.clear();
            shelf.addAll(order);
            row(user.userId, goodsId);
            return new AppServer.Answer("已加入货架", null);
        }
    }
}
