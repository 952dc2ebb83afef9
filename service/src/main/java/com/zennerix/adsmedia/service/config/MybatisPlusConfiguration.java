/*
 * Registers the MyBatis mapper interfaces from the dal.mapper package and supplies a MyBatis-Plus
 * PaginationInterceptor bean so mapper queries can be paged.
 */
package com.zennerix.adsmedia.service.config;

import com.baomidou.mybatisplus.plugins.PaginationInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@MapperScan(basePackages = "com.zennerix.adsmedia.dal.mapper")
public class MybatisPlusConfiguration {

    @Bean
    public PaginationInterceptor paginationInterceptor() {
        return new PaginationInterceptor();
    }
}
