package com.evbetra.intelligence.app_api;

/**
 * 描述：全局常量
 */
public class Constans {

    /**
     * The host used when IP, IMAGE_URL and getVersionUpdate are concatenated at class load.
     */
    private static String SERVIER_IP="ydj2.vendor.example";
    /**
     * The port suffix, colon included, which is appended only to IP.
     */
    private static String ENDIP = ":9088";

    /**
     * Returns the current host, including any value set later through setServierIp.
     */
    public static String getServierIp() {
        return SERVIER_IP;
    }

    /**
     * Replaces only the stored host. IP, IMAGE_URL and every endpoint keep the host they were
     * built with, so newlogin still points at the old server after this call.
     */
    public static void setServierIp(String servierIp) {
        SERVIER_IP = servierIp;
    }

    private static String IP = "http://" + SERVIER_IP + ENDIP;
    //图片地址
    public static String IMAGE_URL = "http://" + SERVIER_IP + ":9081";
    public static String JPUSH_KEY ="";

    /**
     * 登录最新接口
     */
    public static String newlogin = IP + "/rest/member/loginNew";

    /**
     * 注册接口
     */
    public static String register =IP+"/rest/member/register";

    /**
     * 编辑个人资料（国籍、婚姻状况）
     */
    public static String updateInfo =IP+"/rest/member/updateMemberInfo";

    /**
     * 重置密码
     */
    public static String resetPassword =IP+"/rest/member/resetPassword";

    /**
     * 获取验证码
     */
    public static String getIdentifyingCode=IP+"/rest/member/getIdentifyingCode";

    /**
     * 校验验证码
     */
    public static String checkIdentifyingCode=IP+"/rest/member/checkIdentifyingCode";

     /**
     * 登出
     */
    public static String loginOut=IP+"/rest/member/loginOut";

    /**
     * 注销用户
     */
    public static String loginOff=IP+"/rest/member/loginOff";
    /**
     * 设置默认房屋
     */
    public static String setDefaultRoom=IP+"/rest/holder_info/setDefaultRoom";

    /**
     * Built from IP like the other member endpoints, for example IP + "/rest/member/getCommInfo".
     */
    public  static String getCommInfo =IP+"/rest/member/getCommInfo";

    /**
     * 获取用户绑定的房屋信息列表
     */
    public static String getMemberRoomList=IP+"/rest/commo_data/getMemberRoomList";

    /**
     *获取用户当前默认房屋
     */
    public static String getDefaultRoom=IP+"/rest/holder_info/getDefaultRoom";
    /**
     *获取房屋设备列表
     */
    public static String getRoomDeviceList=IP+"/rest/device/getRoomDeviceList";

    /**
     * 获取开锁纪录列表
     */
    public static String getOpenList=IP+"/rest/message/pageList";

    /**
     *  开门
     */
    public static String openDoor=IP+"/rest/device/openDoor";

    /**
     * monitor
     */
    public static  String openMonitor=IP+"/rest/device/openMonitor";

    /**
     * closemonitor
     */
    public static  String closeMonitor=IP+"/rest/device/closeMonitor";
    /**
     * closevideo
     */
    public static  String closeVideo=IP+"/rest/device/closeVideo";

    /**
     * accept
     */
    public static  String receiveVideo=IP+"/rest/message/receiveVideo";

    /**
     * 上传头像
     */
    public  static String uploader_heardfile=IP+"/rest/member/uploadLogo";
    /**
     * 获取房屋成员列表
     */
    public static String getRoomMemberList=IP+"/rest/commo_data/getRoomMemberList";

    /**
     * 电梯控制
     */
    public static  String getElevatorControl=IP+"/rest/device/elevatorControl";

    /**
     * 幻灯片上的广告轮播
     */
    public static  String getBannerImage=IP+"/cloudplatform-management/device/appRotationChartGet.ihtml?type=";

    /**
     * appUnlockVerification
     */
    public static  String verifyingCalls=IP+"/rest/app/verifyingCalls";

    /**
     *  获取通行密码
     */
    public static  String getOpenPassword=IP+"";

    /**
     * 获取系统版本更新
     */
    public static String getVersionUpdate="http://"+SERVIER_IP+":9080"+"/cloudplatform-management/device/deviceApkdownload.ihtml";





