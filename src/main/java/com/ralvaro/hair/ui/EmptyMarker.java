package com.ralvaro.hair.ui;

/**
 * Has no fields or methods, so instances carry no state.
 */
class EmptyMarker {
}
