/*
 * Opens the favorites database. On first creation it builds the table and its indexes and fills
 * them from a string resource, and on a version change it runs SQL from another resource. Both
 * resources hold one statement per line, and each non-blank line runs in order inside a single
 * transaction.
 */
package com.jalnomex.CitateCelebre.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalnomex.CitateCelebre.R;

public class CitateSQLiteOpenHelper extends SQLiteOpenHelper{
	
	public static final int VERSION = 1;
	public static final String DB_NAME = "citate_celebre_db.sqlite";
	public static final String FAV_TABLE = "favorite";
	private Context ctx = null;
	
	public CitateSQLiteOpenHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
        this.ctx = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		dropAndCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		updateTables(db);
	}
	
	/**
	 * Dropping the table also drops its indexes, so the CREATE INDEX statements without IF NOT
	 * EXISTS that follow do not fail on names that already exist.
	 */
	protected void dropAndCreate(SQLiteDatabase db) {
		db.execSQL("DROP table IF EXISTS "+FAV_TABLE+";");
		createTables(db);
		populateTables(db);
    }
	
	protected void createTables(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS "+FAV_TABLE+" (favorite_id INTEGER PRIMARY KEY NOT NULL, "
									+" quote_id INTEGER, author_name VARCHAR(255), category VARCHAR(255)"
									+", content TEXT, added DATETIME DEFAULT (DATETIME('now','localtime')));");
		db.execSQL("CREATE INDEX favorite_id ON "+FAV_TABLE+" (favorite_id ASC);");
		db.execSQL("CREATE INDEX quote_id ON "+FAV_TABLE+" (quote_id ASC);");
    }
	
	/**
	 * If any line throws, setTransactionSuccessful is skipped and endTransaction rolls back every
	 * statement already run. The exception then reaches the caller.
	 */
	protected void updateTables(SQLiteDatabase db) {
		String sql = ctx.getString(R.string.database_update);
		String[] queries = sql.split("\n");
		db.beginTransaction();
		try{
			execMultipleSQL(db, queries);
			db.setTransactionSuccessful();
		}catch(SQLException e){
			throw e;
		}finally{
			db.endTransaction();
		}
    }
	
	protected void populateTables(SQLiteDatabase db) {
		String sql = ctx.getString(R.string.database_populate);
		String[] queries = sql.split("\n");
		db.beginTransaction();
		try{
			execMultipleSQL(db, queries);
			db.setTransactionSuccessful();
		}catch(SQLException e){
			throw e;
		}finally{
			db.endTransaction();
		}
    }
	
	private void execMultipleSQL(SQLiteDatabase db, String[] sql) {
		for( String s : sql ){
	
			// Lines that are empty or hold only whitespace are skipped rather than passed to
			// execSQL.
			if (s.trim().length()>0) {
				db.execSQL(s);
			}
		}
	}
}
