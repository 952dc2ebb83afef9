package com.zennerix.adsmedia.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Starts adsmedia. Only the integration package holds Feign clients of other services; the
 * facade module's interfaces are this service's own routes, implemented by the facade controllers.
 * The timers of the service module run on the cron settings under "timer".
 */
@SpringBootApplication(scanBasePackages = "com.zennerix.adsmedia")
@EnableFeignClients(basePackages = "com.zennerix.adsmedia.integration")
@EnableScheduling
public class AdsMediaApplication {

    public static void main(String[] args) {
        SpringApplication.run(AdsMediaApplication.class, args);
    }
}
