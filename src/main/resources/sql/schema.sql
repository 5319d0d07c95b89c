-- Tables that the DAOs use (MariaDB). Ids left out of INSERTs are AUTO_INCREMENT; flags are INT.

CREATE TABLE IF NOT EXISTS `Act_Common_Config` (
  `Id` INT NOT NULL AUTO_INCREMENT,
  `TypeCode` VARCHAR(50),
  `Key` VARCHAR(100),
  `Value` VARCHAR(1000),
  `DebugValue` VARCHAR(1000),
  `Desc` VARCHAR(200),
  PRIMARY KEY (`Id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Common_SectionNo` (
  `Id` INT NOT NULL AUTO_INCREMENT,
  `SectionNo` VARCHAR(7),
  `CardType` VARCHAR(50),
  `Province` VARCHAR(50),
  `City` VARCHAR(50),
  PRIMARY KEY (`Id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `DDB_Activity_ValidDate` (
  `activityId` INT NOT NULL AUTO_INCREMENT,
  `activityName` VARCHAR(100),
  `startDate` DATETIME,
  `endDate` DATETIME,
  `actCode` VARCHAR(50),
  `plat` VARCHAR(50),
  `open` INT,
  `content` VARCHAR(500),
  PRIMARY KEY (`activityId`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Gift_Config` (
  `GiftId` INT NOT NULL AUTO_INCREMENT,
  `GiftName` VARCHAR(100),
  `GiftType` INT,
  `WinRate` DECIMAL(12,6),
  `GiftTypeValue` INT,
  `EveryDayLimit` INT,
  `Total` INT,
  `ResidualTotal` INT,
  `ActCode` VARCHAR(50),
  `DefalutGift` INT,
  PRIMARY KEY (`GiftId`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Gift_Limit` (
  `id` VARCHAR(50) NOT NULL,
  `GiftId` INT,
  `EveryDayLimit` INT,
  `AddTimes` DATETIME,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Gift_Record` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `Uid` INT,
  `LanAccount` VARCHAR(100),
  `GiftId` INT,
  `GiftLibId` INT,
  `GiftName` VARCHAR(100),
  `GiftType` INT,
  `AddTimes` DATETIME,
  `Test` VARCHAR(100),
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Gift_InvokerRecord` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `userId` INT,
  `lanAccount` VARCHAR(100),
  `activityName` VARCHAR(100),
  `params` TEXT,
  `addTime` DATETIME,
  `isHandle` VARCHAR(20),
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Draw_Config` (
  `Id` INT NOT NULL AUTO_INCREMENT,
  `Key` VARCHAR(200),
  `GiftCode` VARCHAR(100),
  `ValueString` VARCHAR(200),
  `ValueDouble` DOUBLE,
  `CreateTime` DATETIME,
  PRIMARY KEY (`Id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Draw_Gift` (
  `Id` INT NOT NULL AUTO_INCREMENT,
  `GiftName` VARCHAR(100),
  `GiftNickName` VARCHAR(100),
  `WinRate` DECIMAL(12,6),
  `Enable` INT,
  `IsDefault` INT,
  `ActivityId` INT,
  `ImgUrl` VARCHAR(255),
  `CreateTime` DATETIME,
  PRIMARY KEY (`Id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Draw_Limit` (
  `Id` INT NOT NULL AUTO_INCREMENT,
  `Key` VARCHAR(200),
  `Module` VARCHAR(50),
  `ActivityId` INT,
  `GiftCode` VARCHAR(100),
  `ValueString` VARCHAR(200),
  `ValueDouble` DOUBLE,
  `CreateTime` DATETIME,
  `UpdateTime` DATETIME,
  PRIMARY KEY (`Id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Draw_GetGift_History` (
  `Id` INT NOT NULL AUTO_INCREMENT,
  `ActivityId` INT,
  `GiftCode` VARCHAR(100),
  `GiftId` INT,
  `UserId` VARCHAR(50),
  `CreateTime` DATETIME,
  PRIMARY KEY (`Id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Common_AccessToken` (
  `Id` INT NOT NULL AUTO_INCREMENT,
  `AccessToken` VARCHAR(600),
  `CreateTime` DATETIME,
  `ValidTime` INT,
  PRIMARY KEY (`Id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Common_JSTicket` (
  `Id` INT NOT NULL AUTO_INCREMENT,
  `JsApiTicket` VARCHAR(600),
  `accessToken` VARCHAR(600),
  `CreateTime` DATETIME,
  `ValidTime` INT,
  PRIMARY KEY (`Id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Common_Login_History` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `openid` VARCHAR(200),
  `loginTime` DATETIME,
  `project` VARCHAR(50),
  `plat` VARCHAR(50),
  `remark` VARCHAR(255),
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Fecth_UserInfo` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `openid` VARCHAR(200),
  `createTime` DATETIME,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS `Act_Common_UserInfo` (
  `id` INT NOT NULL AUTO_INCREMENT,
  `openid` VARCHAR(200),
  `ActivityCode` VARCHAR(50),
  `plat` VARCHAR(50),
  `nickname` VARCHAR(500),
  `sex` VARCHAR(10),
  `province` VARCHAR(50),
  `city` VARCHAR(50),
  `country` VARCHAR(50),
  `headimgurl` VARCHAR(500),
  `subscribeTime` DATETIME,
  `createTime` DATETIME,
  `updateTime` DATETIME,
  PRIMARY KEY (`id`)
) DEFAULT CHARSET=utf8mb4;
