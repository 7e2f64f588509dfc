/*
 * Central table of request settings: a base address, relative action paths (ACTION_*), parameter
 * and header key names, paging sizes, and numeric codes for home item types and states. Because
 * this is an interface, every field is implicitly public, static and final, including those
 * written without final, so none can be reassigned. The only data that can change at runtime is
 * the contents of appConfing. Its array reference is fixed, but its elements can be written, and
 * UIApplication and WebPublicParams read slots 11 and 1 from it.
 */
package net.dravator.temp.data;

/**
 * 
 * @ClassName: TempHttpParams
 * @Description: 请求参数 id、域名配置
 */
public interface TempHttpParams {
	/** app包名 */
	public static String APP_ID = "";
	/**
	 * Leaving out final changes nothing here; assigning to this or any other field below is a
	 * compile error.
	 */
	public static String RegType = "";
	public static String APP_NAME = "";
	/** 请求域名 */
	public static String REQUEST_URL = "http://localhost:8089/";
	public static String SITEID = "";
	/** 数据库名称 */
	public static String DB_NAME = "";
	/** 服务器地址(图片地址、上传投诉服务器) */
	public static String FILEDIR = "";
	/** 地图Key值 */
	public static String MAP_KEY = "";

	/**
	 * These link and account values are fixed strings in the interface, so changing them means
	 * editing this source; they cannot be set at runtime.
	 */
	public static String WEIXIN_ID = "";// 微信ID
	public static String WEIBO_URL = "";// 微博地址
	public static String SHARE_DOWNLOAD_URL = "";// 分享页面APP链接地址
	public static String ABOUT_US = ""; // 关于我们
	public static String USER_AGREMENT = "";// 用户协议

	/**
	 * WebPublicParams sends this value under HEADER_CLIENTTYPE; the client version it sends comes
	 * from the package's versionName, not from CLIENT_VER.
	 */
	public static final String CLIENTTYPE = "2";
	/** 客户端版本 */
	public static final String CLIENT_VER = "1";
	/** 数据密钥 */
	public static final String DES_KEY = "changeme";

	/** 客户端经度 */
	public static final String CLIENT_LONGITUDE = "clientLongitude";
	/** 客户端纬度 */
	public static final String CLIENT_LATITUDE = "clientLatitude";
	/** 客户端渠道 */
	public static final String CLIENT_MARKET = "clientMarket";
	/** 手机识别码 IMSI */
	public static final String DEVICE_IMSI = "deviceIMS";
	/** 手机品牌 + 型号 */
	public static final String DEVICE_BRAND = "deviceBrand";
	/** 客户端宽度 */
	public static final String CLIENT_WIDTH = "clientWidth";
	/** 客户端Id */
	public static final String CLIENT_BUNDLE_ID = "clientBundleID";
	/** 客户端高度 */
	public static final String CLIENT_HEIGHT = "clientHeight";
	public static final String MODULETYPE = "moduleType";
	/** 手机省 */
	public static final String PROVINCE = "province";
	/** 手机地址 */
	public static final String ADDRESS = "address";
	// 固定头信息键值对
	/** 客户端类型 */
	public static final String HEADER_CLIENTTYPE = "clientType";
	/** 终端操作系统(passport) */
	public static final String HEADER_CLIENTOS = "clientOs";
	/** 网络状态：2G,3G,4G,wifi 三态,服务层可调整微服务接入点 */
	public static final String HEADER_CLIENTNET = "clientNet";
	/** 客户端APP存在(本项目) */
	public static final String HEADER_CLIENTAPP = "clientApp";
	/** 客户端终端型号(passport) */
	public static final String HEADER_CLIENTMODEL = "clientModel";
	/** App版本号 */
	public static final String HEADER_CLIENTVER = "clientVer";
	/** 系统分配给客户端的令牌 */
	public static final String HEADER_CLIENTKEYS = "clientKeys";
	/** 客户端唯一设备码 */
	public static final String HEADER_CLIENTID = "clientId";
	/** 客户端登录之后服务颁发令牌信息 */
	public static final String HEADER_CLIENTTOKEN = "clientToken";
	/** 客户端appId */
	public static final String HEADER_APPID = "appId";
	/** 客户端行为标识 */
	public static final String HEADER_ACTION = "action";
	/** 是否测试标识 */
	public static final String HEADER_ISDEV = "isDev";

	/** 特色首页,汇聚发材料 */
	public static final String ACTION_HOME = "General/GetShowByKey";
	/** 根据key拿到显示模块(汇聚来访 ) */
	public static final String ACTION_SHOWLIST = "General/GetShowById";
	/** 新闻列表(汇聚来访 ) */
	public static final String ACTION_TYPELIST = "modilar/GetChildModilar";
	/** 新闻列表(汇聚来访 ) */
	public static final String ACTION_PICLIST = "modilar/GetChildModilarWithImg";

