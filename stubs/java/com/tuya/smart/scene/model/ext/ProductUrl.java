/*
 * Stand-in for the vendor's scene model library (not served): where a product can be bought.
 */
package com.tuya.smart.scene.model.ext;

import java.io.Serializable;

public class ProductUrl implements Serializable {
    private String path;
    private String productId;

    public ProductUrl() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

}
