/*
 * Reads and writes susprompt rows, where each row holds eight prompt values and a promptcount for
 * one level, linked to suspick through pickid. Each method opens its own connection at
 * ArgumentConfig.DATABASE_NAMEPATH and closes it before returning. insert stores a Prompt such as
 * the one built by ArgumentDemo.answerOfPrompt, including its -1 markers for unused slots.
 * getPromptCount and getPickCount run the same count. getPickId and getId fetch one row, by level
 * or by row id, through getPrompt.
 */
package com.pridator.dal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pridator.bll.ArgumentConfig;
import com.pridator.model.Prompt;

/**
 * 提示接口
 */
public class PromptService {
	/** 插入调查内容
	 * @param prompt  调查对象
	 */
	public static void insert(Prompt prompt) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		// The id column is not put here, so the stored row id comes from the database, not from
		// prompt.getId().
		ContentValues values = new ContentValues();
		values.put("pickid", prompt.getPickId());
		values.put("promptone", prompt.getPromptone());
		values.put("prompttwo", prompt.getPrompttwo());
		values.put("promptthree", prompt.getPromptthree());
		values.put("promptfour", prompt.getPromptfour());
		values.put("promptfive", prompt.getPromptfive());
		values.put("promptsix", prompt.getPromptsix());
		values.put("promptseven", prompt.getPromptseven());
		values.put("prompteight", prompt.getPrompteight());
		values.put("promptcount", prompt.getPromptcount());
		// insert returns -1 on failure rather than throwing, and that result is ignored, so a
		// failed insert is not reported to the caller.
		SQLite.insert("susprompt", null, values);
		SQLite.close();
	}

	/** 调查次数
	 * @param pickId 线索编号
	* @return 次数
	*/
	public static int getPromptCount(int pickId) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String pramStrings[] = {Integer.toString(pickId)};
		// Counts the rows for this level. ArgumentDemo.answerOfPrompt uses the sibling
		// getPickCount, which runs the same query, to decide between its two gold paths.
		String sqlString = "select count(*) from susprompt where pickid= ? ";
		Cursor cursor = SQLite.rawQuery(sqlString, pramStrings);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		SQLite.close();
		return count;
	}

	/** 线索的调查记录条目
	 * @param pickId 线索编号
	 * @return 条目
	 */
	public static int getPickCount(int pickId) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String pramStrings[] = {Integer.toString(pickId)};
		String sqlString = "select count(*) from susprompt where pickid= ? ";
		Cursor cursor = SQLite.rawQuery(sqlString, pramStrings);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		SQLite.close();
		return count;
	}
	
	/** 调查内容
	 * @param pickId 线索编号
	 * @return Prompt
	 */
	public static Prompt getPickId(int pickId) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String pramStrings[] = {Integer.toString(pickId)};
		// When several rows share a pickid, getPrompt keeps the last one the cursor returns.
		String sqlString = "select id,pickid,promptone,prompttwo,promptthree,promptfour,promptfive,promptsix,promptseven,prompteight,promptcount from susprompt where pickid= ? ";
		Cursor cursor = SQLite.rawQuery(sqlString, pramStrings);
		Prompt prompt = getPrompt(cursor);
		cursor.close();
		SQLite.close();
		return prompt;
	}

	/** 调查内容
	 * @param id 编号
	 * @return Prompt
	 */
	public static Prompt getId(int id) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String pramStrings[] = {Integer.toString(id)};
		String sqlString =
				"select id,pickid,promptone,prompttwo,promptthree,promptfour,promptfive,promptsix,promptseven,prompteight,promptcount from susprompt where id= ? ";
		Cursor cursor = SQLite.rawQuery(sqlString, pramStrings);
		Prompt prompt = getPrompt(cursor);
		cursor.close();
		SQLite.close();
		return prompt;
	}

	/** 调查内容
	 * @param cursor Cursor
	 * @return Prompt
	 */
	private static Prompt getPrompt(Cursor cursor) {
		Prompt prompt = null;
		// An empty cursor leaves the result null, so both lookups return null for an unknown id.
		while (cursor.moveToNext()) {
			prompt = new Prompt();
			prompt.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
			prompt.setPickId(cursor.getInt(cursor.getColumnIndexOrThrow("pickid")));
			prompt.setPromptcount(cursor.getInt(cursor.getColumnIndexOrThrow("promptcount")));
			prompt.setPromptone(cursor.getInt(cursor.getColumnIndexOrThrow("promptone")));
			prompt.setPrompttwo(cursor.getInt(cursor.getColumnIndexOrThrow("prompttwo")));
			prompt.setPromptthree(cursor.getInt(cursor.getColumnIndexOrThrow("promptthree")));
			prompt.setPromptfour(cursor.getInt(cursor.getColumnIndexOrThrow("promptfour")));
			prompt.setPromptfive(cursor.getInt(cursor.getColumnIndexOrThrow("promptfive")));
			prompt.setPromptsix(cursor.getInt(cursor.getColumnIndexOrThrow("promptsix")));
			prompt.setPromptseven(cursor.getInt(cursor.getColumnIndexOrThrow("promptseven")));
			prompt.setPrompteight(cursor.getInt(cursor.getColumnIndexOrThrow("prompteight")));
		}
		return prompt;
	}
}
