/*
 * Declares AdBean as an empty public class with no fields or methods.
 */
package com.belrivan.smart.bean;

public class AdBean {
}
