/*
 * Wraps the permission system's user facade so callers get a plain value instead of a ResultModel.
 * A failed reply, a null reply or a thrown exception becomes an empty map for role lookups and
 * null for username lookups, and exceptions are logged.
 */
package com.zennerix.adsmedia.integration.acl;

import com.zennerix.acl.facade.AclUserService;
import com.zennerix.acl.facade.model.ResultModel;
import com.zennerix.acl.facade.model.UserRo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AclUserIntegration {
    private static final Logger log = LoggerFactory.getLogger(AclUserIntegration.class);
    @Autowired
    private AclUserService aclUserService;

    /**
     * 查询角色对应的用户信息
     */
    public Map<String,String> queryUserByRoleCode(String roleCode,Boolean onlyShowEnable){
        try{
            ResultModel<Map<String,String>> response = aclUserService.queryUserByRoleCode(roleCode, onlyShowEnable);
            // Only a reply that is non-null, marked successful and carrying a value is passed on.
            // Anything else falls through to the fresh empty HashMap below, which callers may
            // modify.
            if(response != null && response.isSuccessed() && response.getReturnValue() != null){
                return response.getReturnValue();
            }
        }catch (Exception e){
            log.error("请求权限系统查询角色对应用户信息异常:",e);
        }
        return new HashMap<>();
    }

    /**
     * 根据用户username查询用户信息
     */
    public UserRo queryUserByUsername(String username) {
        try {
            ResultModel<UserRo> response = aclUserService.getUserByUsername(username);
            if (response == null || !response.isSuccessed() || response.getReturnValue() == null) {
                return null;
            }
            return response.getReturnValue();
        } catch (Exception e) {
            log.error("请求权限系统查询username对应用户信息异常:", e);
            return null;
        }
    }

}