	/** 服务器启动图 */
	public static final String ACTION_LAUNCH = "general/GetSplash";
	/** 首页 新闻 图集 视频 */
	public static final String ACTION_HOMECONTENT = "general/getindexlist";
	/** 更新查询 */
	public static final String ACTION_UPDATE = "general/GetVerInfo";
	/** 查询城市 */
	public static final String ACTION_WEATHER = "general/GetWeather";
	/** 城市索引 */
	public static final String ACTION_CITYID = "";

	/** 根据频道获取文字新闻列表 */
	public static final String ACTION_NEWSLIST = "News/getnewslist";
	/** 新闻搜索 */
	public static final String ACTION_SEARCH_NEWS = "News/GetNewsListByKey";

	/** 根据频道获取文字新闻列表、轮播广告 */
	public static final String ACTION_ADVFORNEWSLIST = "News/getTopNewslist";

	/** 根据频道获取文字新闻列表(含有广告) */
	public static final String ACTION_NEWSLISTANDADV = "News/getNoTopNewslist";
	/** 根据新闻类型获取文字新闻详情 */
	public static final String ACTION_NEWSDETAIL = "News/GetNewsDetail";
	/** 播客上传 */
	public static final String ACTION_POCASTUPLOAD = "podcast/save";
	/** 播客的FTP */
	public static final String ACTION_POD_FTP = "general/GetVodServer";
	/** 文字新闻评论列表 */
	public static final String ACTION_COMMENTLIST = "News/GetNewsCommentList";
	/** 爆料上传 */
	public static final String ACTION_EXPOSURE_UPLOAD = "news/SaveNews";
	/** 文字新闻评论提交 */
	public static final String ACTION_SUBMITCOMMENT = "News/InsertComment";
	/** 根据客户端标识获取用户新闻列表 */
	public static final String ACTION_MYNEWSLIST_NEWS = "News/getmynewslist";
	/** 热点新闻 */
	public static final String ACTION_HOMEHOTNEWS = "news/gethotnewslist";

	// 问吧
	/** 问题列表 */
	public static final String ACTION_QUESTIONLIST = "NetWork/GetList";
	/** 民意列表 */
	public static final String ACTION_ASK_TO_PEOPLE = "NetWork/GetTypeList";
	/** 用户申请回复 */
	public static final String ACTION_ANSWERSUBMIT = "answer/saveanswer";
	/** 问题提交 */
	public static final String ACTION_SAVE_ANSWER = "NetWork/SaveAnswer";
	/** 问题详情 */
	public static final String ACTION_ANSWERDETAIL = "answer/getdetail";
	/** 直播 */
	public static final String ACTION_LIVE = "live/livebill";
	/** 回复列表 */
	public static final String ACTION_ANSWERLIST = "answer/getlist";
	/** 热线 */
	public static final String ACTION_HOTLINE = "hotline/getlist";
	/** 视频 */
	public static final String ACTION_VIDEOLIST = "video/Getvideolist";
	/** 热点视频 */
	public static final String ACTION_HOMEHOTVIDEO = "video/GetHotVideolist";
	/** 图集列表 */
	public static final String ACTION_PAIKE = "atlas/GetAtlasList";
	/** 图集图片列表 */
	public static final String ACTION_PAIKEIMGLIST = "atlas/GetPicList";
	/** 图集详情 */
	public static final String ACTION_PAIKEDETAIL = "atlas/GetAtlasDetail";
	/** 图集评论列表 */
	public static final String ACTION_PAIKECOMMENT = "atlas/GetAtlasCommentList";

	/** 图集评论添加 */
	public static final String ACTION_PAIKESUBCOMMENT = "atlas/InsertCommnet";
	/** 图集上传 */
	public static final String ACTION_UPLOAD = "atlas/SaveAtlas";
	/** 图集上传FTP */
	public static final String ACTION_PAIKEFTP = "general/GetPicServer";
	/** 世界名人堂 */
	public static final String ACTION_WANGSHI = "news/GetNewsZgwsModilar";
	/** 世界名人堂 列表 */
	public static final String ACTION_WANGSHILIST = "news/GetNewsZgwsList";
	/** 世界名人堂 详情 */
	public static final String ACTION_WANGSHIDETAIL = "news/GetNewsZgwsDetail";
	/** 投票 详情,列表,提交评论,获取评论 */
	public static final String ACTION_TITICK = "News/GetTicketWithDetailList";

	/** 播客列表 */
	public static final String ACTION_POCAST = "podcast/getlist";
	/** 播客评论列表 */
	public static final String ACTION_PODCASTCOMMENTLIST = "podcast/GetCommentList";
	/** 播客详情 */
	public static final String ACTION_PODCASTDETAIL = "podcast/GetDetail";
	/** 播客提交评论 */
	public static final String ACTION_PODCASTSUBCOMMENT = "podcast/InsertComment";

