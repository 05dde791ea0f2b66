/*
 * Holds four custom permission names as string constants under the nested permission class, so
 * code can refer to them instead of repeating literals.
 */
package com.calterel.xiaoyu.shopppingguide;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.xiaoyubobo.guide.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE = "com.xiaoyubobo.guide.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.xiaoyubobo.guide.permission.MIPUSH_RECEIVE";

    public static final String bridge = "com.xiaoyubobo.guide.andpermission.bridge";
  }
}
