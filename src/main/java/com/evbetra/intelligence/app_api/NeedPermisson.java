package com.evbetra.intelligence.app_api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 当前点击需要权限控制
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NeedPermisson {
    /**权限名称：子页面名称
     * 注意：父页面权限要加冒号相连（注意大小写）
     *判断父页面权限名称，其权限名称的子页面权限。
     */
    String[] value();

    /**
     *描述控件权限类型： 只有指定名称的控件才需要加权限(正常值为点击、按钮、输入、)
     * 可自由添加
     * */
    String tag() default "";


}
