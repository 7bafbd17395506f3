/*
 * Loads formula records from an SQLite file named data.db that is copied out of the app's assets
 * the first time it is needed. openDatabase opens the file if it is already in the context's
 * databases folder; otherwise it copies the asset there and calls itself again to open the copy.
 * getAllFormulas turns each row of the formula table into a DataModel. getFormulaContent looks up
 * one content value by grade and title. Each of the two lookups opens its own connection and
 * closes it before returning.
 */
package tai.mengzhu.circle.guide;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.DataModel;

public class FormulaDatabase {
    public static List<DataModel> getAllFormulas(){
        FormulaDatabase formulaDatabase = new FormulaDatabase();
        SQLiteDatabase db = formulaDatabase.openDatabase(App.getInstance());
        String sql = "select * from formula";
        Cursor cursor = db.rawQuery(sql, null);
        List<DataModel> dataModels = new ArrayList<>();
        try {
            // moveToFirst returns false on an empty table, so the loop is skipped and an empty
            // list is returned.
            if (cursor.moveToFirst()) {
                do {
                    DataModel model = new DataModel();
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String content = cursor.getString(cursor.getColumnIndex("content"));
                    String grade = cursor.getString(cursor.getColumnIndex("grade"));
                    model.setTitle(title);
                    model.setContent(content);
                    model.setGrade(grade);
                    dataModels.add(model);
                } while (cursor.moveToNext());
            }
        } finally {
            // Closing in finally releases the cursor and connection even if a column read throws.
            cursor.close();
            db.close();
        }
        return dataModels;
    }

    public static String getFormulaContent(String grade,String title){
        String sql = "select content from formula where grade=? and title=?";
        Cursor cursor = null;
        SQLiteDatabase db = null;
        // Stays the empty string when no row matches or when any step throws, so callers never
        // receive null.
        String content = "";
        try {
            FormulaDatabase formulaDatabase = new FormulaDatabase();
            db = formulaDatabase.openDatabase(App.getInstance());
            cursor = db.rawQuery(sql, new String[]{grade,title});
            if (cursor.moveToFirst()) {
                // Index 0 is the content column, the only one selected; if several rows share
                // grade and title, only the first is used.
                content = cursor.getString(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            if (db != null) db.close();
        }
        return content;
    }

    // Opens data.db, copying it from the assets on first use
    public SQLiteDatabase openDatabase(Context ctx) {
        // The database lives in the context's databases folder, <databases>/data.db.
        String fileName = ctx.getDatabasePath("data.db").getPath();
        String path = new File(fileName).getParent();
        File pathfile = new File(path);
        File file = new File(fileName);
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            Log.i("test", "pathStr=" + pathfile);
            // mkdir creates only the last folder level; its result is just logged, and the copy
            // below is tried either way.
            boolean bool = pathfile.mkdir();
            if (bool) {
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }
        }
        try {

            InputStream is = ctx.getAssets().open("data.db");
            Log.i("test", "" + is);
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int count = 0;
            // read returns -1 at the end of the stream; writing only count bytes handles a short
            // last chunk, e.g. a 2500-byte asset is written as 1024, 1024 and 452 bytes.
            while((count=is.read(buffer))>0){
                fos.write(buffer,0, count);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The file now exists, so this second call takes the open branch.
        return openDatabase(ctx);
    }

}
