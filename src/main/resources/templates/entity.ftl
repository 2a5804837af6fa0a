package ${packageName}.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
<#-- java.lang以外的类型需要import，去重 -->
<#assign imports = []>
<#list (table.columns)![] as column>
<#if !column.typeName?starts_with("java.lang.") && !imports?seq_contains(column.typeName)>
<#assign imports = imports + [column.typeName]>
</#if>
</#list>
<#list imports as typeName>
import ${typeName};
</#list>

/**
 * <p>
 * ${table.tableName}
 * </p>
 */
@Data
@TableName("${table.tableName}")
public class ${table.entityName} {
<#list (table.columns)![] as column>

    private ${column.typeSimpleName} ${column.javaName};
</#list>
}
