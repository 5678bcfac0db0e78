package com.prisanex.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Opens a database that ships as an asset: on first use the asset is copied to the app's
 * database path, and opened from there.
 */
public class DataBaseHelper {
	public SQLiteDatabase myDataBase;
	private Context context;
	private String name;

	public DataBaseHelper(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	public void opendatabase() throws IOException {
		File file = context.getDatabasePath(name);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			InputStream input = context.getAssets().open(name);
			Files.copy(input, file.toPath());
			input.close();
		}
		myDataBase = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	public void close() {
		if (myDataBase != null) {
			myDataBase.close();
		}
	}
}
