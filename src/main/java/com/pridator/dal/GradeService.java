/*
 * Reads the susgrade table in the database at ArgumentConfig.DATABASE_NAMEPATH, opening and
 * closing a connection on every call. getCount returns the number of grade rows. getById maps the
 * row with the given id into a Grade through getGrade, and returns null when no such row exists.
 */
package com.pridator.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pridator.bll.ArgumentConfig;
import com.pridator.model.Grade;

/**
 * 经验等级详细信息
 */
public class GradeService {
	/** 经验等级条目
	 * @return 条目
	 */
	public static int getCount() {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String sqlString = "select count(*) from susgrade ";
		Cursor cursor = SQLite.rawQuery(sqlString, null);
		// count(*) always yields exactly one row, so moving to the first row is enough before
		// reading column 0.
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		SQLite.close();
		return count;
	}

	/** 经验等级详细信息
	 * @param id 等级编号
	 * @return Grade
	 */
	public static Grade getById(int id) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		String pramStrings[] = {Integer.toString(id)};
		String sqlString = "select id,name,experience,description,riddle from susgrade where id= ? ";
		Cursor cursor = SQLite.rawQuery(sqlString, pramStrings);
		Grade grade = getGrade(cursor);
		cursor.close();
		SQLite.close();
		return grade;
	}

	/** 经验等级详细信息
	 * @param cursor Cursor
	 * @return Grade
	 */
	private static Grade getGrade(Cursor cursor) {
		Grade grade = null;
		// Each row overwrites grade, so the last row read wins. With a unique id there is at most
		// one row, and an empty cursor leaves the result null.
		while (cursor.moveToNext()) {
			grade = new Grade();
			grade.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
			grade.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
			grade.setExperience(cursor.getInt(cursor.getColumnIndexOrThrow("experience")));
			grade.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
			grade.setRiddle(cursor.getString(cursor.getColumnIndexOrThrow("riddle")));
		}
		return grade;
	}
}
