/*
 * Static helpers that ensure a directory, delete a file, decode bitmaps from the asset subfolders
 * "pick/" and "grade/", install the bundled SQLite database and record one hint use. openDatabase
 * copies the asset named by ArgumentConfig.DATABASE_NAME to the target file in two cases: when
 * that file is missing, or when the requested version is higher than the version stored in the
 * existing file. answerOfPrompt packs hint values into a Prompt. It then uses
 * PromptService.getPickCount to choose between two SusPectService gold calls, and passes the
 * resulting Staff to MainActivity.activity.
 */
package com.pridator.bll;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pridator.dal.PromptService;
import com.pridator.dal.SusPectService;
import com.pridator.idiom.MainActivity;
import com.pridator.model.Prompt;
import com.pridator.model.Staff;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint("UseSparseArrays")
public class ArgumentDemo {
	/**
	 * 判断文件夹是否已存在，不存在则创建
	 * @param fileName 目录
	 */
	public static void ensureDirExists(String fileName) {
		File mfile = new File(fileName);
		if (!mfile.exists()) {
			// mkdir creates only the last path segment, and its boolean result is ignored, so a
			// missing parent leaves the directory uncreated without any error here.
			mfile.mkdir();
		}
	}

	/**
	 * 删除已存在的文件
	 * @param fileName 文件路径
	 */
	public static void deleteIfExists(String fileName) {
		File mfile = new File(fileName);
		if (mfile.exists()) {
			mfile.delete();
		}
	}

