package com.nornerix.mbankcore.adapter;

/**
 * One row of {@link ProductNservicesAdapter}: a name and a line of detail.
 */
public class ProductNService {
    private String productName;
    private String productDetail;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }
}
