/*
 * Stand-in for the vendor's scene model library (not served): the banners of the scene guide.
 */
package com.tuya.smart.scene.model.ext;

import java.io.Serializable;
import java.util.List;

public class BannerList implements Serializable {
    private List<GuideBanner> bannerLeadList;

    public BannerList() {
    }

    public List<GuideBanner> getBannerLeadList() {
        return bannerLeadList;
    }

    public void setBannerLeadList(List<GuideBanner> bannerLeadList) {
        this.bannerLeadList = bannerLeadList;
    }

}