    /**
     * 预警信息
     */
    public static  String getWarnList=IP+"/rest/eventWarn/userWarning";

    /**
     * Unlike most IP-based fields above, these are final, but they are still concatenated from IP
     * when the class loads.
     */
    public static final String regFace = IP+"/rest/member/upFace";
    /**
     * The status query that pairs with regFace; both share the "/rest/member" prefix.
     */
    public static final String regFaceStatus = IP+"/rest/member/getUpFaceInfo";

    //新增住户申请
    public static final String addHolder = IP + "/rest/member/upHolder";
    /**
     * The lookup that pairs with addHolder; it is built from the same IP base.
     */
    public static final String getAddHolderInfo = IP + "/rest/member/getUpHolderInfo";

    //    HomeServier  报修
    public static final String upRepair = IP + "/rest/repair/upRepair";

    //    HomeServier  报修信息查询
    public static final String getUpRepair = IP + "/rest/repair/getUpRepair";


    //    HomeServier  小区公告查询
    public static final String getPublishInfo = IP + "/rest/publishInfo/getPublishInfo";
    //    预警信息 查询
    public static String getWarning = IP + "/rest/eventWarn/getWarning";

    /**
     * An IP-based member endpoint, fixed to the host that SERVIER_IP held at load.
     */
    public static final String getExtRoomInfo = IP + "/rest/member/getExtRoomInfo";

    /**
     * A complete absolute URL with its own host and port, so it ignores SERVIER_IP, IP and CLIP.
     */
    public static final String regFacetest = "http://pic.vendor.example:9528/personFace/detect";
    /**
     * A non-final absolute web address that does not depend on any base in this class.
     */
    public static String SHARD = "https://www.fliggy.com";

    public static final int VVVV = 2;
    /**
     * This constant and the web-page constants after it are complete absolute URLs, so no change
     * to SERVIER_IP or CLIP affects them.
     */
    public static final String checkexpress = "https://www.kuaidi100.com/?from=openv";
    public static final String checkweathe = "https://tianqi.moji.com/";
    public static final String morelink = "https://www.fliggy.com/dujia/?spm=181.11358650.0.0.45d3223eCRJCUa";
    public static final String registered = "https://sz.91160.com/";
    /**
     * It shares a vendor domain with other endpoints but is written out in full, not built from
     * CLIP.
     */
    public static final String wechat_VisitorInvite = "https://wechat.vendor.example/VisitorInvite";
    public static final String yezhu = "https://www.to8to.com/yezhu/zxbj.php?utm_source=pc_baidupz&pos=1";

    /**
     * The second API base, which is independent of SERVIER_IP. It is non-final, but every
     * CLIP-based field below is already concatenated at load, so reassigning it does not move
     * those endpoints.
     */
    public static String CLIP = "https://data.vendor.example:8001/api/rest";
    /**
     * The same host and port as CLIP, without the "/api/rest" path.
     */
    public static String CLIP2 = "https://data.vendor.example:8001";

    // 新版访客邀请
    public static final String postVistorInfo = CLIP + "/visitorInfo/submit";
    /**
     * Built from CLIP, so it resolves to the CLIP root followed by "/file".
     */
    public static final String FileUpload = CLIP + "/file";
    // 查询小区的访客记录
    public static final String findPage = CLIP + "/visitorInfo/findPage";
    /**
     * One of the CLIP-based visitor endpoints, alongside postVistorInfo and findPage.
     */
    public static final String visitorCheck = CLIP + "/visitorInfo/check";

    /**
     * Ends in "?id=", so the caller appends only the id value, as in getQRCodeAPwd + id.
     */
    public static final String getQRCodeAPwd = CLIP + "/visitorInfo/getQRCodeAPwd?id=";


