/*
 * Holds shared constants; interface fields are implicitly public, static and final. It groups
 * image request codes, a storage directory, paging sizes and tab labels with their type codes. It
 * also holds colon-joined permission keys such as "app:work:pub", and message categories, each
 * with a base code, a code list and a parallel name list. AppDir is computed once, when the
 * interface is first initialised, from the application stored by MyApplication.onCreate.
 */
package com.evbetra.intelligence.app_api;

import androidx.core.content.ContextCompat;

import com.evbetra.intelligence.app.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：常量类
 */
public interface MyFinalStr {

    /**
     * Request codes 0, 1 and 2 are distinct, so each result can be told apart by its code.
     */
    int REQUEST_IMAGE_GET=0;
    int REQUEST_IMAGE_CAPTURE = 1;
    int REQUEST_SMALL_IMAGE_CUTTING = 2;
    /**
     * Takes the first external files directory, index 0, and appends "/property". The File becomes
     * its path string through concatenation. This runs once, at interface initialisation.
     */
    String AppDir=ContextCompat.getExternalFilesDirs(MyApplication.getAppContext(), null)[0]+"/property";
    String ALIAS_DATA ="alias_data";
    /**
     * This page size of 100 differs from the size of 20 in HttpStatusInfo.
     */
    int pageSize=100;
    int pageNum=1;
    //工单分类Tab

    String[] WorkListTab={"待处理","派单中","待接收","处理中","已完成"};
    /**
     * Matches WorkListTab by index: the tab at index i has code i + 1.
     */
    int[] WorkType={1,2,3,4,5};

    /**
     * Paired by index with WOFABU_TAB, so code 1 is the first tab and code 2 the second.
     */
    int[] WOFABU_TAB_Type={1,2};
    String[] WOFABU_TAB={"未处理","已处理"};


    //创建方式
    String[] createWay={"其他","购入","接受捐赠","接受投资","融资注入","自建","在建工程转入","其他"};


    /**
     * Child keys extend a parent key with a colon; "app:check" is the parent of
     * "app:check:statis".
     */
    String checkString="app:check";
    String checkStatis="app:check:statis";
    String checkTask="app:check:task";

    String commView="app:comm:view";


    //门禁

    String devString="app:dev";

    /**
     * Device control and view keys both extend the parent key "app:dev".
     */
    String devControl="app:dev:control";
    String devView="app:dev:view";




    //巡更
    String patrolString="app:patrol";
    /**
     * Each patrol key extends "app:patrol" with one more segment.
     */
    String patrolMe="app:patrol:me";
    String patrolTask="app:patrol:task";
    String patrolStatis="app:patrol:statis";




    //工单
    String workString="app:work";
    /**
     * Each work-order key extends "app:work".
     */
    String workJudge="app:work:judge";
    String workMe="app:work:me";
    String workPub="app:work:pub";
    String workReport="app:work:report";
    String workVisit="app:work:visit";
    String workView="app:work:view";
    String propertyView="app:property:view";

    /**
     * The codes listed for this base, 1001 to 1012, and their names repeat MessageType's system
     * messages.
     */
    int Message_Reminder=1000;
    //基础信息
    int[] Message_Reminder_List ={1001,1002,1003,1004,1005,1006,1007,1008,1009,1010,1011,1012} ;
    String[] Message_Name_List= { "呼叫通知","报警通知","人脸审核通知","物业公告","访客预约审核通知","访客预约通知","账单通知",
            "账单逾期提醒","账单逾期通知","车辆到期通知","预存款抵扣余额不足通知","预存款抵扣通知"};

    /**
     * The map reference is final, but the map starts empty and its contents can be changed by any
     * code that uses it.
     */
    Map<Object,String> message1000=new HashMap<>();
    //缴费提示

    int Payment_Notice=2000;

    /**
     * The pattern is a base of X000 with codes X001 upward; this category has a single code, 2001.
     */
    int[] Payment_Notice_List ={2001} ;

    String[] Payment_Name_List={"缴费提醒"};


    //报警提醒

    int Alarm_Reminder=3000;
    /**
     * The alarm category has one code, 3001, paired with one name.
     */
    int[] Alarm_Reminder_List ={3001} ;

    String[] Alarm_Name_List={"设备报警"};


    //系统消息
    int  System_Message=4000;
    /**
     * Unlike the other categories, this list holds the base value 4000 itself and not 4001.
     */
    int[] System_Message_List ={4000} ;

    String[] System_Name_List= { "系统消息"};


    //工单提醒
    int Work_Order_Reminder=5000;
    /**
     * Five codes, 5001 to 5005, paired by index with the five names below.
     */
    int[] Work_Order_Reminder_List ={5001,5002,5003,5004,5005} ;
    String[] Work_Order_Name_List={"派单提醒","催单提醒","超时提醒","转单提醒","工单提醒"};


    //任务提醒。
    int Task_Reminder=6000;
    /**
     * Three codes, 6001 to 6003, matched by index with Task_Name_List.
     */
    int[] Task_Reminder_List ={6001,6002,6003} ;
    String[] Task_Name_List={"逾期提醒","到期提醒","任务提醒"};


    //巡更消息
    int Patrol_Reminder=7000;
    /**
     * A single patrol code, 7001, under base 7000.
     */
    int[] Patrol_Message_List ={7001} ;
    String[] Patrol_Name_List={"巡更消息"};

}
