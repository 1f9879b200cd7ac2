/*
 * Builds a request for listSpeTopicRelatedTopics.do. The single Builder constructor creates the
 * request and fills in pre, mark and speTopicId before create returns it.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value = "listSpeTopicRelatedTopics.do")
public class ListSpeTopicRelatedTopicsRequest extends ApiRequest{
	
	public static class Builder {
		
		private ListSpeTopicRelatedTopicsRequest mRequest = null;
		
		public Builder(int pre, long mark, long speTopicId) {
			mRequest = new ListSpeTopicRelatedTopicsRequest();
			mRequest.pre = pre;
			mRequest.mark = mark;
			mRequest.speTopicId = speTopicId;
			
		}
		
		public ListSpeTopicRelatedTopicsRequest create() {
			return mRequest;
		}
		
	}

	/**
	 * The default 20 remains only when the class is created without the Builder, which always
	 * overwrites it.
	 */
	@RequestParam(value = "pre")
	int pre = 20;
	
	@RequestParam(value = "mark")
	long mark = 0;
	
	@RequestParam(value = "speTopicId")
	long speTopicId = 0;
}
