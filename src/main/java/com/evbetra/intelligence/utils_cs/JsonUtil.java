package com.evbetra.intelligence.utils_cs;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * json解析工具类
 */
public class JsonUtil {

    /**
     * 获取Json
     *
     * @param obj Object
     * @return String
     */
    public static String getJsonFromObj(Object obj) {
        return getGson().toJson(obj);
    }

    /**
     * 转换对象
     *
     * @param json String
     * @param cls  T
     * @param <T>  T
     * @return T
     */
    public static <T> T getObjFromJson(String json, Class<T> cls) {
        return getGson().fromJson(json, cls);
    }

    /**
     * 转换对象，json格式不对时返回null（不抛异常）
     *
     * @param json String
     * @param cls  T
     * @param <T>  T
     * @return T
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return getGson().fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 对象转Json
     *
     * @param obj Object
     * @return String
     */
    public static String toJson(Object obj) {
        return getGson().toJson(obj);
    }

    /**
     * 获取Gson
     *
     * @return Gson
     */
    private static Gson getGson() {
        return new Gson();
    }

    /**
     * 字符串里含有json
     *
     * @param string String
     * @return boolean
     */
    public static boolean hasLower(String string) {
        return null != string && !"".equals(string)
                && ((string.contains("{") && string.contains("}")) || (string.contains("[") && string.contains("]")));
    }

}
