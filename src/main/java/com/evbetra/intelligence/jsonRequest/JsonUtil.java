package com.evbetra.intelligence.jsonRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * json解析工具类
 */
public class JsonUtil {

	private static final String TAG = JsonUtil.class.getSimpleName();

	/**
	 * Object[]
	 *
	 * @param json String
	 * @return Object[]
	 */
	public static Object[] getArrayFromJson(String json) {
		return getGson().fromJson(json, Object[].class);
	}

	/**
	 * Map<String, String>
	 *
	 * @param json String
	 * @return Map<String, String>
	 */
	public static Map<String, String> getMapFromJson(String json) {
		// The anonymous TypeToken subclass keeps Map<String, String> at run time, which a plain
		// class literal would lose to erasure.
		Type type = new TypeToken<Map<String, String>>() {
		}.getType();
		return new Gson().fromJson(json, type);
	}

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
	 * 转换对象
	 *
	 * @param json String
	 * @param cls  Type
	 * @param <T>  T
	 * @return T
	 */
	public static <T> T getObjFromJson(String json, Type cls) {
		return getGson().fromJson(json, cls);
	}

	/**
	 * 获取Gson
	 *
	 * @return Gson
	 */
	public static Gson getGson() {
		// A new default Gson on every call; no configuration or state is shared between calls.
		return new Gson();
	}

	/**
	 * 字符串里含有json
	 *
	 * @param string String
	 * @return boolean
	 */
	public static boolean hasLower(String string) {
		// Checks only that a brace pair or bracket pair appears somewhere, not order or validity:
		// "}{" and "a[b]" both return true.
		return null != string && !"".equals(string)
				&& ((string.contains("{") && string.contains("}")) || (string.contains("[") && string.contains("]")));
	}

}
