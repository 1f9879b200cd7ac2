package com.ralvaro.hair.api;

/**
 * One product topic of a discovery entry. No screen reads its fields yet, so it holds none.
 */
public class ProductTopic {
}
