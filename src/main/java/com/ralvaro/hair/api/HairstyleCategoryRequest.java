/*
 * Declares a request with no parameters for hairstyleCategory.do, marked as not needing a login.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.LoginRequired;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value="hairstyleCategory.do")
@LoginRequired(value=false)
public class HairstyleCategoryRequest extends ApiRequest {

}
