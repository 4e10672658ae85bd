/*
 * Reads and writes the player record kept in the susstaff table of the database at
 * ArgumentConfig.DATABASE_NAMEPATH. Each method opens its own connection, runs one statement and
 * closes it before returning, so no connection is shared between calls. No query or update has a
 * WHERE clause. Reads take the first or last row, and updates change every row, so the table is
 * treated as holding a single record.
 */
package com.pridator.dal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pridator.bll.ArgumentConfig;
import com.pridator.model.Staff;

public class StaffService {

	/**
	 * Returns the stored pick id. The result of moveToFirst is not checked, so the table must
	 * already hold a row before this is called.
	 */
	public static int getStaffpick() {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(
				ArgumentConfig.DATABASE_NAMEPATH, null);
		int staffpick;
		String sqlString = "select staffpick from susstaff ";
		final Cursor cursor = SQLite.rawQuery(sqlString, null);
		cursor.moveToFirst();
		staffpick = cursor.getInt(0);
		cursor.close();
		SQLite.close();
		return staffpick;
	}

	/**
	 * Overwrites staffpick in every susstaff row. CustomsActivity calls this to store the pick id
	 * that MainActivity is about to load.
	 */
	public static void updatepick(final int pick) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(
				ArgumentConfig.DATABASE_NAMEPATH, null);
		final String staffpram[] = { Integer.toString(pick) };
		final String staffString = "update susstaff set staffpick= ?";
		SQLite.execSQL(staffString, staffpram);
		SQLite.close();
	}
	
	/**
	 * Gold is added in SQL, so a negative argument subtracts: a stored 120 with an argument of -30
	 * becomes 90. The connection is closed before getById reopens the database and returns the
	 * updated snapshot.
	 */
	public static Staff updategold(final int gold) {
		final SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(
				ArgumentConfig.DATABASE_NAMEPATH, null);
		final String staffpram[] = { Integer.toString(gold) };
		final String staffString = "update susstaff set gold=gold+? ";
		SQLite.execSQL(staffString, staffpram);
		SQLite.close();
		return getById();
	}
	
	/**
	 * Takes no id despite its name. It reads id, gold and riddle through getStaff and returns null
	 * when the table has no rows.
	 */
	public static Staff getById() {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(
				ArgumentConfig.DATABASE_NAMEPATH, null);
		final String sqlString = "select id,gold,riddle from susstaff ";
		final Cursor cursor = SQLite.rawQuery(sqlString, null);
		final Staff staff = getStaff(cursor);
		cursor.close();
		SQLite.close();
		return staff;
	}
	
	/**
	 * Loads the progress columns through getPassStaff. SusPectService.updatepickNo returns this
	 * snapshot after committing its changes.
	 */
	public static Staff getPassById() {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(
				ArgumentConfig.DATABASE_NAMEPATH, null);
		final String sqlString = "select id,experience,grade,gold,gradeexperience,customsexperience,customs from susstaff";
		final Cursor cursor = SQLite.rawQuery(sqlString, null);
		final Staff staff = getPassStaff(cursor);
		cursor.close();
		SQLite.close();
		return staff;
	}
	
	public static int getPage() {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(
				ArgumentConfig.DATABASE_NAMEPATH, null);
		final String sqlString = "select page from susstaff  ";
		final Cursor cursor = SQLite.rawQuery(sqlString, null);
		cursor.moveToFirst();
		final int page = cursor.getInt(0);
		cursor.close();
		SQLite.close();
		return page;
	}
	
	/**
	 * This is an instance method, unlike the others, so callers need a StaffService object to call
	 * it.
	 */
	public int getCount() {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(
				ArgumentConfig.DATABASE_NAMEPATH, null);
		final String sqlString = "select count(*) from susstaff ";
		final Cursor cursor = SQLite.rawQuery(sqlString, null);
		cursor.moveToFirst();
		final int count = cursor.getInt(0);
		cursor.close();
		SQLite.close();
		return count;
	}

	public static String getGradeName() {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(
				ArgumentConfig.DATABASE_NAMEPATH, null);
		String gradeName;
		final String sqlString = "select gradename from susstaff ";
		final Cursor cursor = SQLite.rawQuery(sqlString, null);
		cursor.moveToFirst();
		gradeName = cursor.getString(0);
		cursor.close();
		SQLite.close();
		return gradeName;
	}

	/**
	 * Builds a new Staff for each row, so the result carries the last row's values, or null if the
	 * cursor is empty. getColumnIndexOrThrow throws IllegalArgumentException for any column the
	 * query did not select.
	 */
	private static Staff getStaff(final Cursor cursor) {
		Staff staff = null;
		while (cursor.moveToNext()) {
			staff = new Staff();
			staff.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
			staff.setGold(cursor.getInt(cursor.getColumnIndexOrThrow("gold")));
			staff.setRiddle(cursor.getString(cursor
					.getColumnIndexOrThrow("riddle")));
		}
		return staff;
	}
	
	/**
	 * Follows the same pattern as getStaff for seven columns. The SELECT in getPassById must list
	 * every name read here.
	 */
	private static Staff getPassStaff(final Cursor cursor) {
		Staff staff = null;
		while (cursor.moveToNext()) {
			staff = new Staff();
			staff.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
			staff.setGrade(cursor.getInt(cursor
					.getColumnIndexOrThrow("grade")));
			staff.setExperience(cursor.getInt(cursor
					.getColumnIndexOrThrow("experience")));
			staff.setGold(cursor.getInt(cursor.getColumnIndexOrThrow("gold")));
			staff.setGradeexperience(cursor.getInt(cursor
					.getColumnIndexOrThrow("gradeexperience")));
			staff.setCustoms(cursor.getInt(cursor.getColumnIndexOrThrow("customs")));
			staff.setCustomsexperience(cursor.getInt(cursor.getColumnIndexOrThrow("customsexperience")));
		}
		return staff;
	}
}
