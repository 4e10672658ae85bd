/*
 * Data access for the suspick table of levels. Each public method opens the database at
 * ArgumentConfig.DATABASE_NAMEPATH, runs one statement and closes it. The different selects fill
 * different subsets of Pick fields, and any field not selected keeps its default. Progress is read
 * from the state column: getCurrentID picks the lowest id with state 1, and getNextID walks ids in
 * ascending order. getById generates a 24-entry option set through PickNewItem when the stored
 * item string is empty, and writes it back with updateItem, so later reads parse the stored string
 * through PickOldItem instead.
 */
package com.pridator.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pridator.bll.ArgumentConfig;
import com.pridator.model.Pick;

import java.util.ArrayList;
import java.util.Random;

public class PickService {
	/** 根据编号获取线索内容
	 * @param id 关卡编号
	 * @return Pick
	 */
	public static Pick getById(int id) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String pramStrings[] = {Integer.toString(id)};
		String sqlString = "select id,single,ten,hundred,thousand,riddle,answer,item from suspick where id= ? ";
		Cursor cursor = SQLite.rawQuery(sqlString, pramStrings);
		// getPick may call updateItem, which opens a second connection and writes the item column
		// while this cursor is still open.
		Pick pick = getPick(cursor);
		cursor.close();
		SQLite.close();
		return pick;
	}
	
	/** 根据编号获取线索内容
	 * @param id 关卡编号
	 * @return Pick
	 */
	public static Pick getPassById(int id) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String pramStrings[] = {Integer.toString(id)};
		// Only id, state, gold and experience are read, for use after a level is passed. The
		// riddle, answer and item fields stay unset.
		String sqlString = "select id,state,gold,experience from suspick where id= ? ";
		Cursor cursor = SQLite.rawQuery(sqlString, pramStrings);
		Pick pick = getPassPick(cursor);
		cursor.close();
		SQLite.close();
		return pick;
	}

	/** 根据编号获取线索内容
	 * @param id 关卡编号
	 * @return Pick
	 */
	public static Pick getsourceId(int id) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String pramStrings[] = {Integer.toString(id)};
		// Reads the explanation and source text instead of riddle and item, so no option
		// generation or write-back happens on this path.
		String sqlString = "select id,single,ten,hundred,thousand,explain,source,answer from suspick where id= ? ";
		Cursor cursor = SQLite.rawQuery(sqlString, pramStrings);
		Pick pick = getSourcePick(cursor);
		cursor.close();
		SQLite.close();
		return pick;
	}
	
	/** 根据编号删除线索内容
	 * @param id 关卡编号
	 */
	public static void delete(int id) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String pickpram[] = {Integer.toString(id)};
		String pickString = "delete from suspick  where id= ? ";
		SQLite.execSQL(pickString, pickpram);
		SQLite.close();
	}
	
	/** 更新备选项
	 * @param item 备选项
	 * @param id 线索编号
	 */
	public static void updateItem(String item, int id) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String pramStrings[] = {item, Integer.toString(id)};
		String sqlString = "update suspick  set item= ?  where id= ? ";
		SQLite.execSQL(sqlString, pramStrings);
		SQLite.close();
	}
	
	/** 获取关卡信息
	 * @param AbsolutePage 页码
	 * @param maxResult 获取记录
	 * @return ArrayList<Pick>
	 */
	public static ArrayList<Pick> getPickPage(int AbsolutePage, int maxResult) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		// Pages start at 1. For example, page 3 with maxResult 10 gives offset 20, which returns
		// the 21st to 30th rows. There is no order by clause, so row order is whatever SQLite
		// returns.
		int firstResult = (AbsolutePage-1) * maxResult;
		String parmStrings[] = {String.valueOf(firstResult), String.valueOf(maxResult)};
		String sqlString = "select id,state from suspick limit ?,?";
		Cursor cursor = SQLite.rawQuery(sqlString, parmStrings);
		ArrayList<Pick> list = getPickPageList(cursor);
		cursor.close();
		SQLite.close();
		return list;
	}	

	
	/**
	 * 获取线索条目
	 * @return 数量
	 */
	public static int getCount() {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String sqlString = "select count(*) from suspick ";
		Cursor cursor = SQLite.rawQuery(sqlString, null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		SQLite.close();
		return count;
	}	

	/**
	 * 获取线索状态
	 * @param suspectmain 线索编号
	 * @return 状态
	 */
	public static int getpickState(int suspectmain) {
		String pramStrings[] = {Integer.toString(suspectmain)};
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String sqlString = "select state from suspick  Where id = ? ";
		Cursor cursor = SQLite.rawQuery(sqlString, pramStrings);
		// The moveToFirst result is not checked. For an id with no row the cursor is empty and
		// getInt throws instead of returning a default.
		cursor.moveToFirst();
		int state = cursor.getInt(0);
		cursor.close();
		SQLite.close();
		return state;
	}

	/**
	 * 获取编号不大于指定编号的线索条目
	 * @return 数量
	 */
	public static int getPassCount(int suspectmain) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String pramStrings[] = {Integer.toString(suspectmain)};
		// Counts the rows whose id is at most the given id. For example, ids 1, 2, 5 and 7 with
		// suspectmain 5 give 3. The order by clause does not affect a count.
		String sqlString = "select count(*) from suspick Where id <=? order by id ";
		Cursor cursor = SQLite.rawQuery(sqlString, pramStrings);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		SQLite.close();
		return count;
	}
	
	/**
	 * 获取当前编号
	 * @return 编号
	 */
	public static int getCurrentID() {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		// Lowest id whose state is 1. When no row has state 1, the cursor is empty and getInt
		// throws.
		String sql = "select id from suspick Where state = 1 order by id limit 0,1";
		Cursor cursor = SQLite.rawQuery(sql, null);
		cursor.moveToFirst();
		int id = cursor.getInt(0);
		cursor.close();
		SQLite.close();
		return id;
	}	
	
	/**
	 * 获取当前状态的线索条目
	 * @return 数量
	 */
	public static int getCurrentCount() {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String sqlString = "select count(*) from suspick  Where state = 1 ";
		Cursor cursor = SQLite.rawQuery(sqlString, null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		SQLite.close();
		return count;
	}
	
	/**
	 * 获取第一个编号
	 * @return 编号
	 */
	public static int getFirstID() {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		// Lowest id in the table. An empty table leaves the cursor empty, so getInt throws.
		String sql = "select id from suspick order by id limit 0,1";
		Cursor cursor = SQLite.rawQuery(sql, null);
		cursor.moveToFirst();
		int id = cursor.getInt(0);
		cursor.close();
		SQLite.close();
		return id;
	}	

	/**
	 * 获取下一个编号
	 * @return 编号
	 */
	public static int getNextID(int pickId) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String parmStrings[] = {Integer.toString(pickId)};
		// Strictly greater than the given id, so gaps are skipped. For example, ids 1, 2 and 5
		// with pickId 2 give 5.
		String sql = "select id from suspick Where id > ? order by id limit 0,1";
		Cursor cursor = SQLite.rawQuery(sql, parmStrings);
		// 0 when no level follows the given one
		int id = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		SQLite.close();
		return id;
	}	

	/** 获取关卡信息
	 * @param cursor Cursor
	 * @return ArrayList<Pick>
	 */
	private static ArrayList<Pick>  getPickPageList(Cursor cursor) {
		ArrayList<Pick>  list = new ArrayList<Pick> ();
		// Builds one Pick per row, holding only id and state. A page beyond the end yields an
		// empty list, not null.
		while (cursor.moveToNext()) {
			Pick pick = new Pick();
			pick.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
			pick.setState(cursor.getInt(cursor.getColumnIndexOrThrow("state")));
			list.add(pick);
		}
		return list;
	}

	
	/** 解析线索内容
	 * @param cursor Cursor
	 * @return Pick
	 */
	private static Pick getPick(Cursor cursor) {
		Pick pick = null;
		// The last row read wins, and a missing id leaves the result null, so callers must check
		// for null.
		while (cursor.moveToNext()) {
			pick = new Pick();
			pick.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
			pick.setSingle(cursor.getInt(cursor.getColumnIndexOrThrow("single")));
			pick.setTen(cursor.getInt(cursor.getColumnIndexOrThrow("ten")));
			pick.setHundred(cursor.getInt(cursor.getColumnIndexOrThrow("hundred")));
			pick.setThousand(cursor.getInt(cursor.getColumnIndexOrThrow("thousand")));
			pick.setRiddle(cursor.getString(cursor.getColumnIndexOrThrow("riddle")));
			pick.setAnswer(cursor.getString(cursor.getColumnIndexOrThrow("answer")));
			String item =cursor.getString(cursor.getColumnIndexOrThrow("item"));
			// 获取备选项
			if (item != null && !item.equals("")) {
				pick.setItem(PickOldItem(item));
			}else {
				pick.setItem(PickNewItem(pick.getAnswer(),pick.getId()));
			}
		}
		return pick;
	}
	
	/** 解析线索内容
	 * @param cursor Cursor
	 * @return Pick
	 */
	private static Pick getPassPick(Cursor cursor) {
		Pick pick = null;
		while (cursor.moveToNext()) {
			pick = new Pick();
			pick.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
			pick.setState(cursor.getInt(cursor.getColumnIndexOrThrow("state")));
			pick.setGold(cursor.getInt(cursor.getColumnIndexOrThrow("gold")));
			pick.setExperience(cursor.getInt(cursor.getColumnIndexOrThrow("experience")));
		}
		return pick;
	}

	/** 解析溯源内容
	 * @param cursor Cursor
	 * @return Pick
	 */
	private static Pick getSourcePick(Cursor cursor) {
		Pick pick = null;
		while (cursor.moveToNext()) {
			pick = new Pick();
			pick.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
			pick.setSingle(cursor.getInt(cursor.getColumnIndexOrThrow("single")));
			pick.setTen(cursor.getInt(cursor.getColumnIndexOrThrow("ten")));
			pick.setHundred(cursor.getInt(cursor.getColumnIndexOrThrow("hundred")));
			pick.setThousand(cursor.getInt(cursor.getColumnIndexOrThrow("thousand")));
			pick.setExplain(cursor.getString(cursor.getColumnIndexOrThrow("explain")));
			pick.setSource(cursor.getString(cursor.getColumnIndexOrThrow("source")));
			pick.setAnswer(cursor.getString(cursor.getColumnIndexOrThrow("answer")));
		}
		return pick;
	}
	
	/** 解析备选项内容
	 * @param item 备选项
	 * @return ArrayList<String>
	 */
	private static ArrayList<String> PickOldItem(String item) {
		ArrayList<String> itemArrayList = new ArrayList<String>();
		itemArrayList.clear();
		// Splits the stored string into one entry per char. The i + 1 check is always true inside
		// this loop. A space char trims to "", so it becomes an empty entry.
		for (int i = 0; i < item.length(); i++) {
			if (i + 1 <= item.length()) {
				String answerString = item.substring(i, i + 1).trim().toString();
				itemArrayList.add(answerString);
			}
		}
		return itemArrayList;
	}
	
	/**
	 * 生成备选项
	 * @param answer 答案
	 * @param id 线索编号
	 * @return ArrayList<String>
	 */
	private static ArrayList<String> PickNewItem(String answer,int id) {
		ArrayList<String> itemArrayList = new ArrayList<String>();
		ArrayList<String> randomArrayList = new ArrayList<String>();
		ArrayList<String> answerArrayList = new ArrayList<String>();
		ArrayList<String> usedIndexList = new ArrayList<String>();
		Random random = new Random();
		// 备选项共 24 个字
		int count = 24 - answer.length();
		int ran = 0;
		String itemString = "";
		
		itemArrayList.clear();
		randomArrayList.clear();
		answerArrayList.clear();
		usedIndexList.clear();
		
		// 拆分汉字
		for (int i = 0; i < answer.length(); i++) {
			if (i + 1 <= answer.length()) {
				String answerString = answer.substring(i, i + 1).trim().toString();
				answerArrayList.add(answerString);
			}
		}
		
		do {
			// A random index into pickItem is drawn on each pass. Draws that repeat an earlier
			// filler or match an answer character are discarded, and drawing continues.
			ran = random.nextInt(ArgumentConfig.pickItem.length);
			itemString = ArgumentConfig.pickItem[ran].trim().toString();
			// 从随机字库中抽取随机字，随机字不能为重复字和答案字
			if (!randomArrayList.contains(itemString) && !answerArrayList.contains(itemString)) {
				randomArrayList.add(itemString);
			}
		} while (count != randomArrayList.size());
		
		// 拆分答案
		for (int i = 0; i < answer.length(); i++) {
			// The answer characters are appended after the fillers, giving count + answer.length()
			// = 24 entries before shuffling.
			if (i + 1 <= answer.length()) {
				String answerString = answer.substring(i, i + 1).trim().toString();
				// 将拆分的答案字符加入随机字库
				randomArrayList.add(answerString);
			}
		}
		
		// 打乱顺序
		String newItem = "";
		do {
			// Shuffles by drawing random indexes and recording used ones as strings. A repeated
			// index is skipped, so each of the 24 entries is taken exactly once and the result is
			// a permutation.
			ran = random.nextInt(randomArrayList.size());
			if (!usedIndexList.contains(String.valueOf(ran))) {
				usedIndexList.add(String.valueOf(ran));
				itemString = randomArrayList.get(ran).trim().toString();
				itemArrayList.add(itemString);
				newItem += itemString;
			}
		} while (randomArrayList.size() != itemArrayList.size());
		
		// The shuffled string is stored so that the next getById reads it back through PickOldItem
		// in the same order.
		updateItem(newItem,id);
		return itemArrayList;
	}

}
