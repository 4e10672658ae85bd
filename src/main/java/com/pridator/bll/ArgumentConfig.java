package com.pridator.bll;

import android.os.Environment;

/**
 * 全局参数
 */
public class ArgumentConfig {
	/**
	 * 数据库名称（assets 中的数据库文件）
	 */
	public static final String DATABASE_NAME = "idiom.db";
	/**
	 * 数据库目录：应用的 databases 目录
	 */
	public static final String DATABASE_PATH = Environment.getDataDirectory().getAbsolutePath()
			+ "/data/com.pridator.idiom/databases";
	/**
	 * 数据库文件路径
	 */
	public static final String DATABASE_NAMEPATH = DATABASE_PATH + "/" + DATABASE_NAME;
	/**
	 * 数据库版本，与 assets 中数据库的 user_version 相同
	 */
	public static final int DATABASE_VERSION = 1;
	/**
	 * 关卡列表每页条目
	 */
	public static final int PAGESIZE = 12;
	/**
	 * 每次提示的费用
	 */
	public static final int prompt_gold = 10;
	/**
	 * 备选项随机字库
	 */
	public static final String[] pickItem = { "天", "地", "人", "山", "水", "日", "月", "风", "云", "雨",
			"花", "草", "树", "木", "金", "石", "火", "土", "春", "夏", "秋", "冬", "东", "西", "南", "北",
			"大", "小", "多", "少", "上", "下", "左", "右", "前", "后", "心", "手", "口", "目", "耳", "头",
			"马", "牛", "羊", "鸟", "鱼", "虎", "龙", "狗", "千", "万", "百", "十", "一", "三", "五", "七",
			"高", "长", "明", "光", "白", "红", "青", "黄", "家", "国", "门", "年", "时", "生", "来", "去",
			"出", "入", "开", "行", "走", "见", "言", "语", "书", "文", "学", "知", "好", "美", "新", "正",
			"安", "乐", "和", "平", "同", "中" };
}
