/*
 * Wraps a SQLite file, record.sqlite, that stores saved reference numbers with their company names
 * in the reference table. The inner DBManager creates that table on first open and does nothing on
 * upgrade. insertInFavorites, getAllFavorites, rowIdExists and deleteNumber each get the writable
 * database from DBManager themselves. insert and insertRecent use the db field instead, which only
 * open() sets, so open() must be called before them.
 */
package com.alroria.wapdabill.electricitybill;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.alroria.wapdabill.electricitybill.DataModels.ReferenceModel;

import java.util.ArrayList;

public class DatabaseHelper {
    /**
     * Passed to SQLiteOpenHelper by DBManager as the database file name.
     */
    public String DATABASE_NAME = "record.sqlite";
    static final int DATABASE_VERSION = 1;
    public static final String ID = "id";
    public static final String REF = "ref";
    public static final String COMPANY_NAME = "company";
    public static  final String INPUT_SENTENCE = "input_sentense";
    public static  final String COL_1 = "id";
    public static final String COL_2 = "ref";
    public static  final String COL_3 = "company";
    public static  final String COL_4 = "url";


    public static  String TBL_REFERENCE = "reference";


    /**
     * ref and company are NOT NULL, so an insert with either value null is rejected and insert
     * returns -1. ref has no unique constraint, so callers must check rowIdExists first to avoid
     * duplicates.
     */
    private static final String CREATE_TABLE_REFERENCE = ("create table if not exists " + TBL_REFERENCE +
            "(id integer primary key autoincrement, " +
            "ref TEXT not null," +
            "company TEXT not null " +
            ");"
    );


        private SQLiteDatabase db;
        final Context context;

        DBManager DBHelper;

        public DatabaseHelper(Context ctx) {
            this.context = ctx;
            DBHelper = new DBManager(ctx);
        }

        private class DBManager extends SQLiteOpenHelper {
            public DBManager(Context context) {
                super(context, DATABASE_NAME, null, DATABASE_VERSION);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the database file is first created, and "if not exists" makes it
                // a no-op if the table is already there.
                db.execSQL(CREATE_TABLE_REFERENCE);

            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int i, int i1) {

            }
        }

        /**
         * Sets db for insert and insertRecent, and returns this so calls can be chained.
         */
        public DatabaseHelper open() throws SQLException {
            db = DBHelper.getWritableDatabase();
            return this;
        }

        /**
         * Closes the helper's database, which is the same cached object the other methods got from
         * getWritableDatabase.
         */
        public void close() {
            DBHelper.close();

        }
        /**
         * Passes straight through to SQLiteDatabase.insert on db, returning the new row id or -1
         * on failure. open() must have run first.
         */
        public long insert(String table_name, String nullColumnHack, ContentValues contentValues) {
            return db.insert(table_name, nullColumnHack, contentValues);

        }

        //insert in recent

        public void insertRecent(String Flng, String Slng, String Fcode, String Scode, String word, String mean, String Flocale, String Slocale, int fvrtid, String Fimg, String Simg) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("Flng", Flng);
            contentValues.put("Slng", Slng);
            contentValues.put("Fcode", Fcode);
            contentValues.put("Scode", Scode);
            contentValues.put("word", word);
            contentValues.put("mean", mean);
            contentValues.put("Flocale", Flocale);
            contentValues.put("Slocale", Slocale);
            contentValues.put("fvrtid", fvrtid);
            contentValues.put("Fimg", Fimg);
            contentValues.put("Simg", Simg);
            try {
                // A positive row id shows the success toast, and an exception is caught and shown
                // as a toast. A -1 return shows nothing.
                if (db.insert("tbl_recent", null, contentValues) > 0) {
                    Toast.makeText(context, "Text Translated Successfully", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();

            }
        }


        /**
         * Returns true when the row was written. A -1 from insert, for example when ref is null,
         * gives false.
         */
        public boolean insertInFavorites(String ref,String company){
            SQLiteDatabase sqLiteDatabase = DBHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(REF, ref);
            contentValues.put(COMPANY_NAME,company);
            return sqLiteDatabase.insert(TBL_REFERENCE, null, contentValues) != -1;
        }

      public ArrayList<ReferenceModel> getAllFavorites(){
        ArrayList<ReferenceModel> mlist = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = DBHelper.getWritableDatabase();
        // Rows come back in SQLite's scan order because there is no ORDER BY. Each row becomes a
        // ReferenceModel of id (read as text), ref and company, and an empty table yields an empty
        // list.
        Cursor cursor = sqLiteDatabase.rawQuery("select id,ref,company from " + TBL_REFERENCE,null);
        while (cursor.moveToNext()){
            String id = cursor.getString(cursor.getColumnIndex(ID));
            String ref = cursor.getString(cursor.getColumnIndex(REF));
            String companyname = cursor.getString(cursor.getColumnIndex(COMPANY_NAME));
            mlist.add(new ReferenceModel(id,ref,companyname));
        }
        cursor.close();
        return mlist;
    }

    public  boolean rowIdExists(String ref) {
        SQLiteDatabase sqLiteDatabase = DBHelper.getWritableDatabase();
        // Uses a parameterized exact match on ref, and try-with-resources closes the cursor. Any
        // matching row makes moveToFirst return true.
        try (Cursor cursor = sqLiteDatabase.rawQuery("select ref from " + TBL_REFERENCE + " where ref=?", new String[]{ref})) {
            return cursor.moveToFirst();
        }
    }

    public boolean deleteNumber(String ref){
        SQLiteDatabase sqLiteDatabase = DBHelper.getWritableDatabase();
        // Deletes every row with this ref, so duplicates are removed together. It returns true
        // when at least one row was removed.
        return sqLiteDatabase.delete(TBL_REFERENCE, REF + "=?", new String[]{ref}) > 0;
    }
    }
