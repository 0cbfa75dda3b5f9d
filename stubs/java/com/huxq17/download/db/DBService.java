// Stand-in for the Pump downloader library (com.huxq17.download), which no registry serves.
package com.huxq17.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huxq17.download.core.DownloadDetailsInfo;
import com.huxq17.download.core.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of all downloads, kept in a SQLite database so they outlive the process.
 */
public class DBService {
    private static final String TABLE = "download_info";
    private static DBService instance;

    private final SQLiteOpenHelper helper;

    private DBService(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "pump_downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, url TEXT, file_path TEXT, tag TEXT,"
                        + " create_time INTEGER, completed_size INTEGER, content_length INTEGER, status TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DBService(context);
        }
    }

    public static synchronized DBService getInstance() {
        return instance;
    }

    /**
     * Null when there is no record under this id.
     */
    public DownloadDetailsInfo getDownloadInfo(String id) {
        List<DownloadDetailsInfo> found = query("id = ?", new String[]{id});
        return found.isEmpty() ? null : found.get(0);
    }

    public List<DownloadDetailsInfo> getDownloadList() {
        return query(null, null);
    }

    /**
     * Writes the record, adding it if new.
     */
    public void updateInfo(DownloadDetailsInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("url", info.getUrl());
        values.put("file_path", info.getFilePath());
        values.put("tag", info.getTag());
        values.put("create_time", info.getCreateTime());
        values.put("completed_size", info.getCompletedSize());
        values.put("content_length", info.getContentLength());
        values.put("status", info.getStatus().name());
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteInfo(String id) {
        helper.getWritableDatabase().delete(TABLE, "id = ?", new String[]{id});
    }

    private List<DownloadDetailsInfo> query(String selection, String[] args) {
        List<DownloadDetailsInfo> result = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"id", "url", "file_path", "tag", "create_time", "completed_size", "content_length", "status"},
                selection, args, null, null, "create_time")) {
            while (cursor.moveToNext()) {
                DownloadDetailsInfo info = new DownloadDetailsInfo(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getLong(4));
                info.setCompletedSize(cursor.getLong(5));
                info.setContentLength(cursor.getLong(6));
                info.setStatus(DownloadInfo.Status.valueOf(cursor.getString(7)));
                result.add(info);
            }
        }
        return result;
    }
}
