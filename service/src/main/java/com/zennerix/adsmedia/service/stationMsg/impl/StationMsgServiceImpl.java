/*
 * Serves a provider's in-site messages: paging, unread count, creating messages, and marking
 * messages read or deleted. A message whose receiverId is 0 is a system message shared by every
 * provider. Each provider's read and deleted state for such a message lives in a
 * StationSysMsgStatus row, reached through StationSysMsgStatusService; the row is inserted on the
 * provider's first action and updated after that. Any other message is changed on its own
 * StationMsg row, and only by the provider whose id equals its receiverId. read and delete take
 * the provider id from UserSessionContext, so they must run where a session provider is set.
 */
package com.zennerix.adsmedia.service.stationMsg.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.zennerix.adsmedia.common.context.user.UserSessionContext;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.dal.entity.StationMsg;
import com.zennerix.adsmedia.dal.entity.StationSysMsgStatus;
import com.zennerix.adsmedia.dal.mapper.StationMsgMapper;
import com.zennerix.adsmedia.model.vo.stationMsg.StationMsgVO;
import com.zennerix.adsmedia.service.common.impl.BaseServiceImpl;
import com.zennerix.adsmedia.service.stationMsg.StationMsgService;
import com.zennerix.adsmedia.service.stationMsg.StationSysMsgStatusService;
import com.zennerix.adsmedia.service.util.PageUtil;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 站内消息实现类
 **/
@Service
public class StationMsgServiceImpl extends BaseServiceImpl<StationMsgMapper, StationMsg> implements StationMsgService {

    private static final Logger log = LoggerFactory.getLogger(StationMsgServiceImpl.class);

    @Autowired
    private StationSysMsgStatusService stationSysMsgStatusService;

    @Override
    public Page<StationMsgVO> getPage(Long providerId, Integer pageNum, Integer pageSize) {
        Page<StationMsgVO> page = new Page<>(pageNum, pageSize);
        // The Page object goes into the mapper query together with the provider id, and the rows
        // it returns become the page's records.
        page.setRecords(baseMapper.getPage(page,providerId));
        // An empty result returns PageUtil.noneDataPage() instead of the page built above.
        if (CollectionUtils.isEmpty(page.getRecords())) {
            return PageUtil.noneDataPage();
        }
        // For rows that carry a sysMsgReadFlag, that flag is moved into hadReadFlag and then
        // cleared, so callers read one flag for both kinds of message. For example,
        // sysMsgReadFlag=true ends as hadReadFlag=true and sysMsgReadFlag=null. Rows whose
        // sysMsgReadFlag is null keep the hadReadFlag the mapper returned.
        for (StationMsgVO stationMsgVO : page.getRecords()) {
            if(null != stationMsgVO.getSysMsgReadFlag()){
                stationMsgVO.setHadReadFlag(stationMsgVO.getSysMsgReadFlag());
                stationMsgVO.setSysMsgReadFlag(null);
            }
         }
        return page;
    }

    @Override
    public Integer getUnreadMsgCount(Long providerId) {
        // Passes the count query straight to the mapper, with no change to the result.
        return super.baseMapper.getUnreadMsgCount(providerId);
    }

    @Override
    public Boolean add(String subject, String context, String sender, Long receiverId) {
        // Builds a new message that starts unread and not deleted and is stamped with the current
        // time. A receiverId of 0 makes it a system message for the read and delete paths below.
        StationMsg insertEntity = new StationMsg();
        insertEntity.setSubject(subject);
        insertEntity.setSender(sender);
        insertEntity.setReceiverId(receiverId);
        insertEntity.setSendDate(new Date());
        insertEntity.setHadReadFlag(false);//0未读 1已读
        insertEntity.setDeletedFlag(false);//0未删除 1已删除
        insertEntity.setContext(context);

        // Returns the insert's success flag rather than throwing on failure.
        return insert(insertEntity);
    }

