/*
 * Empty package-private class with no members, state or behavior.
 */
package com.brirador.smartlife;

class BaseApplication_ComponentTreeDeps {}