	// 启动
	public static String ACTION_FINDPWD = "user/ResetPwd";
	public static String ACTION_FINDPWDBYPHO = "user/EditPwdByPhone";
	/**
	 * Same path as ACTION_FINDPWD above, but the two are separate constants, so repointing one
	 * leaves the other unchanged.
	 */
	public static String ACTION_FINDPWDBYEMAIL = "user/ResetPwd";
	public static String ACTION_CHECK_CODE = "user/checkcode";
	public static String ACTION_GET_CODE = "user/getcode";
	public static final String ACTION_LOGIN = "user/Login";
	public static final String ACTION_REGISTER = "user/Reg";
	public static final String ACTION_REGBYPHONE = "user/RegByPhone";
	/**
	 * Shares its path with ACTION_REGISTER; these are likewise separate constants.
	 */
	public static final String ACTION_REGBYEMAIL = "user/Reg";
	public static final String ACTION_SUGGESSTION = "user/feedback";
	public static final String ACTION_UPDATEPWD = "user/EditPwd";

	// 常量
	public static final String HOME_ADV = "IndexFlash";
	/**
	 * These are string values, unrelated to the numeric HOME_* item codes further down despite the
	 * shared prefix.
	 */
	public static final String HOME_ITEM = "Jiugongge";
	public static final String ADV_LIST = "TravelFlash";

	/** 默认缓存目录 */
	public static final String DEFAULT_CACHE = "0.00M";

	// 分页请求页面标识

	/** 每页条数 */
	public static final String PAGE_SIZE = "15";
	/** 汇聚风格每页条数 */
	public static final String PAGE_GIRD_SIZE = "14";

	/**
	 * Page sizes are kept as strings, so code that needs arithmetic must parse them; list and grid
	 * sizes differ, 15 against 14, and answer lists use 10.
	 */
	public static final String ANSWERLIST_PAGESIZE = "10";

	/**
	 * Home item type codes share the 500xx range and must stay distinct; declaration order is not
	 * value order, since 50003 is listed before 50001.
	 */
	public static final int HOME_ADVERT = 50003;
	public static final int HOME_TXT_NEWS = 50001;
	public static final int HOME_VIDEO_NEWS = 50002;
	public static final int HOME_RELEASE_NEWS = 50004;
	public static final int HOME_SUBJECT_NEWS = 50005;
	public static final int HOME_MORE_COLUMN = 50006;

	/**
	 * These two continue the same range at 50007 and 50008, after the 50006 above.
	 */
	public static final int HOME_HOT_TXT_NEWS = 50007;
	public static final int HOME_HOT_VIDEO_NEWS = 50008;

	/** 刷新时间间隔 */
	public static final int REFRESH_INTERVAL = 10000;
	/** 应用配置 */
	public static String[] appConfing = { "", "", "", "", "", "", "", "", "",
			"", "", "", "", "" };

	/** 验证码用途 */
	public static final int CODE_REGISTER = 1;
	/**
	 * Purpose values for verification codes: 1 for registration, 2 for password recovery.
	 */
	public static final int CODE_FIND_PWD = 2;

	/** 列表详情动态模版固定值 */
	public static final int HOME_TYPE_TXT_NEWS = 700020;
	/**
	 * These values sit at 700020 and 700021, in a range apart from the 500xx home item codes
	 * above.
	 */
	public static final int HOME_TYPE_WAP = 700021;

	/**
	 * Key string with a capital ID; lookups by this key need the exact spelling.
	 */
	public static final String USER_ID = "userID";

	/**
	 * This and CITY_WEATHER below are complete addresses rather than relative paths like the
	 * ACTION_* values; CITY_WEATHER ends with an empty code= value, so the city code is appended
	 * directly to it.
	 */
	public static final String WORLD_ZGWS_URL = "http://app.newsportal.example/app/";

	/** 城市天气页面 */
	public static final String CITY_WEATHER = "http://app.newsapp.example/content/weather/default.aspx?code=";

	/**
	 * State codes are grouped by thousands: 1xxx legality, 2xxx general outcomes, 3xxx
	 * registration conflicts, and 4xxx version and account states.
	 */
	public static final int STATE_ILLEGAL = 1001;
	public static final int STATE_LEGITIMATE = 1002;

	public static final int STATE_FAILURE = 2001;
	public static final int STATE_SUCCESS = 2002;
	public static final int STATE_EXIST = 2003;
	public static final int STATE_DATAISNULL = 2004;
	public static final int STATE_STATE = 2005;

	public static final int STATE_REGEXISTEMAIL = 3001;
	public static final int STATE_REGEXISTACCOUNT = 3002;

	/**
	 * The 4xxx group skips 4006 and 4007, so those numbers match none of these constants.
	 */
	public static final int STATE_NO_NEW_VER = 4001;
	public static final int STATE_HAS_NEW_VER = 4002;
	public static final int STATE_OLDPWD_FALSE = 4003;
	public static final int STATE_NOTEXIST = 4004;
	public static final int STATE_USER_DISABLED = 4005;
	public static final int STATE_REQ_FREQUENT = 4008;

}
