/*
 * Creates the app's SQLite schema and seed data the first time the database is opened. When no
 * database file exists, the Android framework calls onCreate, which runs three CREATE TABLE
 * statements and then each asset script through execSqlFile. onUpgrade runs an upgrade script and
 * then calls onCreate again. Each DAO in this package builds its own helper and opens and closes
 * it around every call.
 */
package com.altaria.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * Opens the "altaria" SQLite database at version 1 and, on first creation, builds three
 * tables and fills them from SQL asset scripts.
 */
public class DatabaseHelper extends SQLiteOpenHelper  {

	/**
	 * Kept so execSqlFile can reach the asset manager from onCreate and onUpgrade.
	 */
	private Context context;

	private static final String DATABASE_NAME = "altaria";
	private static final int DATABASE_VERSION = 1;
	private static final String CREATE_RSS_ITEM_TABLE = "CREATE TABLE rss_item(id INTEGER PRIMARY KEY AUTOINCREMENT, rss_id integer not null, " +
			"title text not null, url text not null, description text, pub_date text not null, read not null default 0);";
	private static final String CREATE_RSS_TABLE = "CREATE TABLE rss (id INTEGER PRIMARY KEY, title text not null, url text not null, favourite integer not null default 0);";
	private static final String CREATE_PLAYER_TABLE = "CREATE TABLE player(id INTEGER PRIMARY KEY AUTOINCREMENT, name text not null, url text not null," +
			"\troster_name text not null, favourite integer not null default 0);";
	private static final String CREATEFILE = "create.sql";
	private static final String UPGRADEFILE = "upgrade.sql";
	/**
	 * Asset folder that holds the scripts; execSqlFile adds it as a prefix, so create.sql is read
	 * from sql/create.sql.
	 */
	private static final String SQL_DIR = "sql";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_RSS_TABLE);
		db.execSQL(CREATE_RSS_ITEM_TABLE);
		db.execSQL(CREATE_PLAYER_TABLE);
		// The scripts run in this order after the tables exist. An IOException or
		// java.sql.SQLException from one script is printed, and the scripts after it are skipped.
		try {
			execSqlFile(CREATEFILE, db);
			execSqlFile("lgd.sql", db);
			execSqlFile("ecw.sql", db);
			execSqlFile("tna.sql", db);
			execSqlFile("wcw.sql", db);
			execSqlFile("wwe.sql", db);
			execSqlFile("roh.sql", db);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void execSqlFile(final String sqlFile, final SQLiteDatabase db) throws SQLException, IOException {
		Log.i("  exec sql file: {}", sqlFile);
		// The path is resolved against the app's assets, for example sql/lgd.sql. Each returned
		// statement then goes to execSQL on its own, in list order.
		final List<String> statements = SQLParser.parseSqlFile(SQL_DIR + '/' + sqlFile, context.getAssets());
		for (final String statement : statements) {
			Log.d("    sql: {}", statement);
			db.execSQL(statement);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			execSqlFile(UPGRADEFILE, db);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// After the upgrade script, this runs the CREATE TABLE statements and every seed script
		// again against the same database.
		onCreate(db);
	}
}
