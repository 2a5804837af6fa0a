/*
 * Plain mutable holder for one table column. It pairs the column's database name and database type
 * with a Java property name and a Java type, and keeps the Java type both as a fully qualified
 * name and as a simple name. There is no validation or defaulting: every field is null until its
 * setter runs, and each getter returns whatever was last set.
 */
package cn.qualaza.mpgen.common;

/**
 * <p>
 * 表字段
 * </p>
 */
public class Column {

    /** 数据库字段名 */
    private String dbName;
    /** java属性名 */
    private String javaName;
    /** 数据库类型 */
    private String dbTypeName;
    /** java类型全名 */
    private String typeName;
    /** java类型简名 */
    private String typeSimpleName;

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getJavaName() {
        return javaName;
    }

    public void setJavaName(String javaName) {
        this.javaName = javaName;
    }

    public String getDbTypeName() {
        return dbTypeName;
    }

    public void setDbTypeName(String dbTypeName) {
        this.dbTypeName = dbTypeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeSimpleName() {
        return typeSimpleName;
    }

    public void setTypeSimpleName(String typeSimpleName) {
        this.typeSimpleName = typeSimpleName;
    }
}