	/**
	 * 获取线索图片
	 * @param context  Activity
	 * @param imgname 图片名称
	 * @return 图片
	 */
	@SuppressLint("NewApi")
	public static Bitmap getPickFromAssetsFile(Activity context, String imgname) {
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			// The name is trimmed before the lookup. A missing or unreadable asset ends in the
			// catch block, and the method then returns null, so callers must handle a null Bitmap.
			InputStream is = am.open("pick/" + imgname.trim().toString());
			// decodeStream returns null when the bytes are not a decodable image, which is a
			// second way this method can return null.
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * 获取等级图片
	 * @param context Activity
	 * @param imgname 图片名称
	 * @return 图片
	 */
	@SuppressLint("NewApi")
	public static Bitmap getGradeFromAssetsFile(Activity context, String imgname) {
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try {
			// Same lookup as getPickFromAssetsFile, but under the "grade/" asset folder, with the
			// same null result on failure.
			InputStream is = am.open("grade/" + imgname.trim().toString());
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * 数据库操作
	 * @param context Activity
	 * @param pathstring 数据库目录
	 * @param namestring 数据库名称
	 * @param dbversion 数据库版本
	 * @return 是否成功
	 */
	public static boolean openDatabase(Activity context, String pathstring, String namestring, int dbversion) {
		// 判断目录是否存在，不存在则创建目录
		ArgumentDemo.ensureDirExists(pathstring);
		// 判断数据库是否存在
		File mfile = new File(namestring);
		AssetManager am = context.getResources().getAssets();
		try {
			// namestring is used as the full file path of the database, while pathstring is only
			// the directory that was ensured above.
			if (!mfile.exists()) {

				InputStream is = am.open(ArgumentConfig.DATABASE_NAME);
				FileOutputStream fos = new FileOutputStream(namestring);
				// Copies in chunks of up to 400000 bytes. read returns -1 at end of stream, so the
				// loop stops at the first non-positive count.
				byte[] buffer = new byte[400000];
				int count = 0;
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();

			} else if (mfile.exists()) {
				// The existing file is opened only to read its stored schema version (SQLite
				// user_version), and the connection is closed right after.
				SQLiteDatabase oldsql = SQLiteDatabase.openOrCreateDatabase(namestring, null);
				int oldVersion = oldsql.getVersion();
				oldsql.close();

				// 数据库版本升级检查
				if (dbversion > oldVersion) {

					// Example: with dbversion 3 and a stored version of 2, the file is deleted and
					// recopied from the asset, discarding any rows written to it. With an equal or
					// higher stored version, the file is kept as it is.
					ArgumentDemo.deleteIfExists(namestring);

					InputStream is = am.open(ArgumentConfig.DATABASE_NAME);

					FileOutputStream fos = new FileOutputStream(namestring);

					byte[] buffer = new byte[400000];

					int count = 0;
					while ((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}
					fos.close();
					is.close();
				}
			}
			// Opening the final file once more before returning true means a file that SQLite
			// cannot open fails here rather than later.
			SQLiteDatabase SQLite = SQLiteDatabase.openOrCreateDatabase(namestring, null);


			SQLite.close();
			return true;
		} catch (FileNotFoundException e) {
			// Reached when the asset or the output file cannot be opened. Unlike the IOException
			// branch below, nothing is deleted here.
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			// a copy cut short would be opened as the database on the next start
			ArgumentDemo.deleteIfExists(namestring);
			return false;
		}
	}

	/**
	 * 答题日志
	 * @param id 问题编号
	 * @param promptCount 调查次数
	 * @param promptGold 提示费用
	 * @param answer_001 提示一
	 * @param answer_002 提示二
	 * @param answer_003 提示三
	 * @param answer_004 提示四
	 * @param answer_005 提示五
	 * @param answer_006 提示六
	 * @param answer_007 提示七
	 * @param answer_008 提示八
	 */
	public static void answerOfPrompt(int id, int promptCount, int promptGold, int answer_001, int answer_002,
			int answer_003, int answer_004, int answer_005, int answer_006, int answer_007, int answer_008,
			boolean btn_answer_001, boolean btn_answer_002, boolean btn_answer_003, boolean btn_answer_004,
			boolean btn_answer_005, boolean btn_answer_006, boolean btn_answer_007, boolean btn_answer_008) {
		// Each of the eight slots receives its answer value only when its flag is true, and -1
		// otherwise. For example, btn_answer_003 false stores -1 in promptthree whatever
		// answer_003 holds.
		Prompt mProm = new Prompt();
		mProm.setPromptcount(promptCount);

		if (btn_answer_001) {
			mProm.setPromptone(answer_001);
		} else if (!btn_answer_001) {
			mProm.setPromptone(-1);
		}

		if (btn_answer_002) {
			mProm.setPrompttwo(answer_002);
		} else if (!btn_answer_002) {
			mProm.setPrompttwo(-1);
		}

		if (btn_answer_003) {
			mProm.setPromptthree(answer_003);
		} else if (!btn_answer_003) {
			mProm.setPromptthree(-1);
		}

		if (btn_answer_004) {
			mProm.setPromptfour(answer_004);
		} else if (!btn_answer_004) {
			mProm.setPromptfour(-1);
		}

		if (btn_answer_005) {
			mProm.setPromptfive(answer_005);
		} else if (!btn_answer_005) {
			mProm.setPromptfive(-1);
		}

		if (btn_answer_006) {
			mProm.setPromptsix(answer_006);
		} else if (!btn_answer_006) {
			mProm.setPromptsix(-1);
		}

		if (btn_answer_007) {
			mProm.setPromptseven(answer_007);
		} else if (!btn_answer_007) {
			mProm.setPromptseven(-1);
		}

		if (btn_answer_008) {
			mProm.setPrompteight(answer_008);
		} else if (!btn_answer_008) {
			mProm.setPrompteight(-1);
		}

		// 日志ID
		mProm.setPickId(id);
		Staff mStaff = new Staff();
		// getPickCount counts the susprompt rows for this level. A count of zero routes to
		// indexgold, and any existing row routes to updategold. Both calls receive the same Prompt
		// and promptGold.
		int pickcount = PromptService.getPickCount(id);
		if (pickcount <= 0) {
			mStaff = SusPectService.indexgold(mProm, promptGold);
		} else {
			mStaff = SusPectService.updategold(mProm, promptGold);
		}
		// MainActivity.activity is a static reference, so it must already be set when this runs.
		MainActivity.activity.load_staff(mStaff);
	}
}
