/*
 * Stand-in for the app's backend (not available here): the supplier shops a shopping guide can
 * browse and apply to join. shop/homeInfo answers a shop's header and the signed-in guide's
 * application status (-1 none, 0 under review, 1 joined, 2 refused); shop/cats its categories;
 * shop/goodsList a page of its goods, filtered by category ids ("11,12,") and sorted by
 * default | commissionRate.desc | sales.desc; shop/shopInfo its services and licence;
 * center/salesmanEntry records the signed-in guide's application (shown as under review).
 * center/entryList pages his applications of one status (3 under review, 1 joined, 2 refused);
 * center/cancelEntry withdraws one under review and center/terminateAgreement ends a joined one.
 * shop/image renders a shop's images (solid-colour PNGs described in stubserver/shop.json), so
 * the image URLs point at this server. Every server keeps its own applications. The guides'
 * shelves (goods ids in shelf order) are kept here too; ShelfRoutes edits them.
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

final class ShopRoutes {

    static final int NOT_APPLIED = -1;
    static final int UNDER_REVIEW = 0;
    static final int JOINED = 1;
    static final int REFUSED = 2;

    private static final String DATA = "shop.json";
    private static final int PAGE_SIZE = 10;

    static class Category {
        String id;
        String name;
    }

    static class Goods {
        String goodsId;
        String goodsName;
        String catId;
        /** Cents. */
        int price;
        int standardPrice;
        /** Commission rate in hundredths of a percent: 1500 is 15%. */
        int guideRatio;
        int sales;
        int stockNum;
        String coverUrl;
    }

    static class Shop {
        String shopId;
        String shopName;
        String icon;
        String coverUrl;
        String businessLicenseImg;
        List<String> shopService;
        List<Category> cats;
        List<Goods> goods;
    }

    private static class Image {
        String name;
        String color;
        int width;
        int height;
    }

    private static class Application {
        String userId;
        String shopId;
        int auditStatus;
        String time;
        String reason;
    }

    /** A guide's application to join a shop, as the entry list shows it. */
    private static class Entry {
        String entryId;
        String shopId;
        int status;
        String time;
        String reason;
    }

    private static class Shelf {
        String userId;
        List<String> goodsIds;
    }

    private static class Data {
        List<Shop> shops;
        List<Image> images;
        List<Application> applications;
        List<Shelf> shelves;
    }

    private final AppServer server;
    private final Map<String, Shop> shops = new LinkedHashMap<>();
    private final Map<String, Image> images = new HashMap<>();
    /** userId -> shopId -> his application. */
    private final Map<String, Map<String, Entry>> applications = new HashMap<>();
    private int nextEntryId = 1;
    private final Map<String, Set<String>> shelves = new HashMap<>();

    private ShopRoutes(AppServer server) {
        this.server = server;
        Data data;
        try (InputStream in = ShopRoutes.class.getResourceAsStream(DATA)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + DATA + " is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, Data.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/" + DATA, e);
        }
        for (Shop shop : data.shops) {
            shops.put(shop.shopId, shop);
        }
        for (Image image : data.images) {
            images.put(image.name, image);
        }
        if (data.applications != null) {
            for (Application application : data.applications) {
                putEntry(application.userId, application.shopId, application.auditStatus,
                        application.time != null ? application.time : now(), application.reason);
            }
        }
        if (data.shelves != null) {
            for (Shelf shelf : data.shelves) {
                shelves.put(shelf.userId, new LinkedHashSet<>(shelf.goodsIds));
            }
        }
    }

    static ShopRoutes register(AppServer server) {
        ShopRoutes routes = new ShopRoutes(server);
        server.route("GET", "shop/homeInfo", routes::homeInfo);
        server.route("GET", "shop/cats", routes::cats);
        server.route("GET", "shop/goodsList", routes::goodsList);
        server.route("GET", "shop/shopInfo", routes::shopInfo);
        server.route("GET", "center/salesmanEntry", routes::salesmanEntry);
        server.route("GET", "center/entryList", routes::entryList);
        server.route("GET", "center/cancelEntry", routes::cancelEntry);
        server.route("GET", "center/terminateAgreement", routes::terminateAgreement);
        server.route("GET", "shop/image", routes::image);
        return routes;
    }

    /** The shops in seed order. */
    Iterable<Shop> shops() {
        return shops.values();
    }

    /** A shop by id, or null. */
    Shop shop(String shopId) {
        return shops.get(shopId);
    }

    /** Another solid-colour image that shop/image renders. */
    synchronized void addImage(String name, String color, int width, int height) {
        Image image = new Image();
        image.name = name;
        image.color = color;
        image.width = width;
        image.height = height;
        images.put(name, image);
    }

    /** One goods as the goods lists answer it; shelf may be null (nobody signed in). */
    JsonObject goodsItem(Shop shop, Goods goods, Set<String> shelf) {
        return item(shop, goods, shelf != null && shelf.contains(goods.goodsId));
    }

    /** A guide's shelf: goods ids in shelf order (live; callers hold this object's lock). */
    Set<String> shelf(String userId) {
        return shelves.computeIfAbsent(userId, u -> new LinkedHashSet<>());
    }

    private Shop shop(Call call) {
        Shop shop = shops.get(call.param("shop_id"));
        if (shop == null) {
            throw new ApiException("店铺不存在");
        }
        return shop;
    }

    /** The signed-in user, or null when the request carries no valid session. */
    private static Store.User signedIn(Call call) {
        return call.token() == null ? null : call.store().userForToken(call.token());
    }

    /** A path of this server in the seed becomes a full URL; "" stays "". */
    String url(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return server.baseUrl() + path;
    }

    int auditStatus(String userId, String shopId) {
        Map<String, Entry> byShop = applications.get(userId);
        Entry entry = byShop == null ? null : byShop.get(shopId);
        return entry == null ? NOT_APPLIED : entry.status;
    }

    /** Records (or replaces) the guide's application to the shop under a new entry id. */
    private void putEntry(String userId, String shopId, int status, String time, String reason) {
        Entry entry = new Entry();
        entry.entryId = String.valueOf(nextEntryId++);
        entry.shopId = shopId;
        entry.status = status;
        entry.time = time;
        entry.reason = reason;
        applications.computeIfAbsent(userId, u -> new HashMap<>()).put(shopId, entry);
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }

    private synchronized Object homeInfo(Call call) {
        Shop shop = shop(call);
        Store.User user = signedIn(call);
        JsonObject info = new JsonObject();
        info.addProperty("shopName", shop.shopName);
        info.addProperty("icon", url(shop.icon));
        info.addProperty("coverUrl", url(shop.coverUrl));
        JsonObject data = new JsonObject();
        data.add("shop", info);
        data.addProperty("auditStatus", user == null ? NOT_APPLIED : auditStatus(user.userId, shop.shopId));
        return data;
    }

    private synchronized Object cats(Call call) {
        JsonArray data = new JsonArray();
        for (Category category : shop(call).cats) {
            JsonObject item = new JsonObject();
            item.addProperty("id", category.id);
            item.addProperty("name", category.name);
            item.addProperty("selected", false);
            data.add(item);
        }
        return data;
    }

    private synchronized Object goodsList(Call call) {
        Shop shop = shop(call);
        Set<String> catIds = new HashSet<>();
        String catParam = call.opt("cat_ids");
        if (catParam != null) {
            for (String id : catParam.split(",")) {
                if (!id.trim().isEmpty()) {
                    catIds.add(id.trim());
                }
            }
        }
        String sortBy = call.opt("sort_by");
        if (sortBy == null || sortBy.isEmpty()) {
            sortBy = "default";
        }
        int page = call.opt("page") == null ? 1 : call.intParam("page");
        if (page < 1) {
            throw new ApiException("参数 page 不能小于 1");
        }

        List<Goods> matching = new ArrayList<>();
        for (Goods goods : shop.goods) {
            if (catIds.isEmpty() || catIds.contains(goods.catId)) {
                matching.add(goods);
            }
        }
        switch (sortBy) {
            case "default":
                break;
            case "commissionRate.desc":
                matching.sort(Comparator.comparingInt((Goods g) -> g.guideRatio).reversed());
                break;
            case "sales.desc":
                matching.sort(Comparator.comparingInt((Goods g) -> g.sales).reversed());
                break;
            default:
                throw new ApiException("不支持的排序方式 " + sortBy);
        }

        Store.User user = signedIn(call);
        Set<String> shelf = user == null ? null : shelves.get(user.userId);
        int from = Math.min((page - 1) * PAGE_SIZE, matching.size());
        int to = Math.min(from + PAGE_SIZE, matching.size());
        JsonArray items = new JsonArray();
        for (Goods goods : matching.subList(from, to)) {
            items.add(item(shop, goods, shelf != null && shelf.contains(goods.goodsId)));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("nextPage", to < matching.size() ? page + 1 : 0);
        return data;
    }

    /** A goods row as the app's GoodsInfoModel reads it. */
    JsonObject item(Shop shop, Goods goods, boolean onShelf) {
        JsonObject item = new JsonObject();
        item.addProperty("id", goods.goodsId);
        item.addProperty("goodsId", goods.goodsId);
        item.addProperty("shopId", shop.shopId);
        item.addProperty("goodsName", goods.goodsName);
        item.addProperty("coverUrl", url(goods.coverUrl));
        item.addProperty("price", goods.price);
        item.addProperty("standardPrice", goods.standardPrice);
        item.addProperty("guideRatio", goods.guideRatio);
        item.addProperty("commission", (int) Math.round(goods.price * goods.guideRatio / 10000.0));
        item.addProperty("sales", String.valueOf(goods.sales));
        item.addProperty("stockNum", String.valueOf(goods.stockNum));
        item.addProperty("shelfStatus", onShelf ? "1" : "0");
        return item;
    }

    private synchronized Object shopInfo(Call call) {
        Shop shop = shop(call);
        JsonObject data = new JsonObject();
        data.addProperty("shopName", shop.shopName);
        data.addProperty("icon", url(shop.icon));
        data.addProperty("shopCoverImg", url(shop.coverUrl));
        data.addProperty("businessLicenseImg", url(shop.businessLicenseImg));
        JsonArray services = new JsonArray();
        for (String service : shop.shopService) {
            services.add(service);
        }
        data.add("shopService", services);
        return data;
    }

    /** A guide applies to join a shop: needs real-name authentication; a refused one may apply again. */
    private synchronized Object salesmanEntry(Call call) {
        Store.User user = call.user();
        Shop shop = shop(call);
        if (user.jumpPage != 1 && user.jumpPage != 3) {
            throw new ApiException("请先完成实名认证后再申请入驻");
        }
        int status = auditStatus(user.userId, shop.shopId);
        if (status == UNDER_REVIEW) {
            throw new ApiException("已提交入驻申请，请等待店铺审核");
        }
        if (status == JOINED) {
            throw new ApiException("您已入驻该店铺");
        }
        putEntry(user.userId, shop.shopId, UNDER_REVIEW, now(), null);
        return new AppServer.Answer("申请已提交，请等待店铺审核", null);
    }

    /** The list's status numbers: 3 under review, 1 joined, 2 refused. */
    private static int entryStatus(int listStatus) {
        switch (listStatus) {
            case 3:
                return UNDER_REVIEW;
            case 1:
                return JOINED;
            case 2:
                return REFUSED;
            default:
                throw new ApiException("不支持的入驻状态 " + listStatus);
        }
    }

    private synchronized Object entryList(Call call) {
        Store.User user = call.user();
        int status = entryStatus(call.intParam("status"));
        int page = call.opt("page") == null ? 1 : call.intParam("page");
        if (page < 1) {
            throw new ApiException("参数 page 不能小于 1");
        }
        List<Entry> matching = new ArrayList<>();
        Map<String, Entry> byShop = applications.get(user.userId);
        if (byShop != null) {
            for (Entry entry : byShop.values()) {
                if (entry.status == status) {
                    matching.add(entry);
                }
            }
        }
        // Newest application first; equal times keep the order of their ids.
        matching.sort(Comparator.comparing((Entry e) -> e.time).reversed()
                .thenComparing(e -> Integer.parseInt(e.entryId)));
        int from = Math.min((page - 1) * PAGE_SIZE, matching.size());
        int to = Math.min(from + PAGE_SIZE, matching.size());
        JsonArray list = new JsonArray();
        for (Entry entry : matching.subList(from, to)) {
            Shop shop = shops.get(entry.shopId);
            int sales = 0;
            int topRatio = 0;
            for (Goods goods : shop.goods) {
                sales += goods.sales;
                topRatio = Math.max(topRatio, goods.guideRatio);
            }
            JsonArray category = new JsonArray();
            for (Category cat : shop.cats) {
                JsonObject item = new JsonObject();
                item.addProperty("categoryId", cat.id);
                item.addProperty("categoryName", cat.name);
                category.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("shopId", shop.shopId);
            item.addProperty("shopName", shop.shopName);
            item.addProperty("shopCoverImg", url(shop.coverUrl));
            item.addProperty("salesVolume", String.valueOf(sales));
            item.addProperty("commission", (topRatio / 100.0) + "%");
            item.addProperty("time", entry.time);
            item.addProperty("reason", entry.reason == null ? "" : entry.reason);
            item.addProperty("entryId", entry.entryId);
            item.add("category", category);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("nextPage", to < matching.size() ? page + 1 : 0);
        return data;
    }

    /** The signed-in guide's application named by shop_id and entry_id. */
    private Entry entry(Call call, Store.User user) {
        Map<String, Entry> byShop = applications.get(user.userId);
        Entry entry = byShop == null ? null : byShop.get(call.param("shop_id"));
        if (entry == null || !entry.entryId.equals(call.param("entry_id"))) {
            throw new ApiException("入驻记录不存在");
        }
        return entry;
    }

    /** Withdraws an application that is still under review. */
    private synchronized Object cancelEntry(Call call) {
        Store.User user = call.user();
        Entry entry = entry(call, user);
        if (entry.status != UNDER_REVIEW) {
            throw new ApiException("该申请已审核，无法撤销");
        }
        applications.get(user.userId).remove(entry.shopId);
        return new AppServer.Answer("已撤销入驻申请", null);
    }

    /** Ends the agreement with a shop the guide has joined. */
    private synchronized Object terminateAgreement(Call call) {
        Store.User user = call.user();
        Entry entry = entry(call, user);
        if (entry.status != JOINED) {
            throw new ApiException("未入驻该店铺，无法终止合约");
        }
        applications.get(user.userId).remove(entry.shopId);
        return new AppServer.Answer("已终止合约", null);
    }

    private Object image(Call call) {
        Image image = images.get(call.param("name"));
        if (image == null) {
            throw new ApiException("图片不存在");
        }
        BufferedImage bitmap = new BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB);
        Color color = Color.decode(image.color);
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                bitmap.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(bitmap, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new AppServer.Raw("image/png", out.toByteArray());
    }
}
