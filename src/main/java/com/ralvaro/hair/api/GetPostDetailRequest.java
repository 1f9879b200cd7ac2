/*
 * Describes a GET request to getPostDetail.do that loads one post and a page of its replies. Each
 * field carries the wire name it is sent under, marked either RequestParam or OptionalParam. The
 * nested Builder writes into the single instance it creates at construction. Because create hands
 * back that instance, setter calls made after create still change the returned request.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.HttpMethod;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "getPostDetail.do")
@HttpMethod(value = "GET")
public class GetPostDetailRequest extends ApiRequest {

    /**
     * 从旧到新
     */
    public final static int ORDER_OLDEST = 0;
    
    /**
     * 从新到旧
     */
    public final static int ORDER_LATEST = 1;
    
    /**
     * A third order value beyond the two listed on order. setOrder takes any int, so nothing keeps
     * order within these three constants.
     */
    public final static int ORDER_OWNER_ONLY = 2;

    @RequestParam(value = "postId")
    long postID;
    
    /**
     * 当order=0时，表示从0开始显示pre个回复
     * 当order=1时，表示从最后一个开始向前显示pre个回复
     */
    @OptionalParam(value = "pre")
    int pre = 20; 
    
    /**
     * 游标（翻页用，直接传返回值中的mark
     */
    @OptionalParam(value = "mark")
    long mark = 0;

    /**
     * 排序方式,
     * 0- 从旧到新，1-从新到旧
     */
    @OptionalParam(value = "order")
    int order = 0; 
    
    /**
     * 0-post不带content
     * 1-post带content
     */
    @RequestParam(value = "hasBody")
    int hasBody = 0;
    
    /**
     * 如果是打开某个回复的，那么回复id
     */
    @OptionalParam(value = "replyId")
    long replyId = 0;
    
    public static class Builder{
        
        private GetPostDetailRequest getPostDetailRequest = new GetPostDetailRequest();
        
        public Builder(long postId){
            getPostDetailRequest.postID = postId;
        }
        
        /**
         * Used when opening a particular reply. The one-argument constructor leaves replyId at its
         * default of 0.
         */
        public Builder(long postId,long replyId){
            getPostDetailRequest.postID = postId;
            getPostDetailRequest.replyId = replyId;
        }
        
        /**
         * Returns the builder's one instance rather than a copy, so calling create twice yields
         * the same object.
         */
        public GetPostDetailRequest create(){
            return getPostDetailRequest;
        }
        
        /**
         * Converts the flag to the int form that hasBody is sent in: true becomes 1 and false
         * becomes 0.
         */
        public Builder setHasBody(boolean hasBody){
            getPostDetailRequest.hasBody = hasBody ? 1 : 0;
            return this;
        }
        
        /**
         * Takes a long, the same type that GetPostDetailResponse.getMark returns, so a reply's
         * mark can be passed straight in.
         */
        public Builder setMark(long mark){
            getPostDetailRequest.mark = mark;
            return this;
        }
        
        public Builder setOrder(int order){
            getPostDetailRequest.order = order;
            return this;
        }
        
        /**
         * Stored without a range check, so 0 or a negative count is sent unchanged.
         */
        public Builder setPre(int pre){
            getPostDetailRequest.pre = pre;
            return this;
        }
    }
    
}