    //    1,		物业账单列表
    public static final String getgroup_bill = CLIP + "/chargesApp/getGroup";
    //    查询收费标准
    public static final String getChargesConfig = CLIP + "/chargesConfig/getConfig?cloudCode=";
    //4,		物业账单详情列表（账单明細）
    public static final String getgroup_billMessage = CLIP + "/chargesApp/getGroupMessage";
    //    5,		个人缴费账单列表（添加临时生活缴费数据）
    public static final String appGetCharge = CLIP + "/chargesApp/appGetCharge";
    //    	根据建议id分页查询账单  /chargesApp/findAdvicePage
    public static final String findAdvicePage = CLIP + "/chargesApp/findAdvicePage";
    //根据建议id查询临时账单 /chargesApp/getOrderMsg
    public static final String getOrderMsg = CLIP + "/chargesApp/getOrderMsg";
    //  提交浮动记账 /chargesApp/submitOrder
    public static final String submitOrder = CLIP + "/chargesApp/submitOrder";
    //6,缴费信息 /chargesApp/payment
    public static final String payment = CLIP + "/chargesApp/payment";

    // wxpay

    public static final String wxPay = CLIP + "/chargesApp/app/get/pay/code";

    //根据订单号关闭订单  chargesApp/closeOrder?outTradeNo=关键字段
    public static final String closeOrder = CLIP + "/chargesApp/closeOrder?outTradeNo=";
    //删除订单 /chargesApp/delAdvice
    public static final String delAdvice = CLIP + "/chargesApp/delAdvice";
    //查询支付方式列表（云平台设定的支付方式） /appPayMethod?cloudCode
    public static final String appPayMethod = CLIP + "/chargesApp/appPayMethod?cloudCode=";
    //    管家评分 发起评分      estimate
    public static final String estimateSteward = CLIP + "/communityServiceSteward/estimateSteward";
    //    管家评分  查询          getSteward
    public static final String getSteward = CLIP + "/communityServiceSteward/getSteward?cloudCode=";
    //    建议投诉  提交      addSuggestions
    public static final String addSuggestions = CLIP + "/communityServiceComplain/save";
    //	建议投诉 查询个人  getSuggestionsList    个人的房屋编码 cloudCode
    public static final String getSuggestionsList = CLIP + "/communityServiceComplain/findPage";

    /**
     * Ends in "?phoneNumber=", so the phone number is appended directly after the equals sign.
     */
    public static final String getStewardEstimate = CLIP + "/communityServiceSteward/getStewardEstimate?phoneNumber=";

    //    服务评价 submittedcomments
    public static final String communityServiceEstimate = CLIP + "/communityServiceEstimate/estimate";
    //    服务评价 查询小区评论
    public static final String getEstimate = CLIP + "/communityServiceEstimate/getEstimate?cloudCode=";
    //    获取社区整体评分
    public static final String statistics = CLIP + "/communityServiceEstimate/statistics?cloudCode=";
    //    建议投诉评价
    public static final String estimateSugge = CLIP + "/communityServiceComplain/estimate";
    //    便民查询
    public static final String findPageConvenience = CLIP + "/communityServiceConvenience/findPage";
    //	网格员信息查询【此接口用于社区服务页的属地管家页】
    public static final String getGridInfo = CLIP + "/gridInfo/getGridInfo?cloudCode=";

    /**=========================================================================== 车辆 =======================================================================================================*/

    public static final String GET_CAR_LIST = CLIP + "/carRegister/list?";
    /**
     * These car endpoints end in "?", so the caller appends the full parameter text, such as
     * "key=value&key2=value2", right after the question mark.
     */
    public static final String ADD_CAR = CLIP + "/carRegister/save?";
    public static final String GET_CAR_INFO = CLIP + "/carRegister/getCarMessage?";
    public static final String UNBIND_CAR = CLIP + "/carRegister/unbind?";
    public static final String QUERY_CAR_ORDER_INFO = CLIP + "/chargesApp/getCarOrderMsg?";
    public static final String SUBMIT_CAR_ORDER = CLIP + "/chargesApp/submitCarOrder?";            // 生活 车辆 物业 -- 提交订单
    /**
     * This is the same path as closeOrder, but without "outTradeNo=", so the caller must supply
     * the parameter name as well as its value.
     */
    public static final String CANCEL_CAR_ORDER = CLIP + "/chargesApp/closeOrder?";                // 生活 车辆 物业 -- 取消订单
    /**
     * This is the same path as appPayMethod, without the "cloudCode=" that appPayMethod includes.
     */
    public static final String QUERY_CAR_PAY_METHOD = CLIP + "/chargesApp/appPayMethod?";        // 生活 车辆 物业 -- 查询支付方式
    /**
     * This is the same path as payment with a trailing "?", so query parameters can be appended to
     * it.
     */
    public static final String DO_CAR_PAY = CLIP + "/chargesApp/payment?";                        // 生活 车辆 物业 -- 支付


