package com.zennerix.adsmedia.service.media;

import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.AppEntrance;
import com.zennerix.adsmedia.model.dto.media.UpdateAppEntranceDTO;
import com.zennerix.adsmedia.model.vo.media.AppEntranceInfoVO;
import com.zennerix.adsmedia.model.vo.media.AppEntranceVO;
import com.zennerix.adsmedia.service.common.BaseService;

import java.util.List;
import java.util.Map;

/**
 * 类描述: appEntrance服务类
 */
public interface AppEntranceService extends BaseService<AppEntrance> {

	/**
	 * 分页get AppEntrances
	 * @param name AppEntrance的name相关的模糊查询
	 * @param pageNum 页码
	 * @param pageSize 页面大小
	 * @return 返回封装page之后的结果
	 */
	Page<AppEntranceVO> getPage(String name, Integer pageNum, Integer pageSize);

	/**
	 * 根据媒体id分页获取对应的广告位列表
	 * @param mediaId 媒体id
	 * @param pageNum 页码
	 * @param pageSize 页面大小
	 * @return 返回页对象
	 */
	Page<AppEntranceVO> getPageListByMediaId(String mediaId, Integer pageNum, Integer pageSize);
	
	/**
	 * 通过id获取广告位实体，并且拷贝到VO中
	 * @param id 主键
	 * @return 返回复制VO
	 */
	AppEntranceInfoVO get(Long id);
	
	/**
	 * 添加一个广告位
	 * @param providerId 供应商Id
	 * @param dto 更新用的实体
	 * @return 返回是否添加成功
	 */
	Boolean add(Long providerId, UpdateAppEntranceDTO dto);

	/**
	 * 更新一个广告位
	 * @param dto 更新用的实体
	 * @return 返回是否更新成功
	 */
	Boolean update(UpdateAppEntranceDTO dto);

	/**
	 * 根据多个媒体 统计 审核通过的广告位 分组
	 * @param mediaIds 媒体id
	 * @return 结果
	 */
	Map<Long, Integer> findApprovedAppEntranceCount(List<Long> mediaIds);

}