    /**
     * Runs in one transaction with a 30-second timeout, and any exception rolls it back. It
     * returns true when the message is already read, so repeat calls do nothing. It throws
     * BusinessException when the write fails or the private message belongs to another provider.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, timeout = 30)
    public Boolean read(Long id) {
        Date currentDate = new Date();
        Long providerId = UserSessionContext.getProviderId();

        StationMsg stationMsg = super.findByIdWithNotNull(id);
        // Comparing the Long to the int literal unboxes receiverId, so the check is by value.
        if (stationMsg.getReceiverId() == 0) {
            //系统消息
            EntityWrapper<StationSysMsgStatus> wrapper = new EntityWrapper<>();
            // Looks up this provider's own status row for the system message, matched by message
            // id and receiver id.
            wrapper.eq("msg_id",id);
            wrapper.eq("receiver_id",providerId);
            StationSysMsgStatus stationSysMsgStatus = stationSysMsgStatusService.selectOne(wrapper);

            // No status row yet: this first read creates one with the read flag and read time set.
            if (null == stationSysMsgStatus) {
                stationSysMsgStatus = new StationSysMsgStatus();
                stationSysMsgStatus.setMsgId(id);
                stationSysMsgStatus.setReceiverId(providerId);
                stationSysMsgStatus.setReadFlag(true);
                stationSysMsgStatus.setReadTime(currentDate);
                boolean result = stationSysMsgStatusService.insert(stationSysMsgStatus);
                if (!result) {
                    throw new BusinessException("修改失败！");
                } else {
                    return true;
                }
            } else {
                if (stationSysMsgStatus.getReadFlag()) {
                    return true;
                }
                // The update entity carries only the id, read flag and read time, so updateById
                // touches just those columns under MyBatis-Plus's default skipping of null fields.
                StationSysMsgStatus updateEntity = new StationSysMsgStatus();
                updateEntity.setId(stationSysMsgStatus.getId());
                updateEntity.setReadFlag(true);
                updateEntity.setReadTime(currentDate);
                boolean result = stationSysMsgStatusService.updateById(updateEntity);
                if (!result) {
                    throw new BusinessException("修改失败！");
                } else {
                    return true;
                }
            }
        } else {
            // Objects.equals also handles a null session provider id, which counts as a mismatch
            // and throws.
            if (!Objects.equals(stationMsg.getReceiverId(), providerId)) {
                throw new BusinessException("修改失败！");
            }
            // An already-read private message returns without writing, so modifiedTime keeps its
            // earlier value.
            if (stationMsg.getHadReadFlag()) {
                return true;
            }
            StationMsg updateEntity = new StationMsg();
            updateEntity.setId(id);
            updateEntity.setHadReadFlag(true);
            updateEntity.setModifiedTime(currentDate);
            boolean result = updateById(updateEntity);
            if (!result) {
                throw new BusinessException("修改失败！");
            } else {
                return true;
            }
        }
    }

    /**
     * Same branching as read, but it sets the deleted flag and time and has no transaction
     * annotation. There is no early return for a message already deleted, so a repeat delete
     * rewrites the flag and the deleted or modified time.
     */
    @Override
    public Boolean delete(Long id) {
        Long providerId = UserSessionContext.getProviderId();

        StationMsg stationMsg = super.findByIdWithNotNull(id);
        if (stationMsg.getReceiverId() == 0) {
            //系统消息
            EntityWrapper<StationSysMsgStatus> wrapper = new EntityWrapper<>();
            wrapper.eq("msg_id",id);
            wrapper.eq("receiver_id",providerId);
            StationSysMsgStatus stationSysMsgStatus = stationSysMsgStatusService.selectOne(wrapper);

            // A provider's first delete of a system message creates the status row with only the
            // deleted fields set; the read flag is left unset.
            if (null == stationSysMsgStatus) {
                stationSysMsgStatus = new StationSysMsgStatus();
                stationSysMsgStatus.setMsgId(id);
                stationSysMsgStatus.setReceiverId(providerId);
                stationSysMsgStatus.setDeletedFlag(true);
                stationSysMsgStatus.setDeletedTime(new Date());
                boolean result = stationSysMsgStatusService.insert(stationSysMsgStatus);
                if (!result) {
                    throw new BusinessException("删除失败！");
                } else {
                    return true;
                }
            } else {
                StationSysMsgStatus updateEntity = new StationSysMsgStatus();
                updateEntity.setId(stationSysMsgStatus.getId());
                updateEntity.setDeletedFlag(true);
                updateEntity.setDeletedTime(new Date());
                boolean result = stationSysMsgStatusService.updateById(updateEntity);
                if (!result) {
                    throw new BusinessException("删除失败！");
                } else {
                    return true;
                }
            }
        } else {
            // Only the receiver may delete a private message; anyone else gets BusinessException
            // before any write.
            if (!Objects.equals(stationMsg.getReceiverId(), providerId)) {
                throw new BusinessException("删除失败！");
            }
            StationMsg updateEntity = new StationMsg();
            updateEntity.setId(id);
            updateEntity.setDeletedFlag(true);
            updateEntity.setModifiedTime(new Date());
            boolean result = updateById(updateEntity);
            if (!result) {
                throw new BusinessException("删除失败！");
            } else {
                return true;
            }
        }
    }
}
