/*
 * Builds a user action report for userActionReport.do: the Builder fills the required action and r
 * parameters, and setPage optionally adds page, returning the builder for chaining before
 * create().
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.annotation.ApiPath;
import com.ralvaro.hair.annotation.OptionalParam;
import com.ralvaro.hair.annotation.RequestParam;
import com.ralvaro.hair.http.ApiRequest;

@ApiPath("userActionReport.do")
public class UserActionReportRequest extends ApiRequest {

    public static enum ActionType {
        OPEN("open"), EXIT("exit"), PUSH("push");

        String typeString = null;

        /**
         * typeString is the lower-case word sent as the action parameter, for example EXIT becomes
         * "exit".
         */
        ActionType(String s) {
            typeString = s;
        }
    }

    @RequestParam("action")
    String action = null;

    @OptionalParam("page")
    String page = null;

    @RequestParam("r")
    Long r = null;

    public static class Builder {

        private UserActionReportRequest mRequest = null;

        /**
         * type must not be null, since its typeString is read at once.
         */
        public Builder(ActionType type, long r) {
            mRequest = new UserActionReportRequest();
            mRequest.action = type.typeString;
            mRequest.r = r;
        }

        public UserActionReportRequest create() {
            return mRequest;
        }

        public Builder setPage(String page) {
            mRequest.page = page;
            return this;
        }
    }
}
