package com.jalleto.dianbo.module.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean GRAY_LEVEL = false;
  public static final String APPLICATION_ID = "com.jalleto.dianbo.module.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.6.0";
  public static final String MAIN_APPLICATION_ID = "com.xiaoyubobo.guide";
  public static final String GO_LOGIN_URL = "https://auth.mallapp.example";
  public static final String GO_BUSSINESS_URL = "http://api.mallapp.example";
  public static final String FISSION_URL = "http://share.mallapp.example/";
  public static final String UPLOAD_ANALYZE = "https://stats.mallapp.example/";
  public static final String UPLOAD_FILE_URL = "http://api.mallapp.example/uploader/upload?";
  public static final String TJJ_APP_HOME = "https://home.mallapp.example/";
  public static final String GO_AD_HOST = "https://ads.liveshop.example";
  public static final String GO_AD_HOST_NEW = "https://api.mallapp.example";
  public static final String INTERFACE_VERSION = "1.0.0";
  public static final String GO_CDN_APP_HOME = "https://api-cdn.mallapp.example/";
  public static final String TJJ_CDN_APP_HOME = "https://home-cdn.mallapp.example/";
  public static final String SA_SERVER_URL = "http://analytics.mallapp.example/sa?project=production";
  public static final int SERVICES_STATE = 0;
  public static final boolean LOG_DEBUG = false;
  public static final boolean EVENT_LOG_DEBUG = false;
  public static final boolean isLeakCanary = false;
  public static final boolean isMeituanChannel = true;
  public static final int WXMINIPROGRAM_TYPE = 0;
  public static final boolean IS_MODULE = false;
}
