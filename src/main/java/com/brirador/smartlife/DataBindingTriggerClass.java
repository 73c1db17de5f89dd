/*
 * Public class with no members beyond the implicit default constructor.
 */
package com.brirador.smartlife;

public class DataBindingTriggerClass {
}
