package com.ralvaro.hair.api;

import com.ralvaro.hair.a.a_2;
import com.ralvaro.hair.a.g;
import com.ralvaro.hair.a.i;
import com.ralvaro.hair.http.b_2;

@a_2(a = "userActionReport.do")
public class UserActionReportRequest extends b_2 {

    public static enum ActionType {
        OPEN("open"), EXIT("exit"), PUSH("push");

        String typeString = null;

        ActionType(String s) {
            typeString = s;
        }
    }

    @i(a = "action")
    String action = null;

    @g(a = "page")
    String page = null;

    @i(a = "r")
    Long r = null;

    public static class Builder {

        private UserActionReportRequest mRequest = null;

        public Builder(ActionType type, long r) {
            mRequest = new UserActionReportRequest();
            // action holds the enum's typeString, for example "open" for OPEN. A null type throws
            // here.
            mRequest.action = type.typeString;
            mRequest.r = r;
        }

        public UserActionReportRequest create() {
            return mRequest;
        }

        /**
         * Optional: page stays null unless this is called. Returns this so calls can be chained.
         */
        public Builder setPage(String page) {
            mRequest.page = page;
            return this;
        }
    }
}
