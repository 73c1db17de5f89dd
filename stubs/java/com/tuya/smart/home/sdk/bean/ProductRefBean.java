/*
 * Stand-in for the vendor SDK's ProductRefBean (the vendor's SDK is not served): a product's reference data.
 */
package com.tuya.smart.home.sdk.bean;

public class ProductRefBean {

    private String id;
    private String productId;
    private String category;
    private long resptime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public long getResptime() {
        return resptime;
    }

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }

}
