package com.zennora.utils;

/**
 * These fields are public and not final, so any class can reassign them and later readers get the
 * new value.
 */
public class Contant {
    public static String APPID = "YOUR_APP_ID";//ID of App
    public static String APPKEY = "YOUR_APP_KEY";//key of App
    public static String APPWALL_ID = "4926";//UNITID of wall
    public static String APPWALL_ID2 = "4927";//UNITID of wall
    public static String APPNATIVE_ID = "4925";//UNITID of Native
    public static String APPNATIVE_ID2 = "4969";//UNITID of Native
    public static String APPVIDEO_ID = "5499";//UNITID of Reward Video
    public static String APPVIDEO_ID2 = "12321";//UNITID of Reward Video

}
