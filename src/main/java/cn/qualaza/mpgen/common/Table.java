/*
 * Plain mutable holder for one table: its database name, the entity class name used for it, and
 * its columns, all null until set.
 */
package cn.qualaza.mpgen.common;

import java.util.List;

/**
 * <p>
 * 表
 * </p>
 */
public class Table {

    /** 表名 */
    private String tableName;
    /** 实体类名 */
    private String entityName;
    /** 字段列表 */
    private List<Column> columns;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public List<Column> getColumns() {
        return columns;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * through getColumns.
     */
    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }
}
