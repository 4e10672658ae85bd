package com.pridator.idiom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.adsmogo.offers.MogoOffer;
import com.pridator.bll.ArgumentConfig;
import com.raldator.idiom.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Drives the game as a player does: each test starts from a fresh copy of the shipped database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	@Before
	public void freshDatabase() {
		// Deleting the copy makes the next start copy the shipped database again.
		new File(ArgumentConfig.DATABASE_NAMEPATH).delete();
		// the offer wall's balance is static: points another test left there would become gold
		MogoOffer.pointChange(null, null, 0, 0);
	}

	/** Starts the app and returns the index screen it reaches. */
	static IndexActivity index() throws Exception {
		return (IndexActivity) StartRunner.launch();
	}

	/** Starts the screen that the given one opened last, checking its type. */
	static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The target is checked before starting, so a wrong screen fails here rather than at the
		// cast.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return type.cast(StartRunner.start(intent));
	}

	/** Runs what is due on the main looper, a drawn frame included. */
	static void idle() {
		// The clock advances only 20 ms, so anything due later stays pending.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
	}

	static void back(Activity activity) {
		// Calls onKeyDown directly, so only the activity's own back handling runs.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Whether MainActivity shows its normal bar again and hides the overlay bar of its pop-ups. */
	static boolean barsRestored(MainActivity main) {
		return main.relativelayout_main_001.getVisibility() == View.VISIBLE
				&& main.relativelayout_main_027.getVisibility() == View.INVISIBLE;
	}

	/** The grid position of the first shown cell holding the character. */
	static int cell(GridView grid, char word) {
		for (int i = 0; i < grid.getCount(); i++) {
			// Cells already moved into a slot stay in the grid but are hidden, so only shown cells
			// count.
			if (word(grid, i).equals(String.valueOf(word)) && grid.getChildAt(i).isShown()) {
				return i;
			}
		}
		throw new AssertionError("no cell shows " + word);
	}

	/** The character of a grid cell. */
	static Object word(GridView grid, int position) {
		return ((Map<?, ?>) grid.getItemAtPosition(position)).get("pickItemWord");
	}

	/** Taps the first shown cell and returns its character. */
	static Object tapAny(GridView grid) {
		int position = 0;
		// If no cell is shown, getChildAt eventually gives null and this throws.
		while (!grid.getChildAt(position).isShown()) {
			position++;
		}
		tap(grid, position);
		return word(grid, position);
	}

	static void tap(GridView grid, int position) {
		// The position is passed as the row id as well.
		grid.performItemClick(grid.getChildAt(position), position, position);
		idle();
	}

	/** Taps the characters of the text into MainActivity's slots. */
	static void type(MainActivity main, String text) {
		GridView grid = (GridView) main.findViewById(R.id.gridView_main_022);
		// The looper is idled first so the grid has laid out its children before any cell is
		// looked up.
		idle();
		for (char word : text.toCharArray()) {
			tap(grid, cell(grid, word));
		}
	}

	/** The sound player that DefaultActivity loaded. */
	static ShadowSoundPool sounds() throws Exception {
		// soundPool is private, so it is read by reflection from the static
		// DefaultActivity.activity.
		Field field = DefaultActivity.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		return shadowOf((SoundPool) field.get(DefaultActivity.activity));
	}

	static SQLiteDatabase database() {
		return SQLiteDatabase.openDatabase(ArgumentConfig.DATABASE_NAMEPATH, null, SQLiteDatabase.OPEN_READWRITE);
	}

	/** The first column of the first row a query gives, as a string. */
	static String query(String sql, String... args) {
		SQLiteDatabase db = database();
		Cursor cursor = db.rawQuery(sql, args);
		// An empty result gives null. The cursor and the database are closed even if reading
		// fails.
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
			db.close();
		}
	}

	static void execute(String sql, Object... args) {
		SQLiteDatabase db = database();
		// Each call opens its own connection and closes it after the one statement.
		db.execSQL(sql, args);
		db.close();
	}
}
