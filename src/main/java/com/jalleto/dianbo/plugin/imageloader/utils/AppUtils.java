/*
 * Static helpers for the WebP device rules: one compares dotted versions number by number, and one
 * matches a model name exactly against a ';'-separated list.
 */
package com.jalleto.dianbo.plugin.imageloader.utils;

import android.text.TextUtils;

/**
 * app工具类
 */
public class AppUtils {

	 /**比较版本号
     * @param ver1 当前版本
     * @param ver2 远程版本号
     * @return 版本比较结果
     * @throws Exception 版本号中含有非数字部分时
     */
	public static int compareVersion(String ver1, String ver2) throws Exception {
       // Identical strings return 0 before any parsing, so even equal non-numeric versions compare
       // equal.
       if(ver1.equals(ver2)) {
    	   return 0;
       }
       
       String[] ver1Array = ver1.split("\\.");
       String[] ver2Array = ver2.split("\\.");
       int ver1Length = ver1Array.length;
       int ver2Length = ver2Array.length;
       int minLength = Math.min(ver1Length, ver2Length);
       int diff = 0;
       int v1 = 0;
       // Segments are compared pairwise as integers up to the shorter length, and the first
       // difference decides the sign. For example, "8.1" against "8.0.5" gives 1-0 and returns 1.
       // A segment that is not an integer throws NumberFormatException to the caller.
       for(v1 = 0; v1 < minLength; v1++) {
    	   diff = Integer.parseInt(ver1Array[v1]) - Integer.parseInt(ver2Array[v1]);
    	   if(diff != 0) {
    		   break;
    	   }
       }
       
       // With an equal common prefix, v1 equals minLength, so only a nonzero extra segment can
       // decide; "1.0.0" and "1.0" therefore compare equal.
       if (diff == 0) {
    	    //1.0.1.1和1.0.1时，很明显前者更大
			for (int i = v1; i < ver1Array.length; i++) {
				if (Integer.parseInt(ver1Array[i]) > 0) {
					return 1;
				}
			}
			//1.0.1和1.0.1.1时，很明显后者更大
			for (int i = v1; i < ver2Array.length; i++) {
				if (Integer.parseInt(ver2Array[i]) > 0) {
					return -1;
				}
			}
			return 0;
       } else {
           return diff > 0? 1: -1;
       }
       
   }

    /**
     * 判断机型是否在服务配置中
     * @param model 系统返回机型
     * @param machines 服务配置的机型，如果有多个机型，用;拆分
     * @return 根据返回机型是否在服务配置机型中
     */
    public static boolean checkName(String model, String machines) {
        // A null or empty value on either side gives false.
        if (TextUtils.isEmpty(model) || TextUtils.isEmpty(machines)) {
            return false;
        } else {
            if (model.equals(machines)) {
                return true;
            } else {
                //解析机型字符串，一般用;分开
                String[] arrays = machines.split("\\;");
                if (arrays != null && arrays.length > 0) {
                    for (int i = 0; i < arrays.length; i++) {
                        if (model.equals(arrays[i])) {
                            //只要有一个满足配置就返回true
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }
}