    /**=========================================================================== 物业维修 =======================================================================================================*/
    public static final String GET_ORDER_DATA = CLIP + "/chargesApp/getOrderData";                // 物业维修 -- 根据订单返回台账
    /**
     * Follows the same trailing "?" rule: callers append query parameters straight after it.
     */
    public static final String QUERY_ORDER_TYPE_LIST = CLIP + "/workOrderType/list?";            // 物业维修 -- 查询工单分类
    public static final String GET_ORDER_SYS_SET = CLIP + "/workOrder/setting/sys/get?";        // 物业维修 -- 获取系统设置
    public static final String ADD_WORK_ORDER = CLIP + "/workOrder/addWorkOrder?";                // 物业维修 -- 报修
    public static final String GET_ORDER_LIST = CLIP + "/workOrder/list/app?";                    // 物业维修 -- 工单列表
    /**
     * Both workOrderLog endpoints share the "/workOrderLog/logs" prefix; the history one adds
     * "/history".
     */
    public static final String GET_ORDER_INFO = CLIP + "/workOrderLog/logs?";                    // 物业维修 -- 查询工单流转信息
    public static final String GET_ORDER_HISTORY = CLIP + "/workOrderLog/logs/history?";        // 物业维修 -- 查询工单流转历史
    public static final String UPDATE_REPLY = CLIP + "/workOrder/update?";                        // 物业维修 -- 更新催单次数
    public static final String GET_REMINDER = CLIP + "/workOrder/propertyRepair/reminder?";        // 物业维修 -- 获取该小区的催单规则
    public static final String GET_PROPERTY_MOBILE = CLIP + "/workOrder/propertyRepair/propertyMobile?";    // 物业维修 -- 获取管理员电话
    public static final String GET_HANDLER_MOBILE = CLIP + "/workOrder/propertyRepair/handlerMobile?";        // 物业维修 -- 默认处理人联系电话

    /**
     * It sits under "/workOrder/list/app" and also ends in "?" for appended parameters.
     */
    public static final String RE_REPAIR = CLIP + "/workOrder/list/app/repair?";                    // 物业维修 -- 重新报修

    /**
     * It sits under the same "/workOrder/list/app" prefix as RE_REPAIR and also ends in "?".
     */
    public static final String GET_EVALUATE_LIST = CLIP + "/workOrder/list/app/evaluation?";        // 物业维修 -- 评价列表

    /**
     * It has no trailing "?", so any query string appended to it must begin with one.
     */
    public static final String countCurrentMothCreatedWorkOrder = CLIP + "/workOrder/countCurrentMothCreatedWorkOrder";        // 物业维修 -- 接口统计报修次数





    /**=========================================================================== 系统消息 =======================================================================================================*/

    public static String getMessageList = CLIP + "/householdMessage/app/list";
    /**
     * These message endpoints are non-final, but like the rest they are fixed to the CLIP value
     * present at class load.
     */
    public static String getMessageListUnreadCount = CLIP + "/householdMessage/app/householdUnreadCount";
    /**
     * It shares the "/householdMessage/app" prefix with the other two message endpoints.
     */
    public static String removeMessage = CLIP + "/householdMessage/app/remove/unread";

    /**=========================================================================== 智能表 抄表   =======================================================================================================*/
    public static String getMeterL=CLIP + "/meter/data/get/smart/meter";
    /**
     * Ends in "outTradeNo=", so the order number is appended directly.
     */
    public  static String getOrderInfo=CLIP + "/chargesApp/get/order/infor?outTradeNo=";
    /**
     * It has no trailing "?" or "=", unlike getOrderInfo above it.
     */
    public static String subMitYBOrder=CLIP +"/chargesApp/submitMeterOrder";
    /**
     * A CLIP-based "/chargesApp" meter endpoint with no query suffix.
     */
    public  static String payRecord=CLIP+"/chargesApp/get/meter/pay/record";
    /**
     * Built like payRecord, under the same "/chargesApp/get/meter" prefix.
     */
    public   static String getMeterBalance=CLIP+"/chargesApp/get/meter/balance";

}
