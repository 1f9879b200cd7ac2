/*
 * Multipart upload request for upload.do whose single field, a content Uri tagged FileParam, is
 * sent under the pic parameter.
 */
package com.ralvaro.hair.api;

import android.net.Uri;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.FileParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.BaseMultipartRequest;

@ApiPath("upload.do")
public class UserPicUploadRequest extends BaseMultipartRequest {

    @FileParam
    @RequestParam("pic")
    private Uri mPicUri;

    public UserPicUploadRequest(Uri uri) {
        mPicUri = uri;
    }
}
