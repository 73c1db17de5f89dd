/*
 * Standalone entry point that prints one of two messages, chosen by two constant strings.
 */
package com.brirador.smartlife

fun main(args: Array<String>) {
    val mA = "Hello, world!"
    val mB = ""
    if (mA.isNotEmpty() && mB.isEmpty()){
        println("Hello, world!")
    }else{
        println("离谱")
    }
}
