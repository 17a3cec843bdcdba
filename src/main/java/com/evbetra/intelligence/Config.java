/*
 * Holds the face-recognition authorization settings as public, non-final static strings, so any
 * code can read them or reassign them at runtime.
 */
package com.evbetra.intelligence;

/**
 * 人脸识别授权配置。
 */
public class Config {

    public static String apiKey = "YOUR_API_KEY";


    public static String licenseID = "intelligence-face-android";
    public static String secretKey = "YOUR_SECRET_KEY";
    public static String groupID = "替换为你的人脸组groupID";


    // assets目录下license文件名
    public static String licenseFileName = "idl-license.face-android";

}
