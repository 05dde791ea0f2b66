/*
 * Stand-in for the app's backend (not available here): goods detail, search and the guide's shelf,
 * over the shops and goods of ShopRoutes (shop.json). stubserver/goods.json adds only what these
 * answers need beyond shop.json: per-goods banner/detail images and spec attributes, and where each
 * shop is. shop/goodsDetail answers one goods with the signed-in guide's application status for its
 * shop and whether it is on the guide's shelf; shop/moreGoods pages the other goods of the same
 * shop; search/shop/near lists the shops within `distance` km of the caller, nearest first;
 * shop/search pages the goods matching a keyword (search_type goods: by goods name, shop: by shop
 * name, empty: goods name, else shop name), sorted by sort_by (default | sales.desc |
 * commissionRate.desc | distance) and limited to `distance` km when given (shelf/add2Shelf is ShelfRoutes').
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
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GoodsRoutes {

    private static final String DATA = "goods.json";
    private static final int PAGE_SIZE = 10;
    private static final double EARTH_RADIUS_KM = 6371.0;

    private static class SpecAttr {
        String label;
        List<String> values;
    }

    private static class DetailImg {
        String imgUrl;
        int width;
        int height;
    }

    private static class Detail {
        String goodsId;
        List<String> bannerImgs;
        List<SpecAttr> specAttrs;
        List<DetailImg> detailImgs;
        /** The shop's video of the goods (a path under the base URL), shown first in the banner; may be absent. */
        String videoUrl;
    }

    private static class Location {
        String shopId;
        double lat;
        double lon;
    }

    private static class Image {
        String name;
        String color;
        int width;
        int height;
    }

    private static class Data {
        List<Detail> details;
        List<Location> locations;
        List<Image> images;
    }

    /** A goods with its shop. */
    private static final class Found {
        final ShopRoutes.Shop shop;
        final ShopRoutes.Goods goods;

        Found(ShopRoutes.Shop shop, ShopRoutes.Goods goods) {
            this.shop = shop;
            this.goods = goods;
        }
    }

    private final ShopRoutes shops;
    /** The guides' shelf rows (their own explanation videos). */
    private ShelfRoutes shelfRoutes;
    private final Map<String, Detail> details = new HashMap<>();
    private final Map<String, Location> locations = new HashMap<>();

    private GoodsRoutes(ShopRoutes shops) {
        this.shops = shops;
        Data data;
        try (InputStream in = GoodsRoutes.class.getResourceAsStream(DATA)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + DATA + " is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, Data.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/" + DATA, e);
        }
        for (Detail detail : data.details) {
            details.put(detail.goodsId, detail);
        }
        for (Location location : data.locations) {
            locations.put(location.shopId, location);
        }
        for (Image image : data.images) {
            shops.addImage(image.name, image.color, image.width, image.height);
        }
    }

    static void register(AppServer server, ShopRoutes shops, ShelfRoutes shelfRoutes) {
        GoodsRoutes routes = new GoodsRoutes(shops);
        routes.shelfRoutes = shelfRoutes;
        server.route("GET", "shop/goodsDetail", routes::goodsDetail);
        server.route("GET", "shop/moreGoods", routes::moreGoods);
        server.route("GET", "search/shop/near", routes::nearShops);
        server.route("GET", "shop/search", routes::search);
    }

    private static Store.User signedIn(Call call) {
        return call.token() == null ? null : call.store().userForToken(call.token());
    }

    private Found goods(String goodsId) {
        for (ShopRoutes.Shop shop : shops.shops()) {
            for (ShopRoutes.Goods goods : shop.goods) {
                if (goods.goodsId.equals(goodsId)) {
                    return new Found(shop, goods);
                }
            }
        }
        throw new ApiException("商品不存在");
    }

    private static int page(Call call) {
        int page = call.opt("page") == null || call.opt("page").isEmpty() ? 1 : call.intParam("page");
        if (page < 1) {
            throw new ApiException("参数 page 不能小于 1");
        }
        return page;
    }

    /** The caller's position from lat/lon, or null when either is absent or empty. */
    private static double[] position(Call call) {
        String lat = call.opt("lat");
        String lon = call.opt("lon");
        if (lat == null || lon == null || lat.trim().isEmpty() || lon.trim().isEmpty()) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(lat.trim()), Double.parseDouble(lon.trim())};
        } catch (NumberFormatException e) {
            throw new ApiException("坐标格式不正确");
        }
    }

    /** Optional radius in km: null when absent or empty. */
    private static Double radius(Call call) {
        String distance = call.opt("distance");
        if (distance == null || distance.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(distance.trim());
        } catch (NumberFormatException e) {
            throw new ApiException("参数 distance 不是数字");
        }
    }

    /** Great-circle distance in km from the position to the shop; MAX_VALUE if the shop has no location. */
    private double distanceKm(double[] from, ShopRoutes.Shop shop) {
        Location location = locations.get(shop.shopId);
        if (location == null) {
            return Double.MAX_VALUE;
        }
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(location.lat);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(location.lon - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static String formatKm(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", km);
    }

    private Object goodsDetail(Call call) {
        synchronized (shops) {
            Found found = goods(call.param("goods_id"));
            Store.User user = signedIn(call);
            Set<String> shelf = user == null ? null : shops.shelf(user.userId);
            Detail detail = details.get(found.goods.goodsId);

            JsonArray banners = new JsonArray();
            if (detail != null && detail.videoUrl != null) {
                JsonObject video = new JsonObject();
                video.addProperty("imgUrl", shops.url(found.goods.coverUrl));
                video.addProperty("videoUrl", shops.url(detail.videoUrl));
                banners.add(video);
            }
            List<String> bannerPaths = new ArrayList<>();
            bannerPaths.add(found.goods.coverUrl);
            if (detail != null && detail.bannerImgs != null) {
                bannerPaths.addAll(detail.bannerImgs);
            }
            for (String path : bannerPaths) {
                JsonObject banner = new JsonObject();
                banner.addProperty("imgUrl", shops.url(path));
                banner.addProperty("videoUrl", "");
                banners.add(banner);
            }
            JsonArray specAttrs = new JsonArray();
            JsonArray detailImgs = new JsonArray();
            if (detail != null) {
                for (SpecAttr attr : detail.specAttrs) {
                    JsonObject item = new JsonObject();
                    item.addProperty("label", attr.label);
                    JsonArray values = new JsonArray();
                    attr.values.forEach(values::add);
                    item.add("values", values);
                    specAttrs.add(item);
                }
                for (DetailImg img : detail.detailImgs) {
                    JsonObject item = new JsonObject();
                    item.addProperty("imgUrl", shops.url(img.imgUrl));
                    item.addProperty("width", img.width);
                    item.addProperty("height", img.height);
                    detailImgs.add(item);
                }
            }

            JsonObject data = new JsonObject();
            data.add("goods", shops.goodsItem(found.shop, found.goods, shelf));
            data.add("bannerImgs", banners);
            data.add("specAttrs", specAttrs);
            data.add("detailImgs", detailImgs);
            data.addProperty("auditStatus", user == null ? ShopRoutes.NOT_APPLIED : shops.auditStatus(user.userId, found.shop.shopId));
            data.addProperty("shelfStatus", shelf != null && shelf.contains(found.goods.goodsId) ? 1 : 0);
            data.addProperty("exceptionalStatus", 0);
            String ownVideo = user == null ? null : shelfRoutes.ownVideo(user.userId, found.goods.goodsId);
            if (ownVideo != null) {
                JsonObject video = new JsonObject();
                video.addProperty("url", shops.url(ownVideo));
                data.add("salesmanGoodsVideo", video);
            }
            return data;
        }
    }

    private Object moreGoods(Call call) {
        synchronized (shops) {
            String goodsId = call.param("goods_id");
            ShopRoutes.Shop shop = shops.shop(call.param("shop_id"));
            if (shop == null) {
                throw new ApiException("店铺不存在");
            }
            int page = page(call);
            List<ShopRoutes.Goods> others = new ArrayList<>();
            for (ShopRoutes.Goods goods : shop.goods) {
                if (!goods.goodsId.equals(goodsId)) {
                    others.add(goods);
                }
            }
            Store.User user = signedIn(call);
            Set<String> shelf = user == null ? null : shops.shelf(user.userId);
            int from = Math.min((page - 1) * PAGE_SIZE, others.size());
            int to = Math.min(from + PAGE_SIZE, others.size());
            JsonArray items = new JsonArray();
            for (ShopRoutes.Goods goods : others.subList(from, to)) {
                items.add(shops.goodsItem(shop, goods, shelf));
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.addProperty("nextPage", to < others.size() ? page + 1 : 0);
            return data;
        }
    }

    private Object nearShops(Call call) {
        synchronized (shops) {
            Double radius = radius(call);
            double[] from = position(call);
            JsonArray data = new JsonArray();
            if (from == null) {
                // Nobody knows where the caller is: nothing is near.
                return data;
            }
            List<ShopRoutes.Shop> near = new ArrayList<>();
            for (ShopRoutes.Shop shop : shops.shops()) {
                double km = distanceKm(from, shop);
                if (km != Double.MAX_VALUE && (radius == null || km <= radius)) {
                    near.add(shop);
                }
            }
            near.sort(Comparator.comparingDouble(shop -> distanceKm(from, shop)));
            for (ShopRoutes.Shop shop : near) {
                JsonObject item = new JsonObject();
                item.addProperty("shopId", shop.shopId);
                item.addProperty("shopName", shop.shopName);
                item.addProperty("coverUrl", shops.url(shop.icon));
                item.addProperty("distance", formatKm(distanceKm(from, shop)));
                data.add(item);
            }
            return data;
        }
    }

    private Object search(Call call) {
        synchronized (shops) {
            String keyword = call.param("keyword").trim();
            if (keyword.isEmpty()) {
                throw new ApiException("请输入搜索关键字");
            }
            String searchType = call.opt("search_type") == null ? "" : call.opt("search_type").trim();
            String sortBy = call.opt("sort_by") == null ? "" : call.opt("sort_by").trim();
            Double radius = radius(call);
            double[] from = position(call);
            int page = page(call);
            if ((radius != null || "distance".equals(sortBy)) && from == null) {
                throw new ApiException("坐标不能为空");
            }

            List<Found> matching;
            switch (searchType) {
                case "goods":
                    matching = byGoodsName(keyword);
                    break;
                case "shop":
                    matching = byShopName(keyword);
                    break;
                case "":
                    matching = byGoodsName(keyword);
                    searchType = "goods";
                    if (matching.isEmpty()) {
                        matching = byShopName(keyword);
                        searchType = "shop";
                    }
                    break;
                default:
                    throw new ApiException("不支持的搜索类型 " + searchType);
            }
            if (radius != null) {
                matching.removeIf(found -> distanceKm(from, found.shop) > radius);
            }
            switch (sortBy) {
                case "":
                case "default":
                    break;
                case "sales.desc":
                    matching.sort(Comparator.comparingInt((Found f) -> f.goods.sales).reversed());
                    break;
                case "commissionRate.desc":
                    matching.sort(Comparator.comparingInt((Found f) -> f.goods.guideRatio).reversed());
                    break;
                case "distance":
                    matching.sort(Comparator.comparingDouble(f -> distanceKm(from, f.shop)));
                    break;
                default:
                    throw new ApiException("不支持的排序方式 " + sortBy);
            }

            int fromIndex = Math.min((page - 1) * PAGE_SIZE, matching.size());
            int to = Math.min(fromIndex + PAGE_SIZE, matching.size());
            JsonArray items = new JsonArray();
            for (Found found : matching.subList(fromIndex, to)) {
                JsonObject item = new JsonObject();
                item.addProperty("goodsId", found.goods.goodsId);
                item.addProperty("shopId", found.shop.shopId);
                item.addProperty("goodsName", found.goods.goodsName);
                item.addProperty("shopName", found.shop.shopName);
                item.addProperty("coverUrl", shops.url(found.goods.coverUrl));
                item.addProperty("price", found.goods.price);
                item.addProperty("guideRatio", found.goods.guideRatio);
                item.addProperty("sales", String.valueOf(found.goods.sales));
                if (from != null && locations.containsKey(found.shop.shopId)) {
                    item.addProperty("distance", formatKm(distanceKm(from, found.shop)));
                }
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.addProperty("searchType", searchType);
            data.addProperty("nextPage", to < matching.size() ? page + 1 : 0);
            return data;
        }
    }

    private List<Found> byGoodsName(String keyword) {
        String needle = keyword.toLowerCase(java.util.Locale.ROOT);
        List<Found> found = new ArrayList<>();
        for (ShopRoutes.Shop shop : shops.shops()) {
            for (ShopRoutes.Goods goods : shop.goods) {
                if (goods.goodsName.toLowerCase(java.util.Locale.ROOT).contains(needle)) {
                    found.add(new Found(shop, goods));
                }
            }
        }
        return found;
    }

    private List<Found> byShopName(String keyword) {
        String needle = keyword.toLowerCase(java.util.Locale.ROOT);
        List<Found> found = new ArrayList<>();
        for (ShopRoutes.Shop shop : shops.shops()) {
            if (shop.shopName.toLowerCase(java.util.Locale.ROOT).contains(needle)) {
                for (ShopRoutes.Goods goods : shop.goods) {
                    found.add(new Found(shop, goods));
                }
            }
        }
        return found;
    }
}
