<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE mapper PUBLIC "-//mybatis.org//DTD Mapper 3.0//EN" "http://mybatis.org/dtd/mybatis-3-mapper.dtd">
<mapper namespace="${packageName}.mapper.${table.entityName}Mapper">

    <resultMap id="BaseResultMap" type="${packageName}.entity.${table.entityName}">
<#list (table.columns)![] as column>
        <result column="${column.dbName}" property="${column.javaName}"/>
</#list>
    </resultMap>
</mapper>
