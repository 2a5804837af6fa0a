package ${packageName}.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import ${packageName}.entity.${table.entityName};

/**
 * <p>
 * ${table.tableName} Mapper
 * </p>
 */
public interface ${table.entityName}Mapper extends BaseMapper<${table.entityName}> {
}
