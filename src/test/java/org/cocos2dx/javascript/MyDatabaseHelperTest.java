/*
 * Opens MyDatabaseHelper's AdsInfo table on a Robolectric SQLite file to check that a deleted id
 * is not handed out again and that reopening at version 2 keeps the rows.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseHelperTest {

    @Test
    public void idsAreNotReusedAndAHigherVersionKeepsTheRows() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new MyDatabaseHelper(context, "ads.db", null, 1).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("name", "ad");
        db.insert("AdsInfo", null, row);
        long last = db.insert("AdsInfo", null, row);
        db.delete("AdsInfo", "adsId = ?", new String[] {String.valueOf(last)});
        // The two inserts get ids 1 and 2. After deleting 2, the next insert gets 3. A plain
        // INTEGER PRIMARY KEY without AUTOINCREMENT would give 2 again.
        assertEquals(last + 1, db.insert("AdsInfo", null, row));
        db.close();

        db = new MyDatabaseHelper(context, "ads.db", null, 2).getWritableDatabase();
        // Rows 1 and 3 must still be there after the version 2 upgrade.
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "AdsInfo"));
        db.close();
    }
}
