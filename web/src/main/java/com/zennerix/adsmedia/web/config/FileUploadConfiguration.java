package com.zennerix.adsmedia.web.config;

import com.zennerix.warcar.file.upload.HttpFileManager;

import java.nio.file.Paths;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * File hosting for uploaded images: the stand-in (stubs/) keeps them in file.folder and the
 * stand-in server serves them under file.base-url.
 */
@Configuration
public class FileUploadConfiguration {

    @Bean
    public HttpFileManager httpFileManager(@Value("${file.folder}") String folder, @Value("${file.base-url}") String baseUrl) {
        return new HttpFileManager(Paths.get(folder), baseUrl);
    }
}
