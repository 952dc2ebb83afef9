/*
 * Accepts one multipart image, rejects it if empty, larger than 3 MiB, or not detected as JPG, PNG
 * or GIF. The type check is made on the uploaded stream content, not on the client's file name. An
 * accepted file is then handed to HttpFileManager, and the path it returns is logged and sent back
 * to the caller.
 */
package com.zennerix.adsmedia.web.controller.base;

import com.zennerix.adsmedia.common.enums.FileType;
import com.zennerix.adsmedia.common.exception.BusinessException;
import com.zennerix.adsmedia.common.util.FileTypeJudge;
import com.zennerix.adsmedia.common.util.InputStreamUtil;
import com.zennerix.warcar.file.upload.HttpFileManager;
import com.zennerix.warcar.file.upload.HttpFileRequest;
import com.google.common.collect.Sets;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/upload")
public class FileUploadController {

    private static final Logger log = LoggerFactory.getLogger(FileUploadController.class);
    /**
     * Holds FileType codes, matched against the code of the detected type.
     */
    private static final Set<String> ALLOW_IMG_TYPE_SET = Sets.newHashSet(FileType.JPG.getCode(), FileType.PNG.getCode(),
            FileType.GIF.getCode());
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes; the comparison below is strictly greater, so a file of
     * exactly this size is accepted.
     */
    private static final long MAX_UPLOAD_IMG_SIZE = 3 * 1024 * 1024;

    @Autowired
    private HttpFileManager httpFileManager;

    @RequestMapping(value = "/img", method = RequestMethod.POST)
    public String uploadImg(@RequestParam("img") MultipartFile file) throws Exception {
        // Checked first so an empty part never reaches size or type detection.
        if (file.isEmpty()) {
            throw new BusinessException("上传文件不能为空！");
        }
        if (file.getSize() > MAX_UPLOAD_IMG_SIZE) {
            throw new BusinessException("上传文件不能大于3M！");
        }
        // Detection reads a stream derived from the file, while the upload below is given the
        // MultipartFile itself.
        FileType fileType = FileTypeJudge.getTypeByInputStream(InputStreamUtil.copy(file.getInputStream()));
        // A null type means the content was not recognised, which is rejected the same way as a
        // disallowed type.
        if (null != fileType && ALLOW_IMG_TYPE_SET.contains(fileType.getCode())) {
            String uploadPath = httpFileManager.upload(new HttpFileRequest(file));
            log.info("img upload success, the url : {} ", uploadPath);
            return uploadPath;
        }
        throw new BusinessException("请上传正确类型的文件！");
    }

}
