/*
 * Generates entity, mapper XML and mapper interface sources for database tables, driven by
 * settings. execute picks the table list: either the names in the genTables JSON array or, when
 * that array is empty, every table from show tables. queryColumns reads each table's column names
 * and types from information_schema and maps them to Column objects with Java names and types.
 * parseTable wraps them in a Table without the id column, and genFile renders three classpath
 * templates into files under projectPath. SQL failures are logged, not thrown.
 */
package cn.qualaza.mpgen.generator.impl;

import cn.qualaza.mpgen.common.Column;
import cn.qualaza.mpgen.common.Table;
import cn.qualaza.mpgen.generator.Generator;
import cn.qualaza.mpgen.util.NameUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.db.Entity;
import cn.hutool.db.ds.simple.SimpleDataSource;
import cn.hutool.db.handler.EntityListHandler;
import cn.hutool.db.sql.SqlExecutor;
import cn.hutool.extra.template.Template;
import cn.hutool.extra.template.TemplateConfig;
import cn.hutool.extra.template.TemplateEngine;
import cn.hutool.extra.template.TemplateUtil;
import cn.hutool.json.JSONUtil;
import cn.hutool.setting.Setting;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Mybatis plus代码生成器
 * </p>
 */
public class MybatisPlusGenerator implements Generator {

    private static final Logger logger = LoggerFactory.getLogger(MybatisPlusGenerator.class);
    /**
     * Read by every step; keys used are projectPath, dbUrl, username, password, genTables,
     * database, codePath, xmlPath and packageName.
     */
    private Setting setting;
    private DataSource ds;
    private TemplateEngine engine;
    private String projectPath;

    public MybatisPlusGenerator(Setting setting) {
        this.projectPath = setting.get("projectPath");
        this.setting = setting;
        this.ds = new SimpleDataSource(setting.get("dbUrl"),
                setting.get("username"), setting.get("password"));
        // Templates are looked up in the classpath folder named templates.
        this.engine = TemplateUtil.createEngine(
                new TemplateConfig("templates", TemplateConfig.ResourceMode.CLASSPATH));
    }

    @Override
    public void execute() {
        String genTables = setting.get("genTables");
        // genTables must be a JSON array string such as ["user","order"]; an empty array [] makes
        // execute generate all tables.
        List<String> genTableNames = JSONUtil.parseArray(genTables).toList(String.class);
        if (CollectionUtil.isNotEmpty(genTableNames)) {
            queryColumns(genTableNames);
        } else {
            genAllTable();
        }
    }

    private void genAllTable() {
        Connection conn = null;
        try {
            conn = ds.getConnection();
            List<Entity> tables = SqlExecutor.query(conn, "show tables", new EntityListHandler());
            // Each show tables row has a single column whose label depends on the schema name, so
            // the value of its first field is taken.
            List<String> tableNames = tables.stream().map(entity -> {
                Set<String> names = entity.getFieldNames();
                String[] nameList = names.toArray(new String[names.size()]);
                return entity.getStr(nameList[0]);
            }).collect(Collectors.toList());
            logger.info("tables====={}", JSONUtil.toJsonStr(tables));
            // This connection stays open while queryColumns opens and closes a second one.
            queryColumns(tableNames);
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
    }

    private void queryColumns(List<String> tables) {
        // Limits the column lookup to one schema, since the same table name can exist in several.
        String database = setting.get("database");
        Connection conn = null;
        try {
            conn = ds.getConnection();
            // One query per table, all on the same connection; an SQLException stops the loop, and
            // files already written for earlier tables remain.
            for (String table : tables) {
                List<Entity> columns = SqlExecutor.query(conn, "select COLUMN_NAME, DATA_TYPE " +
                                "from information_schema.COLUMNS where table_name = ? and TABLE_SCHEMA = ?",
                        new EntityListHandler(), table, database);
                logger.info("table={}===columns====={}", table, JSONUtil.toJsonStr(columns));
                List<Column> columnList = columns.stream().map(entity -> {
                    Column column = new Column();
                    String dbName = entity.getStr("COLUMN_NAME");
                    String dbType = entity.getStr("DATA_TYPE");
                    // The full class name and the simple name both come from the same mapped
                    // Class.
                    String javaTypeName = NameUtil.dbTypeToJavaType(dbType).getName();
                    String javaTypeSimpleName = NameUtil.dbTypeToJavaType(dbType).getSimpleName();
                    column.setDbName(dbName);
                    // Field names use the flag false, while entity names in parseTable use true.
                    column.setJavaName(NameUtil.underlineToHump(dbName, false));
                    column.setDbTypeName(dbType);
                    column.setTypeName(javaTypeName);
                    column.setTypeSimpleName(javaTypeSimpleName);
                    return column;
                }).collect(Collectors.toList());
                // 将表转换为java实体
                parseTable(table, columnList);
            }
            logger.info("执行完成===========================");
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
    }

    /**
     * 将表转换为java实体
     *
     * @param tableName 表名
     * @param columns   字段列表
     */
    private void parseTable(String tableName, List<Column> columns) {
        Table table = new Table();
        table.setTableName(tableName);
        table.setEntityName(NameUtil.underlineToHump(tableName, true));
        // A table with no rows in information_schema skips setColumns, so the Table keeps whatever
        // columns value it starts with.
        if (CollectionUtil.isNotEmpty(columns)) {
            // 基础字段不创建
            List<Column> list = columns.stream().filter(column -> !"id".equals(column.getJavaName())).collect(Collectors.toList());
            table.setColumns(list);
        }
        genFile(table);
    }

    /**
     * 生成文件
     *
     * @param table 表
     */
    private void genFile(Table table) {
        String codePath = setting.get("codePath");
        String xmlPath = setting.get("xmlPath");
        cn.qualaza.mpgen.common.Package pack = new cn.qualaza.mpgen.common.Package(setting.get("packageName"));

        Map context = new HashMap();
        // Every setting becomes a template variable; a setting named table would be replaced by
        // the next line.
        context.putAll(setting);
        context.put("table", table);

        File xmlPathFile = new File(projectPath, xmlPath);
        File codePathFile = new File(projectPath, codePath);

        // Example: projectPath /p, codePath src/main/java, packageName com.x and entity User give
        // /p/src/main/java/com/x/entity/User.java.
        File packageFile = new File(codePathFile, pack.getPath());
        File entityFile = new File(packageFile, "entity");
        File daoFile = new File(packageFile, "mapper");
        // The XML goes under xmlPath/mapper, outside the package tree, whereas the interface goes
        // under the package's mapper folder.
        File xmlFile = new File(xmlPathFile, "mapper");

        Template entityTemplate = engine.getTemplate("entity.ftl");
        entityTemplate.render(context, new File(entityFile, table.getEntityName() + ".java"));
        logger.info("生成" + table.getEntityName() + ".java文件===========");

        Template xmlTemplate = engine.getTemplate("mapper.ftl");
        // The XML file and the interface share the EntityNameMapper base name.
        xmlTemplate.render(context, new File(xmlFile, table.getEntityName() + "Mapper.xml"));
        logger.info("生成" + table.getEntityName() + "Mapper.xml文件===========");

        Template mapperTemplate = engine.getTemplate("dao.ftl");
        mapperTemplate.render(context, new File(daoFile, table.getEntityName() + "Mapper.java"));
        logger.info("生成" + table.getEntityName() + "Mapper.java文件===========");
    }
}
