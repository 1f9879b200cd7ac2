/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ralvaro.hair.ui;

class EmptyPlaceholder2 {
}
