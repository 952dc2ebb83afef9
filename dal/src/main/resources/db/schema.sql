-- adsmedia schema for MariaDB: one table per @TableName entity of the dal module, columns from @TableId/@TableField.

CREATE TABLE IF NOT EXISTS `ad_income_log` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `app_key` VARCHAR(255) NULL,
    `position_id` VARCHAR(255) NULL,
    `order_time` DATETIME NULL,
    `prepare_income` DECIMAL(18,4) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `t_advance_app_flow_record` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `app_key` VARCHAR(255) NULL,
    `order_time` DATETIME NULL,
    `consume` DECIMAL(18,4) NULL,
    `recharge` DECIMAL(18,4) NULL,
    `balance` DECIMAL(18,4) NULL,
    `creator` VARCHAR(255) NULL,
    `created_time` DATETIME NULL,
    `modifier` VARCHAR(255) NULL,
    `last_consume_time` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `app_entrance` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `media_id` BIGINT NULL,
    `media_class_id` BIGINT NULL,
    `media_child_class_id` BIGINT NULL,
    `media_sys_type` VARCHAR(255) NULL,
    `app_key` VARCHAR(255) NULL,
    `app_entrance_id` BIGINT NULL,
    `app_entrance_name` VARCHAR(255) NULL,
    `alias` VARCHAR(255) NULL,
    `position_id` VARCHAR(255) NULL,
    `docking_method` TINYINT NULL,
    `image_size` VARCHAR(255) NULL,
    `status` TINYINT NULL,
    `review_refuse_ids` VARCHAR(255) NULL,
    `refuse_reason` TEXT NULL,
    `dsp_flag` TINYINT(1) NULL,
    `entrance_scene` VARCHAR(255) NULL,
    `entrance_pic_url` VARCHAR(255) NULL,
    `creator` BIGINT NULL,
    `modifier` VARCHAR(255) NULL,
    `created_time` DATETIME NULL,
    `modified_time` DATETIME NULL,
    `deleted_flag` TINYINT(1) NULL,
    `closed_flag` TINYINT(1) NULL,
    `online_time` DATETIME NULL,
    `down_time` DATETIME NULL,
    `remark` TEXT NULL,
    `cooperation_type` TINYINT NULL,
    `coupons_putin_flag` TINYINT(1) NULL,
    `coupons_icon_size` BIGINT NULL,
    `coupons_creative_size` BIGINT NULL,
    `on_top` INT NULL,
    `information_flow_template_size` INT NULL,
    `area_type` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `app_income_log` (
    `id` INT NOT NULL AUTO_INCREMENT,
    `app_key` VARCHAR(255) NULL,
    `prepare_income` DECIMAL(18,4) NULL,
    `old_available_income` DECIMAL(18,4) NULL,
    `available_income` DECIMAL(18,4) NULL,
    `proceed_income` DECIMAL(18,4) NULL,
    `total_withdraw_income` DECIMAL(18,4) NULL,
    `total_income` DECIMAL(18,4) NULL,
    `updated` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `article` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `title` VARCHAR(255) NULL,
    `content` TEXT NULL,
    `sort` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `income_log` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `app_key` VARCHAR(255) NULL,
    `order_time` DATETIME NULL,
    `income` DECIMAL(18,4) NULL,
    `status` TINYINT NULL,
    `cash_aplay_order_num` VARCHAR(255) NULL,
    `created` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `media` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `provider_id` BIGINT NULL,
    `media_name` VARCHAR(255) NULL,
    `media_sys_type` VARCHAR(255) NULL,
    `age_range` VARCHAR(255) NULL,
    `man_range` DOUBLE NULL,
    `women_range` DOUBLE NULL,
    `ad_preference` VARCHAR(255) NULL,
    `media_class_id` BIGINT NULL,
    `media_child_class_id` BIGINT NULL,
    `support_download_flag` TINYINT(1) NULL,
    `website_url` VARCHAR(255) NULL,
    `status` TINYINT NULL,
    `review_refuse_ids` VARCHAR(255) NULL,
    `refuse_reason` TEXT NULL,
    `creator` BIGINT NULL,
    `modifier` VARCHAR(255) NULL,
    `created_time` DATETIME NULL,
    `modified_time` DATETIME NULL,
    `remark` TEXT NULL,
    `deleted_flag` TINYINT(1) NULL,
    `tags` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `phone_validate_code` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `phone` VARCHAR(255) NULL,
    `validate_code` VARCHAR(255) NULL,
    `send_nums` INT NULL,
    `ip` VARCHAR(255) NULL,
    `created` DATETIME NULL,
    `modified` DATETIME NULL,
    `modifier` BIGINT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `position_class_type` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `parent_id` BIGINT NULL,
    `type_code` VARCHAR(255) NULL,
    `name` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `provider` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `email` VARCHAR(255) NULL,
    `phone_num` VARCHAR(255) NULL,
    `password` VARCHAR(255) NULL,
    `provider_name` VARCHAR(255) NULL,
    `provider_type_code` TINYINT NULL,
    `company_name` VARCHAR(255) NULL,
    `contacts` VARCHAR(255) NULL,
    `mj_code` VARCHAR(255) NULL,
    `bd_code` VARCHAR(255) NULL,
    `app_key` VARCHAR(255) NULL,
    `app_secret` VARCHAR(255) NULL,
    `app_alias` VARCHAR(255) NULL,
    `advance_type_flag` TINYINT(1) NULL,
    `media_count` INT NULL,
    `app_entrance_count` INT NULL,
    `create_date` DATETIME NULL,
    `modify_date` DATETIME NULL,
    `modifier` VARCHAR(255) NULL,
    `remark` TEXT NULL,
    `code` BIGINT NULL,
    `review_flag` TINYINT(1) NULL,
    `submit_review_date` DATETIME NULL,
    `last_login_ip` VARCHAR(255) NULL,
    `tags` VARCHAR(255) NULL,
    `on_top` INT NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `provider_company_relation` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `provider_id` BIGINT NULL,
    `contract_no` VARCHAR(255) NULL,
    `contract_term` VARCHAR(255) NULL,
    `contract_pic_url` VARCHAR(255) NULL,
    `relation_company_code` TINYINT NULL,
    `created_time` DATETIME NULL,
    `modified_time` DATETIME NULL,
    `modifier` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `provider_finance` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `provider_id` BIGINT NULL,
    `license_no` VARCHAR(255) NULL,
    `license_pic_url` VARCHAR(255) NULL,
    `opening_permit_pic_url` VARCHAR(255) NULL,
    `bank_name` VARCHAR(255) NULL,
    `bank_branch_name` VARCHAR(255) NULL,
    `account_name` VARCHAR(255) NULL,
    `account_number` VARCHAR(255) NULL,
    `status` TINYINT NULL,
    `review_refuse_ids` VARCHAR(255) NULL,
    `refuse_reason` TEXT NULL,
    `create_time` DATETIME NULL,
    `modified_time` DATETIME NULL,
    `modifier` VARCHAR(255) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `review_refuse_config` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `sector` TINYINT NULL,
    `refuse_reason` TEXT NULL,
    `advise` TEXT NULL,
    `media_show_reason` TEXT NULL,
    `deleted_flag` TINYINT(1) NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `station_msg` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `subject` VARCHAR(255) NULL,
    `context` TEXT NULL,
    `sender` VARCHAR(255) NULL,
    `receiver_id` BIGINT NULL,
    `send_date` DATETIME NULL,
    `had_read_flag` TINYINT(1) NULL,
    `deleted_flag` TINYINT(1) NULL,
    `modified_time` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `station_sys_msg_status` (
    `id` BIGINT NOT NULL AUTO_INCREMENT,
    `msg_id` BIGINT NULL,
    `receiver_id` BIGINT NULL,
    `read_flag` TINYINT(1) NULL,
    `read_time` DATETIME NULL,
    `deleted_flag` TINYINT(1) NULL,
    `deleted_time` DATETIME NULL,
    PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
