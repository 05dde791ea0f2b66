/*
 * Turns Glide image URLs into OkHttp stream fetches and rewrites URLs for OSS image hosts along
 * the way. buildLoadData passes GIFs and URLs with unrelated query strings through unchanged.
 * Other URLs may get an OSS resize parameter and a WebP format parameter, and https may become
 * http; the final URL then goes to OkHttpStreamFetcher together with the original model. Factory
 * supplies the shared OkHttpClient, which reports connection IPs through
 * ImageLoaderHttpEventListener. Factory also computes the static dpi and percent values that the
 * resize step reads, and they are set only when a Factory is built from a Context.
 */
package com.jalleto.dianbo.plugin.imageloader.integration;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalleto.dianbo.plugin.imageloader.ImageLoader;
import com.jalleto.dianbo.plugin.imageloader.model.WebPConfig;
import com.jalleto.dianbo.plugin.imageloader.utils.AppUtils;
import com.jalleto.dianbo.plugin.imageloader.utils.DpiUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * OkHttpUrlLoader实现了ModelLoader接口，Model是GlideUrl对象，最终返回InputStream数据流。
 * OkHttpUrlLoader有一个静态内部类Factory，它实现了ModelLoaderFactory接口，最终会通过build方法
 * 返回OkHttpUrlLoader。
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * These host substrings mark an OSS address; supportOSS and replaceHttps look for them
     * anywhere in the URL.
     */
    private static final String OSS_HOST_1 = "img1.oss.example";
    private static final String OSS_HOST_2 = "img2.oss.example";
    private static final String OSS_HOST_3 = "cluster-img4.oss.example";
    private static final String OSS_HOST_4 = "img4.oss.example";

    /**
     * 为modelLoader提供OkHttpClient.
     */
    private final Call.Factory client;

    /**
     * Holds the result of the last WebP check made on this loader instance and stays false until
     * buildLoadData runs one.
     */
    private boolean useWebp = false;

    /**
     * 这里允许构造函数传递client来配置自己的Factory工厂
     */
    public OkHttpUrlLoader(@NonNull Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                               @NonNull Options options) {
        String url = model.toStringUrl();

        //gif或带有?的链接不拼接oss宽高
        if ((url.contains("?") && !url.contains("?x-oss-process")) || url.contains(".gif")) {
            return new LoadData<>(model, new OkHttpStreamFetcher(client, model, url));
        }

        if (supportOSS(url)) {
            // Any URL containing "userIcon" gets a fixed 20% resize, whatever the requested size
            // or screen dpi.
            if (url.contains("userIcon")) {
                if (url.contains("?")) {//如果包含?,使用&拼接oss缩放参数
                    url += "&x-oss-process=image/resize,p_20";
                } else {
                    url += "?x-oss-process=image/resize,p_20";
                }
            } else if (width > 0 && width == height && Factory.desityDpi > 0 && Factory.desityDpi < 480) {
                //当加载图片为宽高一致的正方形时，根据显示器dpi对下载图片做缩放
                //对小于480dpi按比例指定缩放比例
                int f = url.contains(".png") ? 2 : 1;//如果为png做进一步压缩
                // This step is reached only for square targets when the cached dpi is 1..479, so
                // percent is 65, 75 or 85, and PNGs halve it by integer division. Example: a
                // 100x100 target at 320 dpi gives 75, and ".../a.png" becomes
                // ".../a.png?x-oss-process=image/resize,p_37".
                if (url.contains("?x-oss-process")) {
                    // Everything from an existing "?x-oss-process" onward is cut, so the earlier
                    // processing chain is replaced rather than extended.
                    url = url.substring(0, url.indexOf("?x-oss-process"));
                    url += "?x-oss-process=image/resize,p_" + Factory.percent / f;
                } else if(url.contains("?")){
                    url += "&x-oss-process=image/resize,p_" + Factory.percent / f;
                }else {
                    url += "?x-oss-process=image/resize,p_" + Factory.percent / f;
                }
            }
        }

        // When the global check flag is set, WebP support is recomputed from the current config
        // and setWebpCheck(false) is called. Otherwise this loader reuses its stored useWebp.
        if(ImageLoader.instance().isWebpCheck()) {
            useWebp = checkWebP(ImageLoader.instance().getWebpConfig());
            ImageLoader.instance().setWebpCheck(false);
        }

        //如果开启图片地址加密并且OSS地址中包含"https:",把https替换成http
        url = replaceHttps(useWebp ? getWebP(url) : url);

        // The unmodified model stays the LoadData key, so rewriting the URL does not change
        // Glide's cache key.
        return new LoadData<>(model, new OkHttpStreamFetcher(client, model, url));
    }

    /**
     * Every "https:" in the URL becomes "http:", but only when URL encryption is on and the URL
     * contains one of the OSS hosts; all other URLs come back unchanged.
     */
    private String replaceHttps(String url) {
        //如果开启图片地址加密并且OSS地址中包含"https:",把https替换成http
        if (ImageLoader.instance().isPictureUrlEncrypt() && url.contains("https:")) {
            if (url.contains(OSS_HOST_1) ||
                    url.contains(OSS_HOST_2) ||
                    url.contains(OSS_HOST_3) ||
                    url.contains(OSS_HOST_4)) {
                return url.replace("https:", "http:");
            }
        }
        return url;
    }

    /**
     * 判断当前地址是否支持webp
     *
     * @param config webp配置类
     * @return 是否支持
     */
    private boolean checkWebP(WebPConfig config) {
        // Returns true only when enable is exactly "1", the device matches no blacklist item and
        // it matches at least one whitelist item. A null config, or a null or empty whitelist,
        // yields false.
        if (config != null) {
            if ("1".equals(config.getEnable())) {
                List<WebPConfig.MachineItem> blacklist = config.getBlacklist();
                List<WebPConfig.MachineItem> whitelist = config.getWhitelist();
                //记录是否在黑名单或白名单中
                boolean blackState = checkWebPList(blacklist);
                boolean whiteState = checkWebPList(whitelist);
                return !blackState && whiteState;
            }
        }
        return false;
    }

    /**
     * 判断机型和版本号是否满足需求
     *
     * @param list 机型和版本号数据
     * @return 判断机型和版本号是否满足需求
     */
    private boolean checkWebPList(List<WebPConfig.MachineItem> list) {
        // The first item whose model rule and inclusive version range both match makes the list
        // match, and "*" matches every model. Example: RELEASE "10" with min "8.0" and max "12"
        // matches. Any exception, such as a non-numeric version part, ends the scan with false
        // even when a later item would match.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                WebPConfig.MachineItem item = list.get(i);

                try {
                    //如果满足机型并且版本号在最小值和最大值之间
                    if (("*".equals(item.machines) || AppUtils.checkName(Build.MODEL, item.machines))
                            && AppUtils.compareVersion(Build.VERSION.RELEASE, item.min_version) >= 0
                            && AppUtils.compareVersion(Build.VERSION.RELEASE, item.max_version) <= 0) {
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 如果支持webp在url后面拼接参数
     *
     * @param url 未拼接webp的url
     * @return 拼接后的url
     */
    private String getWebP(String url) {
        // Null or empty input maps to "" rather than null.
        if (url == null || url.length() <= 0) {
            return "";
        }

        if (supportOSS(url)) {
            // An existing image process chain gets "/format,webp" as one more step, e.g.
            // "?x-oss-process=image/resize,p_20" becomes "...p_20/format,webp". Otherwise a new
            // "?" query is started.
            if (url.contains("x-oss-process=image")) {
                return url + "/format,webp";
            } else {
                //拼接oss webp格式参数
                return url + "?x-oss-process=image/format,webp";
            }
        }

        return url;
    }

    /**
     * 查看当前地址是否支持oss图片处理
     *
     * @param url 当前地址
     * @return 查看当前地址是否支持oss图片处理
     */
    private boolean supportOSS(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        //判断当前地址是否是OSS地址
        return url.contains(OSS_HOST_1) || url.contains(OSS_HOST_2) || url.contains(OSS_HOST_3) || url.contains(OSS_HOST_4);
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        // Accepts every GlideUrl model without inspecting it.
        return true;
    }

    /**
     * The default factory for {@link OkHttpUrlLoader}s.
     * 默认工厂
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * 为了避免重复创建client，需要静态的
         */
        private static volatile Call.Factory internalClient;
        /**
         * 本质是okHttpClient，ModelLoaderFactory中只持有ModelLoader
         */
        private final Call.Factory client;
        /**
         * Both values are written only by the first getInternalClient call. While desityDpi is 0,
         * buildLoadData skips the square resize.
         */
        public static int desityDpi;
        public static int percent;

        /**
         * Constructor for a new Factory that runs requests using a static singleton
         * client.
         */
        @SuppressWarnings("unused")
        public Factory(Context context) {
            this(getInternalClient(context));
        }

        /**
         * Constructor for a new Factory that runs requests using given client.
         *
         * @param client this is typically an instance of {@code OkHttpClient}.
         * @see #getInternalClient(Context)
         */
        public Factory(@NonNull Call.Factory client) {
            this.client = client;
        }

        private static Call.Factory getInternalClient(Context context) {
            // Double-checked locking on the volatile field builds the shared client once. dpi and
            // percent are computed inside the same block, so later Contexts do not change them.
            if (internalClient == null) {
                synchronized (Factory.class) {
                    if (internalClient == null) {
                        internalClient = new OkHttpClient().newBuilder()
                                .eventListenerFactory(ImageLoaderHttpEventListener.FACTORY)
                                .build();
                        // A failed dpi lookup returns 0, which maps to percent 100 and turns off
                        // the square resize.
                        desityDpi = DpiUtils.getDesityDpi(context);
                        percent = getPercentByDpi(desityDpi);
                    }
                }
            }
            return internalClient;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each call creates a new loader with its own useWebp state, and all of them share
            // this factory's client.
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
            // Do nothing, this instance doesn't own the client.
        }

        /**
         * Example mapping: 160 and 240 give 65, 320 gives 75 and 400 gives 85; 0, negative values
         * and 480 or more give 100.
         */
        private static int getPercentByDpi(int dpi) {
            if (dpi > 0 && dpi <= 240) {
                return 65;
            } else if (dpi > 240 && dpi <= 320) {
                return 75;
            } else if (dpi > 320 && dpi < 480) {
                return 85;
            } else {
                return 100;
            }
        }
    }
}
