/*
 * Pairs an info id with one ProductBean; both start null and are read and set through plain
 * accessors with no validation.
 */
package com.ralvaro.hair.api;

public class AlbumInfo {
    
    private Long       infoId;
    
    private ProductBean product;

    public Long getInfoId() {
        return infoId;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setInfoId(Long infoId) {
        this.infoId = infoId;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }
    
    

}
