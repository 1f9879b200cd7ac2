/*
 * Holds one page of the product list: an error code, the products, and the paging values page,
 * pre, mark and totalNumber. Every getter and setter pair names a JSON key equal to its property
 * name, so the wire keys match the Java names.
 */
package com.ralvaro.hair.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvaro.hair.annotation.ResponseFlag;

import java.util.List;

/**
 * 产品列表，例如：
 * getProductList.do?keyword=&pre=20&mark=0 
 *
 */
@ResponseFlag(value = true)
public class GetProductListResponse {
    
    /**
     * 错误代码：
     *  0-无错误
     *  1-数据库错误
     */
    private int error;

    /**
     * 游标，翻页时传给下一次请求
     */
    private long mark;
    
    /**
     * 当前页数
     */
    private int page;
    
    /**
     * 每页上限条数(default 20）
     */
    private int pre;
    
    /**
     * 产品列表
     */
    private List<ProductItem> productList = null;
    
    /**
     * 产品总条数
     */
    private int totalNumber;

    /**
     * An omitted error key leaves 0, which cannot be told apart from the no-error code.
     */
    @JSONField(name = "error")
    public int getError() {
        return error;
    }

    /**
     * Copy this into the mark of the next GetProductListRequest; both hold it as a long.
     */
    @JSONField(name = "mark")
    public long getMark() {
        return mark;
    }

    /**
     * The request side sends only mark, so page is not fed back into the next call.
     */
    @JSONField(name = "page")
    public int getPage() {
        return page;
    }

    @JSONField(name = "pre")
    public int getPre() {
        return pre;
    }

    /**
     * Stays null rather than empty when the reply has no productList, so check for null before
     * iterating.
     */
    @JSONField(name = "productList")
    public List<ProductItem> getProductList() {
        return productList;
    }

    /**
     * Counts all matches across pages, while productList holds one page. For example, a
     * totalNumber of 45 with a pre of 20 spans pages of 20, 20 and 5.
     */
    @JSONField(name = "totalNumber")
    public int getTotalNumber() {
        return totalNumber;
    }

    @JSONField(name = "error")
    public void setError(int error) {
        this.error = error;
    }

    @JSONField(name = "mark")
    public void setMark(long mark) {
        this.mark = mark;
    }

    @JSONField(name = "page")
    public void setPage(int page) {
        this.page = page;
    }

    @JSONField(name = "pre")
    public void setPre(int pre) {
        this.pre = pre;
    }

    @JSONField(name = "productList")
    public void setProductList(List<ProductItem> productList) {
        this.productList = productList;
    }

    @JSONField(name = "totalNumber")
    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

}
