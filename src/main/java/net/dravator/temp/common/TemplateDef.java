package net.dravator.temp.common;

/**
 * @ClassName: TemplateDef
 * @Description: 模版id和启动类型标识
 */
public interface TemplateDef {
	/**
	 * Launch modes tell whether a template opens as an Activity (1) or as a Fragment (2). The
	 * template ids below are Strings, so they compare as text with equals, not numerically. Each
	 * id must stay unique. HomeTemplate has six digits where the others have five, so no prefix or
	 * length check can treat them all alike.
	 */
	public static final int LaunchActivity = 1;
	public static final int LaunchFragment = 2;

	// 列表
	/** 类型一列表 模版id */
	public static final String NewTemplateTwo = "10002";
	/** 类型二列表 模版id */
	public static final String NewTemplateThree = "10003";
	/** 类型三列表 模版id */
	public static final String NewTemplateFour = "10004";
	/** 类型四列表 模版id */
	public static final String NewTemplateFive = "10005";
	/** 列表 模版id */
	public static final String NewTemplateSeven = "10007";

	/** 视图 模版id */
	public static final String ImageTemplate = "13001";
	/** 播客 模版id */
	public static final String PodCastTemplate = "13002";
	/** 广播剧 模版id */
	public static final String SubjectTemplate = "13003";
	/** 图集 模版id */
	public static final String ImageListTemplate = "13004";

	// 详情
	/** 详情1 模版id */
	public static final String DetailTemplateOne = "11001";
	/** 详情2 模版id */
	public static final String DetailTemplateTwo = "11002";
	/** 详情3 模版id */
	public static final String DetailTemplateThree = "11003";
	/** 详情4 模版id */
	public static final String DetailTemplateFour = "11004";

	// 公共功能
	/** 直播 模版id */
	public static final String TourTemplate = "14001";
	/** 直播 含广告 模版id */
	public static final String TourWithAdvTemplate = "14002";

	// 汇聚首页
	/** 汇聚首页1 模版id */
	public static final String HomeTemplate = "700001";

	// 微分类
	/** 微分类1 模版id */
	public static final String TypesTemplateOne = "19001";

	/** 微分类2 模版id */
	public static final String TypesTemplateTwo = "19002";

	/** 微分类3 模版id */
	public static final String TypesTemplateThree = "19003";

	// 功能列表
	/** 问吧 模版id */
	public static final String WangShiTemplate = "16001";
	/** 民意征集 模版id */
	public static final String XWXCTemplate = "16002";

	// 查单位
	/** 查单位 模版id */
	public static final String SurroundTemplate = "18001";

	// 特色模板
	/** 便民 模版id */
	public static final String ConvenTemplate = "17001";

	/** 民事极速 模版id */
	public static final String ConvenTemplateTwo = "17008";

	/** 意见反馈 模版id */
	public static final String OpinionTemplate = "17002";
	/** 群列表 模版id */
	public static final String GroupTemplate = "15001";
	/** 参与 模版id */
	public static final String SayingTemplate = "17004";
	/** 设置 模版id */
	public static final String SettingTemplate = "17005";
	/** 投诉上传 模版id */
	public static final String ExposureTemplate = "17007";

	/** 爆料 模版id */
	public static final String BaoLiaoTemplate = "17009";

}
