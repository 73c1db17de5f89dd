/*
 * Stand-in for the vendor's scene model library (not served): where a product can be bought.
 */
package com.tuya.smart.scene.model.ext;

import java.io.Serializable;

public class ProductUrl implements Serializable {
    private String url;
    private String productId;

    public ProductUrl() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

}
