/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.ralvaro.hair.ui;

class EmptyPlaceholder {
}
