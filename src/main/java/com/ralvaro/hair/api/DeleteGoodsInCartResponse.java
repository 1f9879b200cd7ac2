package com.ralvaro.hair.api;

//DeleteGoodsInCartResponse 是空的 
public class DeleteGoodsInCartResponse extends CommonResponse {
    
}
