package com.brirador.common.bean.charge;

/**
 * Empty public class with no fields or methods, holding no state.
 */
public class OrderBean_$$ExternalSynthetic0 {
}
