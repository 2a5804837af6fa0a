/*
 * Stateless static helpers for turning table metadata into Java code: they convert snake_case
 * names to camel case and map database type names to Java classes.
 */
package cn.qualaza.mpgen.util;

import cn.hutool.core.util.StrUtil;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

/**
 * <p>
 * 命名及类型转换工具
 * </p>
 */
public class NameUtil {

    /**
     * 下划线转驼峰
     *
     * @param name       下划线名称
     * @param firstUpper 首字母是否大写
     * @return 驼峰名称
     */
    public static String underlineToHump(String name, boolean firstUpper) {
        // For example, user_info becomes userInfo here, and upperFirst then gives UserInfo when
        // firstUpper is true.
        String hump = StrUtil.toCamelCase(name);
        return firstUpper ? StrUtil.upperFirst(hump) : hump;
    }

    /**
     * 数据库类型转java类型，未知类型为String
     *
     * @param dbType 数据库类型（DATA_TYPE）
     * @return java类型
     */
    public static Class<?> dbTypeToJavaType(String dbType) {
        // Matching is exact and case-sensitive, so INT or varchar(9) falls through to String, and
        // a null dbType throws NullPointerException from the string switch.
        switch (dbType) {
            case "tinyint":
            case "smallint":
            case "mediumint":
            case "int":
                return Integer.class;
            case "bigint":
                return Long.class;
            case "float":
                return Float.class;
            case "double":
                return Double.class;
            case "decimal":
                return BigDecimal.class;
            case "date":
                return LocalDate.class;
            case "datetime":
            case "timestamp":
                return LocalDateTime.class;
            case "time":
                return LocalTime.class;
            case "bit":
                return Boolean.class;
            // Any type not listed above, such as varchar, text or json, maps to String.
            default:
                return String.class;
        }
    }
}
