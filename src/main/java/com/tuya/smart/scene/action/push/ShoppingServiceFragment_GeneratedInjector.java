/*
 * Declares the one method through which ShoppingServiceFragment receives its injected
 * dependencies.
 */
package com.tuya.smart.scene.action.push;

public interface ShoppingServiceFragment_GeneratedInjector {
  void injectShoppingServiceFragment(ShoppingServiceFragment shoppingServiceFragment);
}
