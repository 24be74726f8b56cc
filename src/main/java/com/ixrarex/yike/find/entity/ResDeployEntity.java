package com.ixrarex.yike.find.entity;

import com.ixrarex.yike.widget.entity.YkResourceEntity;

/**
 * 首页资源位的一条投放（图片、文案、跳转），字段同业务资源
 */
public class ResDeployEntity extends YkResourceEntity {
}
