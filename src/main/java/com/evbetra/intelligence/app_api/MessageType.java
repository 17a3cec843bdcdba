/*
 * Turns numeric message codes into display names. The constructor fills System_Map from the twelve
 * system codes, 1001 to 1012, and then adds the two service codes, 3001 and 3002. Service_Map
 * receives only the two service codes. The getters return the internal arrays and maps themselves,
 * so a caller that changes one changes this instance.
 */
package com.evbetra.intelligence.app_api;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：消息分类
 */
public class MessageType {



    //系统消息
    private int  System_Message=1000;
    /**
     * This array runs in parallel with System_Name_List: code i maps to name i, so both arrays
     * must keep the same length of 12.
     */
    private int[] System_Message_List ={1001,1002,1003,1004,1005,1006,1007,1008,1009,1010,1011,1012} ;
    private String[] System_Name_List= { "呼叫通知","报警通知","人脸审核通知","物业公告","访客预约审核通知","访客预约通知","账单通知",
            "账单逾期提醒","账单逾期通知","车辆到期通知","预存款抵扣余额不足通知","预存款抵扣通知"};
    /**
     * Keys are boxed Integers from int autoboxing, so a lookup must pass an int or Integer; a Long
     * or String key never matches.
     */
    private Map<Object,String> System_Map=new HashMap<>();



    //事件提醒

    private int Event_Message=2000;


    //服务消息

    private int Service_Message=3000;
    /**
     * This array runs in parallel with Service_Name_List, two entries each, paired by index.
     */
    private int[] Service_Message_List ={3001,3002} ;
    private String[] Service_Name_List= { "工单反馈提醒","呵护提醒"};
    private Map<Object,String> Service_Map=new HashMap<>();


    public MessageType() {
        init();
    }

    // 服务消息的名称同样登记在 System_Map 中
    private void init() {
        // Pairs codes and names by index; for example, i = 0 stores 1001 with the first name.
        for (int i = 0; i < System_Message_List.length; i++) {
            System_Map.put(System_Message_List[i],System_Name_List[i]);
        }
        // Each service code goes into both maps, so System_Map ends with 14 entries and
        // Service_Map with 2.
        for (int i = 0; i < Service_Message_List.length; i++) {
            System_Map.put(Service_Message_List[i],Service_Name_List[i]);
            Service_Map.put(Service_Message_List[i],Service_Name_List[i]);
        }


    }

    public int getSystem_Message() {
        return System_Message;
    }

    public int[] getSystem_Message_List() {
        return System_Message_List;
    }

    public String[] getSystem_Name_List() {
        return System_Name_List;
    }

    public Map<Object, String> getSystem_Map() {
        return System_Map;
    }

    /**
     * 2000 is returned on its own; no list or map of event codes exists for it.
     */
    public int getEvent_Message() {
        return Event_Message;
    }

    public int getService_Message() {
        return Service_Message;
    }

    public int[] getService_Message_List() {
        return Service_Message_List;
    }

    public String[] getService_Name_List() {
        return Service_Name_List;
    }

    public Map<Object, String> getService_Map() {
        return Service_Map;
    }
}
