CREATE TABLE `Act_Draw_Limit` (
`Id` int(11) NOT NULL AUTO_INCREMENT COMMENT '主键',
`Key` varchar(200) NOT NULL COMMENT '限制键',
`Module` varchar(50) NOT NULL COMMENT '限制模块',
`ActivityId` int(11) DEFAULT NULL COMMENT '活动ID',
`GiftCode` varchar(100) DEFAULT NULL COMMENT '礼品编码',
`ValueString` varchar(200) DEFAULT NULL COMMENT '字符值',
`ValueDouble` double DEFAULT NULL COMMENT '数值',
`CreateTime` timestamp NULL DEFAULT NULL COMMENT '创建时间',
`UpdateTime` timestamp NULL DEFAULT NULL COMMENT '更新时间',
PRIMARY KEY (`Id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8 COMMENT='礼品限制表';
