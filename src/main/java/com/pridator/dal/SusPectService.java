/*
 * Applies the changes that span the suspick, susprompt and susstaff tables. Each method reads any
 * prompt count it needs first, then opens the database and wraps its statements in a transaction.
 * The transaction is marked successful only after the last statement, so one that throws rolls
 * back every earlier change in that call. The methods that return a Staff re-read it through
 * StaffService after the connection closes, so callers see stored values rather than the values
 * that were bound.
 */
package com.pridator.dal;

import android.database.sqlite.SQLiteDatabase;

import com.pridator.bll.ArgumentConfig;
import com.pridator.model.Pick;
import com.pridator.model.Prompt;
import com.pridator.model.Staff;

public class SusPectService {

	/**
	 * Finishes a pick. It clears the pick's item and sets state 2, drops its prompts, credits the
	 * pick's experience and gold, advances customs and page, and sets state 1 on the next pick.
	 */
	public static Staff updatepickNo(final Pick pick) {
		// Counted through PromptService before this connection opens, so the delete below runs
		// only when prompt rows exist.
		int promptcount = PromptService.getPromptCount(pick.getId());
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(ArgumentConfig.DATABASE_NAMEPATH, null);
		try {
			SQLite.beginTransaction();
			String[] pickpram = { Integer.toString(pick.getId()) };
			String pickString = "update suspick set item='' , state=2 where id= ? ";
			SQLite.execSQL(pickString, pickpram);
			if (promptcount > 0) {
				String[] promptpram = { Integer.toString(pick.getId()) };
				String promptString = "delete from  susprompt  where pickid= ? ";
				SQLite.execSQL(promptString, promptpram);
			}
			String[] staffpram = {
					Integer.toString(pick.getExperience()),
					Integer.toString(pick.getExperience()),
					Integer.toString(pick.getGold()),
					Integer.toString(ArgumentConfig.PAGESIZE),
					Integer.toString(ArgumentConfig.PAGESIZE)
			};
			// SQLite evaluates every SET expression against the row's old values, so customs
			// inside the page formula is the count before the increment. With PAGESIZE 20 and
			// customs 19, customs becomes 20 and page becomes (19+1+20)/20 = 2 by integer
			// division.
			String staffString = "update susstaff set customsexperience=customsexperience+ ?, experience=experience+ ? ,gold=gold+ ?,customs=customs+1,page=(customs +1 + ?) /?  ";
			SQLite.execSQL(staffString, staffpram);
			final String[] picknewpram = { Integer.toString(pick.getId()) };
			// The scalar subquery yields its first row, which is the smallest id above this pick.
			// If no such id exists the subquery is NULL and no row changes.
			final String picknewString = "update suspick set state= 1 where id= (select id from suspick Where id > ? order by id) ";
			SQLite.execSQL(picknewString, picknewpram);
			// Reached only when every statement above succeeded. Otherwise endTransaction rolls
			// the whole call back.
			SQLite.setTransactionSuccessful();
		} catch (final Exception e) {
		} finally {
			SQLite.endTransaction();
			SQLite.close();
		}
		// Read after close, so it reflects the committed changes, or the unchanged record after a
		// rollback.
		return StaffService.getPassById();
	}

	/**
	 * Clears the pick's item and its prompts without touching its state or the player record.
	 */
	public static void updatePickOk(final int pickId) {
		final int promptcount = PromptService.getPromptCount(pickId);
		final SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(
				ArgumentConfig.DATABASE_NAMEPATH, null);
		try {
			SQLite.beginTransaction();
			if (promptcount > 0) {
				final String[] promptpram = { Integer.toString(pickId) };
				final String promptString = "delete from  susprompt  where pickid= ? ";
				SQLite.execSQL(promptString, promptpram);
			}
			final String[] pickpram = { Integer.toString(pickId) };
			final String pickString = "update suspick set item='' where id= ? ";
			SQLite.execSQL(pickString, pickpram);
			SQLite.setTransactionSuccessful();
		} catch (final Exception e) {
		} finally {
			SQLite.endTransaction();
			SQLite.close();
		}
	}

