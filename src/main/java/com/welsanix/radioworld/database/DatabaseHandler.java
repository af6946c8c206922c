/*
 * Stores radio stations in a SQLite database with two tables that have identical columns:
 * radioTable for saved stations and favoriteTable for recent ones. Each public method opens the
 * database, runs one insert, delete or query, turns rows into ItemsRadio objects by column index,
 * and closes the database before returning. Lookups and deletes match on the station name. Inserts
 * do not check for an existing row, so the same name can be stored twice unless a caller checks
 * with isRadioThere or isRecentRadioThere first. A version change goes through onUpgrade, which
 * drops both tables and rebuilds them, discarding every stored station.
 */
package com.welsanix.radioworld.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.welsanix.radioworld.modules.ItemsRadio;

import java.util.ArrayList;
import java.util.List;

/**
 * Database class
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper run onUpgrade on existing installs, which drops every
     * stored station.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "favorite";
    private static final String TABLE_NAME = "radioTable";
    private static final String TABLE_NAME_RECENT = "favoriteTable";


    /**
     * The id column is INTEGER PRIMARY KEY, so SQLite assigns it on insert. addRadio and addRecent
     * never set it, and every reader skips it by starting at column index 1.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_RADIO_NAME = "radioName";
    private static final String KEY_RADIO_LOCATION = "radioLocation";
    private static final String KEY_RADIO_URL_LINK = "radioURLlink";
    private static final String KEY_ICON_URL = "radioIconURL";
    private static final String KEY_STATION_GENRE = "stationGenre";



    private String TAG = getClass().getName();

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * create table
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d(TAG,"onCreate");

        // The column order here fixes the cursor indexes used by every SELECT * reader: 1 name, 2
        // location, 3 stream URL, 4 icon URL, 5 genre. Adding or reordering columns means changing
        // those getString indexes too.
        String CREATE_TABLE = "CREATE TABLE "
                + TABLE_NAME + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_RADIO_NAME + " TEXT,"
                + KEY_RADIO_LOCATION + " TEXT,"
                + KEY_RADIO_URL_LINK + " TEXT,"
                + KEY_ICON_URL + " TEXT,"
                + KEY_STATION_GENRE + " TEXT"+ ")";
        db.execSQL(CREATE_TABLE);

        // Same six columns as the saved table, so the same index mapping into ItemsRadio serves
        // both tables.
        String CREATE_RECENT_TABLE = "CREATE TABLE "
                + TABLE_NAME_RECENT + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_RADIO_NAME + " TEXT,"
                + KEY_RADIO_LOCATION + " TEXT,"
                + KEY_RADIO_URL_LINK + " TEXT,"
                + KEY_ICON_URL + " TEXT,"
                + KEY_STATION_GENRE + " TEXT"+ ")";
        db.execSQL(CREATE_RECENT_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG,"onUpgrade");
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_RECENT);

        // Runs after both drops, so the tables are recreated empty with the current schema.
        onCreate(db);
    }
    // make list of all saved items

    public List<ItemsRadio> getAllData() {
        Log.d(TAG,"getAllData()");
        List<ItemsRadio> radioList = new ArrayList<ItemsRadio>();

        // A writable handle is opened even for reads and closed at the end, so every call reopens
        // the database.
        SQLiteDatabase db = getWritableDatabase();

        String selectQuery = "SELECT * FROM "+TABLE_NAME;

        Cursor cursorDatabase = db.rawQuery(selectQuery, null);
        cursorDatabase.moveToFirst();

        // On an empty table, moveToFirst returns false, the loop is skipped and an empty list is
        // returned.
        if (cursorDatabase.moveToFirst()) {
            do {
                ItemsRadio radio = new ItemsRadio();

                radio.setRadioName(cursorDatabase.getString(1));
                radio.setRadioLocation(cursorDatabase.getString(2));
                radio.setRadioURL(cursorDatabase.getString(3));
                radio.setRadioIconURL(cursorDatabase.getString(4));
                radio.setRadioGenre(cursorDatabase.getString(5));

                radioList.add(radio);

            } while (cursorDatabase.moveToNext());
        }
        cursorDatabase.close();

        db.close();
        return radioList;
    }
    /**
     * get data by their station name
     * @param radioName station name
     * @return the last matching station, or null
     */

    public ItemsRadio getDataRadioName(String radioName) {
        Log.d(TAG,"getDataRadioName()");
        SQLiteDatabase db = getWritableDatabase();
        ItemsRadio radio = null;

        String selectQuery = "SELECT * FROM "+TABLE_NAME+ " WHERE "+KEY_RADIO_NAME+ "= ?";

        Cursor cursorDatabase = db.rawQuery(selectQuery, new String[] {String.valueOf(radioName)});

        // Each matching row replaces radio. Names can repeat because addRadio does not check for
        // them, so the loop may run several times.
        if (cursorDatabase.moveToFirst()) {
            do {
                radio = new ItemsRadio();

                radio.setRadioName(cursorDatabase.getString(1));
                radio.setRadioLocation(cursorDatabase.getString(2));
                radio.setRadioURL(cursorDatabase.getString(3));
                radio.setRadioIconURL(cursorDatabase.getString(4));
                radio.setRadioGenre(cursorDatabase.getString(5));

            } while (cursorDatabase.moveToNext());
        }
        cursorDatabase.close();

        db.close();

        return radio;
    }

    /**
     * True if at least one saved row has exactly this name. A null radioName throws at replace.
     */
    public Boolean isRadioThere(String radioName){

        Log.d(TAG,"isRadioThere()");

        radioName = radioName.replace("'", "'");

        SQLiteDatabase db = getWritableDatabase();

        String selectQuery = "SELECT * FROM "+TABLE_NAME+ " WHERE "+KEY_RADIO_NAME+ "= ?";

        // The name is passed as a bound argument, so quotes inside it need no escaping in the SQL
        // text.
        Cursor cursorDatabase = db.rawQuery(selectQuery, new String[] {radioName});
        if (cursorDatabase.moveToFirst()) {

            ItemsRadio radio = new ItemsRadio();

            radio.setRadioName(cursorDatabase.getString(1));
            radio.setRadioLocation(cursorDatabase.getString(2));
            radio.setRadioURL(cursorDatabase.getString(3));
            radio.setRadioIconURL(cursorDatabase.getString(4));
            radio.setRadioGenre(cursorDatabase.getString(5));

            cursorDatabase.close();
            db.close();
            return true;

        } else {
            cursorDatabase.close();
            db.close();
            return false;
        }
    }

    /**
     * Inserts a new row on every call. Name, location and genre must be non-null, since replaceAll
     * is called on them, while the two URLs are put as they are.
     */
    public void addRadio(ItemsRadio radio) {
        Log.d(TAG,"addRadio()");

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();


        contentValues.put(KEY_RADIO_NAME, radio.getRadioName().replaceAll("'", "'"));
        contentValues.put(KEY_RADIO_LOCATION, radio.getRadioLocation().replaceAll("'", "'"));
        contentValues.put(KEY_RADIO_URL_LINK, radio.getRadioURL());
        contentValues.put(KEY_ICON_URL, radio.getRadioIconURL());
        contentValues.put(KEY_STATION_GENRE, radio.getRadioGenre().replaceAll("'", "'"));

        db.insert(TABLE_NAME, null, contentValues);

        db.close();
    }

    /**
     * Removes every saved row whose name equals radioName exactly, so duplicate rows go together.
     * An exception is printed, and the finally block still closes the database.
     */
    public void deleteRadio(String radioName) {
        Log.d(TAG,"deleteRadio()");
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TABLE_NAME, KEY_RADIO_NAME + "=?", new String[] {radioName});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    // Adding recent radio
    public void addRecent(ItemsRadio radio) {
        // Same mapping as addRadio, but into the recent table. Nothing here records a time or
        // limits the table size, and getAllRecentData has no ORDER BY, so the recent list comes
        // back in whatever order SQLite returns.
        Log.d(TAG,"addRecent()");

        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();


        contentValues.put(KEY_RADIO_NAME, radio.getRadioName().replaceAll("'", "'"));
        contentValues.put(KEY_RADIO_LOCATION, radio.getRadioLocation().replaceAll("'", "'"));
        contentValues.put(KEY_RADIO_URL_LINK, radio.getRadioURL());
        contentValues.put(KEY_ICON_URL, radio.getRadioIconURL());
        contentValues.put(KEY_STATION_GENRE, radio.getRadioGenre().replaceAll("'", "'"));

        db.insert(TABLE_NAME_RECENT, null, contentValues);

        db.close();
    }

    /**
     * Same as deleteRadio but on the recent table: removes all rows with this exact name.
     */
    public void deleteRecentRadio(String radioName) {
        Log.d(TAG,"deleteRecentRadio()");
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(TABLE_NAME_RECENT, KEY_RADIO_NAME + "=?", new String[] {radioName});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }


    /**
     * Mirror of getAllData for the recent table. Returns an empty list when the table has no rows.
     */
    public List<ItemsRadio> getAllRecentData() {
        Log.d(TAG,"getAllData()");
        List<ItemsRadio> radioList = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        String selectQuery = "SELECT * FROM "+TABLE_NAME_RECENT;

        Cursor cursorDatabase = db.rawQuery(selectQuery, null);
        cursorDatabase.moveToFirst();

        if (cursorDatabase.moveToFirst()) {
            do {
                ItemsRadio radio = new ItemsRadio();

                radio.setRadioName(cursorDatabase.getString(1));
                radio.setRadioLocation(cursorDatabase.getString(2));
                radio.setRadioURL(cursorDatabase.getString(3));
                radio.setRadioIconURL(cursorDatabase.getString(4));
                radio.setRadioGenre(cursorDatabase.getString(5));

                radioList.add(radio);

            } while (cursorDatabase.moveToNext());
        }
        cursorDatabase.close();

        db.close();
        return radioList;
    }


    /**
     * Existence check on the recent table. As in getDataRadioName, a null radioName is looked up as
     * the text "null".
     */
    public Boolean isRecentRadioThere(String radioName){

        Log.d(TAG,"isRadioThere()");

        SQLiteDatabase db = getWritableDatabase();

        String selectQuery = "SELECT * FROM "+TABLE_NAME_RECENT+ " WHERE "+KEY_RADIO_NAME+ "= ?";

        Cursor cursorDatabase = db.rawQuery(selectQuery, new String[] {String.valueOf(radioName)});
        // Both branches close the cursor and the database before returning, so each check costs a
        // full open and close.
        if (cursorDatabase.moveToFirst()) {

            ItemsRadio radio = new ItemsRadio();

            radio.setRadioName(cursorDatabase.getString(1));
            radio.setRadioLocation(cursorDatabase.getString(2));
            radio.setRadioURL(cursorDatabase.getString(3));
            radio.setRadioIconURL(cursorDatabase.getString(4));
            radio.setRadioGenre(cursorDatabase.getString(5));

            cursorDatabase.close();
            db.close();
            return true;

        } else {
            cursorDatabase.close();
            db.close();
            return false;
        }
    }

}
