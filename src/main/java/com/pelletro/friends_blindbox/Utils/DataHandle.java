/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelletro.friends_blindbox.Utils;

public class DataHandle {
}
