/*
 * Unit tests for NameUtil that cover snake_case to camel case with and without a capital first
 * letter, and the database type mapping, with one assertion per mapped Java class plus the
 * fallback to String.
 */
package cn.qualaza.mpgen.util;

import org.junit.Test;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import static org.junit.Assert.assertEquals;

/**
 * <p>
 * 命名及类型转换测试
 * </p>
 */
public class NameUtilTest {

    @Test
    public void underlineToHump() {
        // The two modes differ only in the first letter.
        assertEquals("userInfo", NameUtil.underlineToHump("user_info", false));
        assertEquals("UserInfo", NameUtil.underlineToHump("user_info", true));
    }

    @Test
    public void dbTypeToJavaType() {
        // varchar has no case of its own and reaches String through the default branch, as json
        // does below.
        assertEquals(String.class, NameUtil.dbTypeToJavaType("varchar"));
        assertEquals(Integer.class, NameUtil.dbTypeToJavaType("int"));
        assertEquals(Long.class, NameUtil.dbTypeToJavaType("bigint"));
        assertEquals(Float.class, NameUtil.dbTypeToJavaType("float"));
        assertEquals(Double.class, NameUtil.dbTypeToJavaType("double"));
        assertEquals(BigDecimal.class, NameUtil.dbTypeToJavaType("decimal"));
        assertEquals(LocalDate.class, NameUtil.dbTypeToJavaType("date"));
        assertEquals(LocalDateTime.class, NameUtil.dbTypeToJavaType("datetime"));
        assertEquals(LocalTime.class, NameUtil.dbTypeToJavaType("time"));
        assertEquals(Boolean.class, NameUtil.dbTypeToJavaType("bit"));
        // 未知类型
        assertEquals(String.class, NameUtil.dbTypeToJavaType("json"));
    }
}
