package com.zennerix.adsmedia.service.media;

import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.dal.entity.Media;
import com.zennerix.adsmedia.model.dto.media.UpdateMediaDTO;
import com.zennerix.adsmedia.model.vo.media.MediaInfoVO;
import com.zennerix.adsmedia.model.vo.media.MediaNameAndIdVO;
import com.zennerix.adsmedia.model.vo.media.MediaVO;
import com.zennerix.adsmedia.service.common.BaseService;

import java.util.List;

/**
 * 类描述: 媒体相关服务
 */
public interface MediaService extends BaseService<Media> {

	/**
	 * 分页获取媒体
	 * @param key 关键字
	 * @param pageNum 页码
	 * @param pageSize 页面大小
	 * @return 返回封装page之后的结果
	 */
	Page<MediaVO> getPage(String key, Integer pageNum, Integer pageSize);
	
	/**
	 * 根据供应商id，获取其媒体的id和名字
	 * @param providerId 供应商Id
	 * @return 媒体id名字
	 */
	List<MediaNameAndIdVO> getMediaNameById(Long providerId);

	/**
	 * 通过id获取媒体实体，并且拷贝到VO中
	 * @param id 主键
	 * @return 返回复制VO
	 */
	MediaInfoVO get(Long id);
	
	/**
	 * 获取所有有效的媒体
	 * @param providerId 供应商Id
	 * @return 返回有效的媒体
	 */
	List<MediaVO> getAllEffective(Long providerId);
	
	/**
	 * 添加一个媒体
	 * @param providerId 供应商Id
	 * @param dto 更新用的实体
	 * @return 返回是否添加成功
	 */
	Boolean add(Long providerId, UpdateMediaDTO dto);

	/**
	 * 更新一个媒体
	 * @param dto 更新用的实体
	 * @return 返回是否更新成功
	 */
	Boolean update(UpdateMediaDTO dto);
	
	/**
	 * 根据提供商id检查是否拥有至少一个已审核的媒体
	 * @param providerId
	 * @return
	 */
	Boolean checkHasApprovedMedia(Long providerId);

}
