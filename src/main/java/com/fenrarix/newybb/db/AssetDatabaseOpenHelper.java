/*
 * Gives a read-only SQLite handle on a database that starts out as an asset of the same name,
 * copying it into the database folder only when no file is there yet.
 */
package com.fenrarix.newybb.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenrarix.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens a database shipped as an asset. The asset is copied to the app's database path the first
 * time, and that copy is opened from then on.
 */
public class AssetDatabaseOpenHelper {
	private final Context context;
	private final String databaseName;

	public AssetDatabaseOpenHelper(Context context, String databaseName) {
		this.context = context;
		this.databaseName = databaseName;
	}

	public SQLiteDatabase getReadableDatabase() {
		File dbFile = context.getDatabasePath(databaseName);
		// An existing file is opened as it is, so a newer asset is never copied over an earlier
		// copy.
		if (!dbFile.exists()) {
			try {
				copyDatabase(dbFile);
			} catch (IOException e) {
				// A half-written file would pass the exists check next time, so it is removed to
				// let the next call copy again.
				dbFile.delete();
				throw new RuntimeException("Error copying database " + databaseName, e);
			}
		}
		return SQLiteDatabase.openDatabase(dbFile.getPath(), null,
				SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}

	private void copyDatabase(File dbFile) throws IOException {
		// The database folder may not exist yet on a fresh install.
		dbFile.getParentFile().mkdirs();
		FileUtils.copy(context.getAssets().open(databaseName), new FileOutputStream(dbFile));
	}
}
