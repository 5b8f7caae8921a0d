/*
 * Declares an empty public class with no fields or methods.
 */
package com.talnora.liputan6.android;

public class DataBindingTriggerClass {
}