	/**
	 * Inserts the prompt row for a pick and charges gold in one transaction. It then returns the
	 * refreshed id, gold and riddle.
	 */
	public static Staff indexgold(final Prompt prompt, final int gold) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(
				ArgumentConfig.DATABASE_NAMEPATH, null);
		SQLite.beginTransaction();
		try {
			// The ten values bind in the column order of the INSERT, with pickid first.
			final String[] promptpram = { Integer.toString(prompt.getPickId()),
					Integer.toString(prompt.getPromptone()),
					Integer.toString(prompt.getPrompttwo()),
					Integer.toString(prompt.getPromptthree()),
					Integer.toString(prompt.getPromptfour()),
					Integer.toString(prompt.getPromptfive()),
					Integer.toString(prompt.getPromptsix()),
					Integer.toString(prompt.getPromptseven()),
					Integer.toString(prompt.getPrompteight()),
					Integer.toString(prompt.getPromptcount()) };
			final String promptString = "insert into  susprompt(pickid,promptone,prompttwo,promptthree,promptfour,promptfive,promptsix,promptseven,prompteight,promptcount) values(?,?,?,?,?,?,?,?,?,?)";
			SQLite.execSQL(promptString, promptpram);
			final String staffpram[] = { Integer.toString(gold) };
			final String staffString = "update susstaff set gold=gold-? ";
			SQLite.execSQL(staffString, staffpram);
			SQLite.setTransactionSuccessful();
		} catch (final Exception e) {
		} finally {
			SQLite.endTransaction();
			SQLite.close();
		}
		return StaffService.getById();
	}

	/**
	 * Rewrites the existing prompt row for the pick and charges gold. If no row has this pickid,
	 * the UPDATE changes nothing, but the gold is still deducted.
	 */
	public static Staff updategold(final Prompt prompt, final int gold) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(
				ArgumentConfig.DATABASE_NAMEPATH, null);
		SQLite.beginTransaction();
		try {
			// pickid comes last to match the WHERE placeholder, whereas indexgold binds it first.
			final String[] promptpram = {
					Integer.toString(prompt.getPromptone()),
					Integer.toString(prompt.getPrompttwo()),
					Integer.toString(prompt.getPromptthree()),
					Integer.toString(prompt.getPromptfour()),
					Integer.toString(prompt.getPromptfive()),
					Integer.toString(prompt.getPromptsix()),
					Integer.toString(prompt.getPromptseven()),
					Integer.toString(prompt.getPrompteight()),
					Integer.toString(prompt.getPromptcount()),
					Integer.toString(prompt.getPickId()) };
			final String promptString = "update susprompt set promptone=?,prompttwo=?,promptthree=?,promptfour=?,promptfive=?,promptsix=?,promptseven=?,prompteight=?,promptcount=? where pickid= ? ";
			SQLite.execSQL(promptString, promptpram);
			final String staffpram[] = { Integer.toString(gold) };
			final String staffString = "update susstaff set gold=gold-? ";
			SQLite.execSQL(staffString, staffpram);
			SQLite.setTransactionSuccessful();
		} catch (final Exception e) {
		} finally {
			SQLite.endTransaction();
			SQLite.close();
		}
		return StaffService.getById();
	}

	/**
	 * In a single statement without a transaction, raises grade by one, stores the new grade name,
	 * riddle and grade experience, and resets experience to 0.
	 */
	public static void updateGrade(String riddle, String gradeName,
			int gradeexperience) {
		SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(
				ArgumentConfig.DATABASE_NAMEPATH, null);
		// The order matches the placeholders: gradename, then riddle, then gradeexperience.
		final String staffpram[] = { gradeName, riddle,
				Integer.toString(gradeexperience) };
		final String staffString = "update susstaff set grade=grade+1,gradename=?, riddle=?,gradeexperience=? ,experience=0  ";
		SQLite.execSQL(staffString, staffpram);
		SQLite.close();
	}

}
