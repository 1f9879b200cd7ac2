/*
 * Holds a list of UserId entries together with a separate total count.
 */
package com.ralvaro.hair.api;

import java.util.List;

public class GetMyAttentionUserIdListResponse  extends CommonResponse {

    /**
     * Set independently of userList, and nothing here keeps it equal to userList.size().
     */
    Integer totalNumber;
    List<UserId> userList;

    public Integer getTotalNumber() {
        return totalNumber;
    }

    public List<UserId> getUserList() {
        return userList;
    }

    public void setTotalNumber(Integer totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setUserList(List<UserId> userList) {
        this.userList = userList;
    }

}
