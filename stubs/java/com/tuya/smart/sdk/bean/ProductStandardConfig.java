/*
 * Stand-in for the vendor SDK's ProductStandardConfig (the vendor's SDK is not served): a product's standard data-point configuration.
 */
package com.tuya.smart.sdk.bean;

import java.util.Map;

public class ProductStandardConfig {

    private String productId;
    private String category;
    private Map<String, Object> functions;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Map<String, Object> getFunctions() {
        return functions;
    }

    public void setFunctions(Map<String, Object> functions) {
        this.functions = functions;
    }

}
