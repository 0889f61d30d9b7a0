package chuck.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import entity.TableMetadata;
import orm.ChuckConfig;
import orm.SchemaMigrator;
import orm.SqlDatabase;
import text.Strings;

import java.util.List;

public class ChuckDbHelper extends SQLiteOpenHelper {

    public ChuckDbHelper(Context context) {
        // Raising the version number 3 makes SQLiteOpenHelper call onUpgrade on devices that hold
        // an older file.
        super(context, "chuck.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建 Chuck 数据库的表结构
        ChuckConfig chuckConfig = ChuckSchemaHolder.copySchema(); // 复制 Chuck 数据库的表结构配置
        SchemaMigrator migrator = new SchemaMigrator(chuckConfig, db); // 创建 SchemaMigrator 对象
        for (Class clazz : migrator.config.getEntityClasses()) {
            TableMetadata tableMetadata = migrator.config.tableFor(clazz);
            migrator.createTable(migrator.database, tableMetadata.getTableName(), tableMetadata.getColumns()); // 创建表结构
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 升级 Chuck 数据库的表结构
        ChuckConfig chuckConfig = ChuckSchemaHolder.copySchema(); // 复制 Chuck 数据库的表结构配置
        SchemaMigrator migrator = new SchemaMigrator(chuckConfig, db); // 创建 SchemaMigrator 对象
        for (Class clazz : migrator.config.getEntityClasses()) {
            TableMetadata tableMetadata = migrator.config.tableFor(clazz);
            SqlDatabase database = migrator.database;
            String tableName = tableMetadata.getTableName();
            List columns = tableMetadata.getColumns();
            String sql = Strings.concat("pragma table_info('", tableName, "')");
            // rawQuery needs the underlying SQLiteDatabase, so this cast requires
            // migrator.database to be a SqlDatabaseWrapper, else ClassCastException.
            Cursor cursor = ((SchemaMigrator.SqlDatabaseWrapper) database).db.rawQuery(sql, null);
            try {
                // 表不存在则创建，否则升级表结构
                if (cursor.getCount() == 0) {
                    migrator.createTable(database, tableName, columns);
                } else {
                    migrator.updateTable(database, tableName, cursor, columns);
                }
            } finally {
                // Closed in finally so the cursor is released even if createTable or updateTable
                // throws.
                cursor.close();
            }
        }
    }

}
