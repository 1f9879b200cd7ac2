/*
 * Empty reply type with no fields, getters or setters.
 */
package com.ralvaro.hair.api;

public class ListWorksResponse {
}
