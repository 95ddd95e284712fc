package com.calretix.social.base;

import java.io.Serializable;

/**
 * 描述：可序列化的数据模型标记接口.
 */

public interface BaseModel extends Serializable {
}
