/*
 * Opens an SQLite database through SQLiteOpenHelper, creating one AdsInfo table when the database
 * is first created. The constructor also opens the private "mydata" SharedPreferences.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabaseHelper extends SQLiteOpenHelper {

    /**
     * adsId auto-increments as the primary key; name, imgName and url are text, and ver is an
     * integer.
     */
    public static final String CREATE_ADSINFO= "CREATE TABLE AdsInfo (adsId  integer PRIMARY KEY Autoincrement "
            +",name text "
            +",imgName text "
            +",ver integer"
            +",url text )";

    private Context myContext;
    private SharedPreferences sp;

    MyDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int versioin) {
        super(context, name, factory, versioin);
        myContext = context;

        sp = myContext.getSharedPreferences("mydata", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file does not yet exist, so schema
        // changes here never reach existing installs.
        db.execSQL(CREATE_ADSINFO);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveData (){
    }

    public int getData(){
        return 1;
    }


}
