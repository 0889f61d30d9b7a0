package chuck.storage;

import com.readystatesoftware.chuck.internal.data.HttpTransaction;

import orm.ChuckConfig;

// 描述 Chuck 数据库的表结构信息
public class ChuckSchemaHolder {
    public static ChuckConfig schema; // Chuck 数据库的表结构配置信息

    static {
        // 注册 HttpTransaction 表
        ChuckConfig chuckConfig = getSchema();
        // Runs once at class load, so HttpTransaction is registered before any copySchema call
        // reads the list.
        chuckConfig.entityClasses.add(HttpTransaction.class); // 添加 HttpTransaction 表
    }

    // 复制 Chuck 数据库的表结构配置信息
    public static ChuckConfig copySchema() {
        ChuckConfig origConfig = getSchema(); // 获取原始的 Chuck 数据库的表结构配置信息
        ChuckConfig chuckConfig = new ChuckConfig(origConfig); // 复制 ChuckConfig 对象
        for (Class clazz : origConfig.getEntityClasses()) {
            chuckConfig.entityClasses.add(clazz); // 复制每个表的信息
        }
        // Only the returned copy is marked enabled. The flag on the shared schema is not touched.
        chuckConfig.enabled = true; // 启用
        return chuckConfig;
    }

    // 获取 Chuck 数据库的表结构配置信息
    public static ChuckConfig getSchema() {
        // Lazy creation without locking. The static block calls this first, so schema is already
        // set before other callers reach it.
        if (schema == null) {
            schema = new ChuckConfig(); // 创建 ChuckConfig 对象
        }
        return schema;
    }

}
