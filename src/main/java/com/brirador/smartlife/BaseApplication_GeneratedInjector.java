package com.brirador.smartlife;

public interface BaseApplication_GeneratedInjector {
	
  /**
   * Fills the dependencies of the given application instance.
   */
  void injectBaseApplication(BaseApplication baseApplication);
  
}
