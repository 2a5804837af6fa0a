/*
 * Integration tests that run the generator against the database configured in generator.setting
 * and then check the files it writes. Each test gets a fresh temporary folder as projectPath, and
 * setUp recreates two tables so that results do not depend on earlier runs. genNamedTables limits
 * generation through genTables and checks the contents of the entity, the mapper interface and the
 * XML. genAllTables passes an empty list and expects all three files for both tables.
 */
package cn.qualaza.mpgen.generator.impl;

import cn.hutool.core.io.FileUtil;
import cn.hutool.db.Db;
import cn.hutool.db.ds.simple.SimpleDataSource;
import cn.hutool.setting.Setting;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.sql.SQLException;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * <p>
 * 代码生成测试，连接generator.setting中的数据库
 * </p>
 */
public class MybatisPlusGeneratorTest {

    /**
     * These are where generated files are expected under the temporary projectPath; the asserted
     * namespace com.example.demo.mapper matches this package path.
     */
    private static final String JAVA = "src/main/java/com/example/demo/";
    private static final String XML = "src/main/resources/mapper/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Setting setting;

    @Before
    public void setUp() throws SQLException {
        setting = new Setting("generator.setting");
        // Sends all output into the per-test temporary folder, so generated files never land in
        // the real project.
        setting.set("projectPath", folder.getRoot().getPath());
        Db db = Db.use(new SimpleDataSource(setting.get("dbUrl"), setting.get("username"), setting.get("password")));
        // Dropping the tables first keeps setUp repeatable when they survive an earlier run, since
        // nothing here drops them afterwards.
        db.execute("drop table if exists mpgen_user_info, mpgen_order");
        db.execute("create table mpgen_user_info (id bigint, user_name varchar(9), balance decimal, created_at datetime)");
        db.execute("create table mpgen_order (id bigint, order_no varchar(9))");
    }

    @Test
    public void genNamedTables() {
        // mpgen_missing does not exist in the database, while mpgen_order exists but is left out
        // of this list.
        setting.set("genTables", "[\"mpgen_user_info\", \"mpgen_missing\"]");
        new MybatisPlusGenerator(setting).execute();

        String entity = read(JAVA + "entity/MpgenUserInfo.java");
        assertTrue(entity.contains("@TableName(\"mpgen_user_info\")"));
        assertTrue(entity.contains("import java.math.BigDecimal;"));
        assertTrue(entity.contains("import java.time.LocalDateTime;"));
        assertTrue(entity.contains("private String userName;"));
        assertTrue(entity.contains("private LocalDateTime createdAt;"));
        // The id column must not produce a field named id in the entity.
        assertFalse(entity.contains(" id;"));
        assertTrue(read(JAVA + "mapper/MpgenUserInfoMapper.java").contains("MpgenUserInfoMapper extends BaseMapper<MpgenUserInfo>"));
        String xml = read(XML + "MpgenUserInfoMapper.xml");
        assertTrue(xml.contains("namespace=\"com.example.demo.mapper.MpgenUserInfoMapper\""));
        assertTrue(xml.contains("type=\"com.example.demo.entity.MpgenUserInfo\""));
        assertTrue(xml.contains("<result column=\"user_name\" property=\"userName\"/>"));
        // 库中没有的表：文件无字段；未指定的表不生成
        assertFalse(read(JAVA + "entity/MpgenMissing.java").contains("private"));
        assertTrue(file(XML + "MpgenMissingMapper.xml").exists());
        assertFalse(file(JAVA + "entity/MpgenOrder.java").exists());
    }

    @Test
    public void genAllTables() {
        // An empty list makes the generator cover the database's tables, including both tables
        // created in setUp.
        setting.set("genTables", "[]");
        new MybatisPlusGenerator(setting).execute();

        for (String entity : new String[]{"MpgenUserInfo", "MpgenOrder"}) {
            assertTrue(file(JAVA + "entity/" + entity + ".java").exists());
            assertTrue(file(JAVA + "mapper/" + entity + "Mapper.java").exists());
            assertTrue(file(XML + entity + "Mapper.xml").exists());
        }
    }

    private File file(String path) {
        return new File(folder.getRoot(), path);
    }

    private String read(String path) {
        return FileUtil.readUtf8String(file(path));
    }
}
