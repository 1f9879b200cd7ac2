package com.ralvaro.hair.http;

/**
 * A request sent as multipart/form-data; its FileParam fields go as file parts.
 */
public abstract class BaseMultipartRequest extends ApiRequest {
}
