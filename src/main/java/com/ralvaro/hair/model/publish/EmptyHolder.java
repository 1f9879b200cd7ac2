package com.ralvaro.hair.model.publish;

/**
 * 空类
 *
 */
class EmptyHolder {

}
