/*
 * Builds a request for listEditorChoiceTopic.do. All four paging parameters are set at once by the
 * Builder constructor, which has no setters, and create returns that single instance.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath(value="listEditorChoiceTopic.do")
public class ListEditorChoiceTopicRequest extends ApiRequest {

	@RequestParam(name="pre")
	int pre = 0;

	@RequestParam(name="type")
	int type = 0; 
	
	@RequestParam(name="mark")
	long mark = 0; 
	
	@RequestParam(name="preMark")
	long preMark = 0; 

	public static class Builder {
		private ListEditorChoiceTopicRequest mRequest = null;
		
		/**
		 * The arguments come in the order type, then pre, unlike the field order, so swapping the
		 * two ints still compiles.
		 */
		public Builder(int type,int pre, long mark ,long preMark) {
			mRequest = new ListEditorChoiceTopicRequest();
			mRequest.type = type;
			mRequest.pre = pre;
			mRequest.mark = mark;
			mRequest.preMark = preMark;
			
		}
		
		public ListEditorChoiceTopicRequest create() {
			return mRequest;
		}
	} 
}
