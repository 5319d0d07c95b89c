/*
 * Gathers database table names as public string constants, one per table, so code can refer to
 * them by name instead of repeating literal strings.
 */
package com.galrizo.activity.base.config;

/**
 * Each value is the exact table name; in most constants it equals the constant name, but the four
 * Act_Common_ limit, config, gift and gift-history constants point at Act_Draw_ tables.
 */
public class TableConfig {
	
	public final static String Act_Common_Login_History = "Act_Common_Login_History";//登录查询记录
	
	public final static String Act_Common_UserInfo = "Act_Common_UserInfo";//同步用户数据库
	
	public final static String Act_Common_SectionNo = "Act_Common_SectionNo";//活动流水号头
	
	public final static String Act_Fecth_UserInfo = "Act_Fecth_UserInfo";//暂存需要拉取的用户openid
	
	public final static String Act_Common_AccessToken = "Act_Common_AccessToken";//活动公务号共用的token值
	
	public final static String Act_Common_JSTicket = "Act_Common_JSTicket";//活动公务号共用的JSTicket值

	public final static String Act_Gift_Config = "Act_Gift_Config";//砍一刀礼物配置表
	
	/**
	 * Unlike the rest, this name carries a DDB_ prefix rather than Act_.
	 */
	public final static String DDB_Activity_ValidDate = "DDB_Activity_ValidDate";//判断有否有效时间段
	
	public final static String Act_Gift_Limit = "Act_Gift_Limit";//配置表
	
	public final static String Act_Gift_Record = "Act_Gift_Record";//砍一刀接受邀请记录
	
	public final static String Act_Gift_InvokerRecord = "Act_Gift_InvokerRecord";//砍一刀触发邀请记录
	
	public final static String Act_TJ_DownLoad = "Act_TJ_DownLoad";//下载APP活动统计
	
	public final static String Act_TJ_PageShow = "Act_TJ_PageShow";//页面浏览统计
	
	public final static String Act_TJ_ShareData = "Act_TJ_ShareData";//分享统计
	
	public final static String Act_TJ_Module = "Act_TJ_Module";//模块统计
	
	/**
	 * Constant and table names diverge here: Act_Common_Limit resolves to Act_Draw_Limit, so
	 * searching the schema by constant name will miss it; the next three constants follow the same
	 * pattern.
	 */
	public final static String Act_Common_Limit = "Act_Draw_Limit";//限制表
	
	public final static String Act_Common_Config = "Act_Draw_Config";//配置表
	
	public final static String Act_Common_Gift = "Act_Draw_Gift";//礼物表
	
	public final static String Act_Common_Gift_History = "Act_Draw_Gift_History";//抽奖记录表
	
	/**
	 * This one is named after its table directly, though it sits with the Act_Draw_ group above.
	 */
	public final static String Act_Draw_GetGift_History = "Act_Draw_GetGift_History";//邀请抽奖次数记录表
	
	public final static String Act_CardSystem_Card = "Act_CardSystem_Card";//集卡表
	
	public final static String Act_CardSystem_SendGift = "Act_CardSystem_SendGift";//赠送抽奖次数记录表
	
	public final static String Act_CardSystem_UserGetCardRecord = "Act_CardSystem_UserGetCardRecord";//用户集卡记录表
	
	public final static String Act_Questionnaire_Answer = "Act_Questionnaire_Answer";//问卷回答情况表
	
	public final static String Act_Questionnaire_Gift = "Act_Questionnaire_Gift";//问卷赠送礼包表
	
	public final static String Act_Questionnaire_Option = "Act_Questionnaire_Option";//问卷答案表
	
	public final static String Act_Questionnaire_Question = "Act_Questionnaire_Question";//问卷问题表
	
	public final static String Act_Questionnaire_SendGift = "Act_Questionnaire_SendGift";//问卷赠送记录表
	
	public final static String Act_Questionnaire_Submit = "Act_Questionnaire_Submit";//问卷提交情况表

}
